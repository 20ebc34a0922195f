// Stand-in for AppLovin's SDK configuration (com.applovin:applovin-sdk, which Maven Central does not
// serve): what initialization hands to its listener. The project's code reads nothing from it.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
