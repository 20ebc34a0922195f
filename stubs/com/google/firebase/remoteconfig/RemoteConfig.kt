// Stand-in for firebase-config's Kotlin extension `Firebase.remoteConfig` (Maven Central does not
// serve firebase-config). Kotlin, because an extension property cannot be declared in Java.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
