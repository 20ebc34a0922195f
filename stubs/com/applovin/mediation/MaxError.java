// Stand-in for AppLovin MAX's MaxError (com.applovin:applovin-sdk, which Maven Central does not
// serve). The project's code only passes it through its listener callbacks.
package com.applovin.mediation;

public interface MaxError {
}
