package com.module.locationfinder;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import locationfinder.support.MainLocationInjector;

import qk.a_2;

import sk.c_2;
import sk.e_2;

import g.b_2;

public abstract class Hilt_MainLocationActivity extends AppCompatActivity implements c_2 {

    public volatile a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MainLocationActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects the dependencies as soon as a context becomes available.
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initComponent() {
        getComponentManager().c();
    }

    public final a_2 getComponentManager() {
        // The field is volatile so a manager published inside the lock is seen fully built by the
        // unlocked first read. The second null check inside the lock ensures only one manager is
        // ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void inject() {
        // The flag makes injection run once, even if the context listener fires again or inject()
        // is called directly.
        if (!injected) {
            injected = true;
            ((MainLocationInjector) g()).inject((MainLocationActivity) e_2.a(this));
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
        initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
