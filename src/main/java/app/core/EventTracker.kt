/*
 * Sends Firebase Analytics events with no parameters, grouped into nested objects per screen or
 * session. Every public call funnels into trackEvent.
 */
package app.core

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object EventTracker {

    /**
     * For example, "save" is logged as "save_clicked".
     */
    fun trackButtonClick(buttonName: String) {
        trackEvent("${buttonName}_clicked")
    }


    private fun trackEvent(eventName: String) {
            Firebase.analytics.logEvent(eventName, null)
    }

    object SplashPageTracker {
        fun trackSeen() {
            trackEvent("splash_page_seen")
        }
    }

    object Session {
        /**
         * In-memory flag, so it resets when the process restarts.
         */
        private var appStartTracked = false

        /**
         * Logs app_start once per process, however many times the splash is created.
         */
        fun trackAppStartOnce() {
            if (appStartTracked) return
            appStartTracked = true
            trackEvent("app_start")
        }
    }

    object HomePageTracker {
        fun trackSeen() {
            trackEvent("home_page_seen")
        }
    }

}
