package analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import registry.ServiceRegistry

/**
 * Logs analytics events for the services held by a registry (Firebase Analytics).
 */
class EventLogger private constructor(private val registry: ServiceRegistry) {

    fun logEvent(name: String, params: Bundle?) {
        Firebase.analytics.logEvent(name, params)
    }

    companion object {
        fun of(registry: ServiceRegistry): EventLogger = EventLogger(registry)
    }
}
