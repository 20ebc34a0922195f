// Stand-in for AppLovin's SDK entry point (com.applovin:applovin-sdk, which Maven Central does not
// serve). There is no ad network here: initialization completes at once on the calling thread, and
// the mediation debugger has nothing to show.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        if (settings.isVerboseLoggingEnabled()) {
            Log.v("AppLovinSdk", "initialize, sdk key " + configuration.getSdkKey());
        }
        initialized = true;
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "mediation debugger: no networks (initialized=" + initialized + ")");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
