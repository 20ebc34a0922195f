/*
 * Exposes a single, lazily created FirebaseAnalytics instance as an extension on Firebase, built
 * from the default app's application context.
 */
package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.app

import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

val Firebase.analytics: FirebaseAnalytics
    get() {
        // The volatile field lets later reads skip the lock, and the second check stops two racing
        // threads from both creating it.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return instance!!
    }
