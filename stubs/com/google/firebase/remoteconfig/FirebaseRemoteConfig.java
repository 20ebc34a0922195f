// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
// does not serve: a local key/value store. It keeps the defaults the app sets; there is no server,
// so fetchAndActivate completes successfully without new values and every read falls back to
// the defaults (or the static value: "", 0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : String.valueOf(v));
        }
        return Tasks.forResult(null);
    }

    public synchronized void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    /** No server: nothing is fetched, so nothing new is activated and the task gives false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String def = defaults.get(key);
        if (def != null) return new FirebaseRemoteConfigValueImpl(def, VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValueImpl("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : allKeys()) all.put(key, getValue(key));
        return all;
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : allKeys()) {
            if (prefix == null || key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    private Set<String> allKeys() {
        return new TreeSet<>(defaults.keySet());
    }
}
