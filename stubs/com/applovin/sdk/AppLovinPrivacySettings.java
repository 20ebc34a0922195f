// Stand-in for AppLovin's privacy settings (com.applovin:applovin-sdk, which Maven Central does not
// serve): keeps the user's consent flag.
package com.applovin.sdk;

public final class AppLovinPrivacySettings {
    private static volatile boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent) {
        hasUserConsent = consent;
    }
}
