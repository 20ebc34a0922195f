// Stand-in for Firebase Remote Config's error type (firebase-config, which Maven Central does not
// serve).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
