package app.core

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Logs why the interstitial of one placement (viewId) got no ad unit.
 */
class AdStatusTracker(private val viewId: String?) {
    fun onStatus(paid: Boolean, isValidForNetwork: Boolean, adUnitId: String?, enabled: Boolean) {
        Firebase.analytics.logEvent(
            "ad_status",
            bundleOf(
                "placement" to (viewId ?: ""),
                "paid" to paid,
                "valid_for_network" to isValidForNetwork,
                "has_ad_unit" to (adUnitId != null),
                "enabled" to enabled
            )
        )
    }
}
