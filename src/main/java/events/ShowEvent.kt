package events

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * One interstitial show request: its placement, the frequency cap, how many requests have been
 * made, and the ad's state (fail, loading or ready).
 */
class ShowEvent(
    private val placement: String?,
    private val frequencyCap: Long,
    private val requestCount: Int,
    private val state: String?
) {
    fun send() {
        Firebase.analytics.logEvent(
            "interstitial_show_request",
            bundleOf(
                "placement" to (placement ?: ""),
                "frequency_cap" to frequencyCap,
                "request_count" to requestCount.toLong(),
                "state" to (state ?: "none")
            )
        )
    }
}
