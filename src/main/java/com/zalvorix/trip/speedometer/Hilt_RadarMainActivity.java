package com.zalvorix.trip.speedometer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.res.MainActivityListener;

/**
 * Base for RadarMainActivity. injectActivity casts this to RadarMainActivity, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class Hilt_RadarMainActivity extends AppCompatActivity implements sk.c_2 {
    /**
     * Volatile, so a thread that reads it without taking componentManagerLock sees a fully built
     * manager.
     */
    public volatile qk.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RadarMainActivity() {
        // Registered in the constructor so the listener is in place before AndroidX dispatches
        // context availability inside ComponentActivity.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RadarMainActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        getComponentManager().c();
    }

    public final qk.a_2 getComponentManager() {
        // Double-checked: only one thread creates the manager, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public qk.a_2 createComponentManager() {
        return new qk.a_2(this);
    }

    public void injectActivity() {
        // The flag keeps members from being set twice if the listener fires again on this
        // instance.
        if (!injected) {
            injected = true;
            ((MainActivityListener) g()).onMainActivityCreate((RadarMainActivity) sk.e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has already called
        // injectActivity.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
