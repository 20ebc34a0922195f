// Stand-in for Firebase Remote Config's ConfigUpdate (firebase-config, which Maven Central does not
// serve): what a real-time update hands its listener. There is no server, so no update comes.
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
