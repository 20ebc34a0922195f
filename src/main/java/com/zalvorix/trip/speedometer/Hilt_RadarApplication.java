/*
 * Base for RadarApplication that owns the app's singleton component. The supplier builds the
 * component through DaggerZalvoRixComponent, with the application wrapped in an
 * ApplicationContextModule. onCreate triggers the single onApplicationCreate injection before the
 * platform's onCreate runs.
 */
package com.zalvorix.trip.speedometer;

import android.app.Application;

import app.res.ApplicationListener;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RadarApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The manager calls this supplier on the first generatedComponent() call and keeps the result,
     * so the graph is built once per application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerZalvoRixComponent.builder()
                    .setApplicationModule(new ApplicationContextModule(Hilt_RadarApplication.this))
                    .build();
        }
    });
    public boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before the call, so a repeated injectIfNeeded does nothing.
            injected = true;
            ((ApplicationListener) generatedComponent()).onApplicationCreate((RadarApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so the component exists and members are set before any
        // subclass code that follows its super call.
        injectIfNeeded();
        super.onCreate();
    }
}
