package app.core

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Logs why an ad placement (tag) showed nothing.
 */
class AdAnalyticsEvent(private val tag: String?) {
    fun logPurchaseActive() = log("ad_skipped_purchase_active")

    fun logAdDisabled() = log("ad_skipped_disabled")

    private fun log(event: String) {
        Firebase.analytics.logEvent(event, bundleOf("placement" to (tag ?: "")))
    }
}
