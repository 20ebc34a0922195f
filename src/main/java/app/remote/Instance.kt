package app.remote

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Ignores the receiver and returns whatever FirebaseRemoteConfig.getInstance() gives.
 */
fun Firebase.getInstance2(): FirebaseRemoteConfig {
    return FirebaseRemoteConfig.getInstance()
}
