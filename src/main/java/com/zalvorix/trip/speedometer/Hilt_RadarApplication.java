package com.zalvorix.trip.speedometer;

import android.app.Application;

import app.res.ApplicationListener;

/**
 * Base for RadarApplication. injectIfNeeded casts this to RadarApplication, so any other subclass
 * fails with ClassCastException.
 */
public abstract class Hilt_RadarApplication extends Application implements sk.c_2 {
    public final qk.d_2 componentManager = new qk.d_2(new qk.e_2() {
        @Override
        public Object get() {
            return DaggerZalvoRixComponent.builder()
                    .setApplicationModule(new rk.a_2(Hilt_RadarApplication.this))
                    .build();
        }
    });
    public boolean injected = false;

    public final qk.d_2 getComponentManager() {
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ApplicationListener) g()).onApplicationCreate((RadarApplication) sk.e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public void onCreate() {
        // Members are set before Application.onCreate runs. The flag turns a repeated call into a
        // no-op.
        injectIfNeeded();
        super.onCreate();
    }
}
