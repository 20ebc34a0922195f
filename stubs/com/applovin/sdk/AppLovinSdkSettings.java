// Stand-in for AppLovin's SDK settings (com.applovin:applovin-sdk, which Maven Central does not
// serve): verbose logging, creative debugger flag and user identifier, kept as set.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean verboseLogging;
    private boolean creativeDebuggerEnabled;
    private String userIdentifier;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        creativeDebuggerEnabled = enabled;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
