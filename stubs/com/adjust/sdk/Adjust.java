// Stand-in for Adjust's SDK entry point (com.adjust.sdk:adjust-android v5 API), which Maven Central
// does not serve. There is no Adjust server: the adid is a random 32-hex-digit id made on first
// start and kept in this app's preferences, attribution is organic, and tracked events and the push
// token go to the log at the configured level. Reads made before initSdk are answered once it runs.
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Adjust {
    private static final String TAG = "Adjust";

    private static AdjustConfig config;
    private static String adid;
    private static final List<OnAdidReadListener> pendingAdid = new ArrayList<>();
    private static final List<OnAttributionReadListener> pendingAttribution = new ArrayList<>();

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        List<OnAdidReadListener> adidListeners;
        List<OnAttributionReadListener> attributionListeners;
        synchronized (Adjust.class) {
            if (config != null) return;
            config = adjustConfig;
            SharedPreferences prefs = adjustConfig.context.getSharedPreferences("adjust_stand_in", Context.MODE_PRIVATE);
            adid = prefs.getString("adid", null);
            if (adid == null) {
                adid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("adid", adid).apply();
            }
            log(LogLevel.INFO, "initSdk " + adjustConfig.environment + ", adid " + adid);
            adidListeners = new ArrayList<>(pendingAdid);
            attributionListeners = new ArrayList<>(pendingAttribution);
            pendingAdid.clear();
            pendingAttribution.clear();
        }
        for (OnAdidReadListener l : adidListeners) l.onAdidRead(adid);
        for (OnAttributionReadListener l : attributionListeners) l.onAttributionRead(AdjustAttribution.organic());
    }

    public static void getAdid(OnAdidReadListener listener) {
        synchronized (Adjust.class) {
            if (config == null) {
                pendingAdid.add(listener);
                return;
            }
        }
        listener.onAdidRead(adid);
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        synchronized (Adjust.class) {
            if (config == null) {
                pendingAttribution.add(listener);
                return;
            }
        }
        listener.onAttributionRead(AdjustAttribution.organic());
    }

    public static void trackEvent(AdjustEvent event) {
        log(LogLevel.DEBUG, "event " + event.eventToken
                + (event.revenue != null ? ", revenue " + event.revenue + " " + event.currency : ""));
    }

    public static void setPushToken(String token, Context context) {
        log(LogLevel.DEBUG, "push token " + token);
    }

    private static void log(LogLevel level, String message) {
        AdjustConfig c = config;
        if (c != null && level.priority >= c.getLogLevel().priority) Log.println(level.priority, TAG, message);
    }
}
