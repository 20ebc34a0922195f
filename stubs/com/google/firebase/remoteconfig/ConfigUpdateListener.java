// Stand-in for Firebase Remote Config's real-time update listener (firebase-config, which Maven
// Central does not serve). The stand-in has no server, so no update or error is ever reported.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
