package app.core

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object EventTracker {

    /**
     * The event name is the button name plus "_clicked", for example "share" gives
     * "share_clicked". It must fit Analytics event-name rules.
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

    object HomePageTracker {
        fun trackSeen() {
            trackEvent("home_page_seen")
        }
    }

}
