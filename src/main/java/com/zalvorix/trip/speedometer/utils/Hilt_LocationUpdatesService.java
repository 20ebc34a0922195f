/*
 * Supplies the location updates service with its dependencies. The first onCreate call lazily
 * builds a component manager, asks it for the component, and has that component inject the service
 * once.
 */
package com.zalvorix.trip.speedometer.utils;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.ServiceComponent;

public abstract class Hilt_LocationUpdatesService extends Service implements GeneratedComponentManager {
    public boolean injected = false;

    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Injects the service's dependencies only once.
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call never injects twice.
            injected = true;
            ((ServiceComponent) generatedComponent()).injectService((LocationUpdatesService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes first, so fields are set before any onCreate work that follows.
        inject();
        super.onCreate();
    }
}
