// Stand-in for Firebase Remote Config's value interface (firebase-config, which Maven Central does
// not serve): a value and where it came from (static, default or remote), read as the caller's
// type. FirebaseRemoteConfigValueImpl is the store's own implementation.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    int getSource();

    String asString();

    long asLong();

    boolean asBoolean();
}
