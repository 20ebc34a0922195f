package app.core

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * Logs the revenue of one ad impression to analytics; cpm is per thousand impressions, in USD.
 */
object RevenueLogger {
    fun logRevenue(cpm: Double) {
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.AD_IMPRESSION,
            bundleOf(
                FirebaseAnalytics.Param.VALUE to cpm / 1000.0,
                FirebaseAnalytics.Param.CURRENCY to "USD"
            )
        )
    }
}
