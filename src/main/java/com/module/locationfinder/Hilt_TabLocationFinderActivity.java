/*
 * Base FragmentActivity that performs Hilt injection for TabLocationFinderActivity. Injection is
 * triggered by a context-available listener registered in the constructor. inject fetches the
 * generated component from an ActivityComponentManager created lazily under a lock and casts it to
 * TabLocationFinderInjector. After calling super, onCreate fills the saved-state holder with the
 * default view-model creation extras when the holder is invalid, and onDestroy clears it again.
 * getDefaultViewModelProviderFactory wraps the parent factory with Hilt's activity factory.
 */
package com.module.locationfinder;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import locationfinder.support.TabLocationFinderInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TabLocationFinderActivity extends FragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unsynchronized null check in componentManager never sees a partly
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards inject so the component's inject method is called once per activity instance.
     */
    public boolean injected = false;

    public Hilt_TabLocationFinderActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects the dependencies as soon as a context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponent() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid, and a valid holder keeps
        // what it already has.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before the injector call, so a nested call to inject during injection
        // does nothing.
        if (!injected) {
            injected = true;
            ((TabLocationFinderInjector) generatedComponent()).inject((TabLocationFinderActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
