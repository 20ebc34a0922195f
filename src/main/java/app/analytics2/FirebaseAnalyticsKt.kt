/*
 * Lazily creates one process-wide FirebaseAnalytics instance with double-checked locking on a
 * private lock, using the shared application context.
 */
package app.analytics2

import app.extensions.sharedInstance
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics

fun Firebase.getAnalytics(): FirebaseAnalytics = instance ?: synchronized(lock) {
    instance ?: FirebaseAnalytics.getInstance(Firebase.sharedInstance.applicationContext).also {
        instance = it
    }
}

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()
