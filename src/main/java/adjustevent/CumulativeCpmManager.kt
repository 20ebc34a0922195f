/*
 * Keeps a persisted running total of ad revenue and reports each remote-config threshold the total
 * reaches, once per token. When the Firebase Remote Config fetch-and-activate task completes,
 * whether or not it succeeded, keys starting with cumulative_cpm_ become (threshold, token) pairs.
 * addRevenue adds to the stored total and checks every pair, recording each reported token in a
 * persisted set so later calls and launches skip it.
 */
package adjustevent

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

class CumulativeCpmManager(
    context: Context
) {

    private val prefs = CpmPreferences(context.applicationContext)
    /**
     * Empty until the fetch listener runs, then replaced as a whole. A threshold crossed before
     * then is caught on the next addRevenue, because the check uses the stored total.
     */
    private var pendingCpms = emptyList<Pair<Float, String>>()

    init {
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
            pendingCpms = Firebase.remoteConfig.loadCpmsByPrefix("cumulative_cpm_")
        }
    }

    fun getCumulativeRevenue(): Float = prefs.getCumulativeRevenue()

    fun isFirstOpen(): Boolean = prefs.isFirstOpen()

    fun markFirstOpenSent() = prefs.markFirstOpenSent()

    fun addRevenue(revenue: Double, events: (String, Float) -> Unit) {
        prefs.addRevenue(revenue.toFloat())
        dispatchPendingCpms(events)
    }

    private fun dispatchPendingCpms(onTrack: (String, Float) -> Unit) {
        val cumulativeRevenue = prefs.getCumulativeRevenue()
        // Example: with pairs (0.5, A) and (1.0, B) and a total of 0.7, only onTrack(A, 0.7) is
        // called. The callback gets the total, not the threshold.
        pendingCpms
            .filter { (cpm, tokenId) ->
                cpm <= cumulativeRevenue && prefs.isCpmUnsent(tokenId)
            }
            .forEach { (_, tokenId) ->
                onTrack(tokenId, cumulativeRevenue)
                prefs.markCpmSent(tokenId)
            }
    }

    private fun FirebaseRemoteConfig.loadCpmsByPrefix(prefix: String): List<Pair<Float, String>> =
        getKeysByPrefix(prefix).mapNotNull { key ->
            val cpm = key.parseCpm() ?: return@mapNotNull null
            val tokenId = getString(key).takeIf { it.isNotBlank() } ?: return@mapNotNull null
            cpm to tokenId
        }

    // Khóa bắt đầu bằng "0" được đọc là số thập phân, ví dụ "05" -> 0.5
    private fun String.parseCpm(): Float? {
        // Only the first 0 gets the point: key cumulative_cpm_005 gives 0.05, cumulative_cpm_2
        // gives 2.0, and a remainder that is not a number gives null, so that key is dropped.
        val value = removePrefix("cumulative_cpm_")
            .let { raw ->
                if (raw.startsWith("0")) raw.replaceFirst("0", "0.") else raw
            }
        return value.toFloatOrNull()
    }

    private class CpmPreferences(context: Context) {
        private val prefs =
            context.getSharedPreferences(
                "com.helper.ads.cumulative_pref",
                Context.MODE_PRIVATE
            )

        fun getCumulativeRevenue(): Float =
            prefs.getFloat("cumulative_revenue", 0f)

        fun addRevenue(value: Float) {
            // Read-modify-write of the total. apply updates the in-memory value at once, so the
            // read in dispatchPendingCpms that follows sees the new sum.
            prefs.edit {
                putFloat(
                    "cumulative_revenue",
                    getCumulativeRevenue() + value
                )
            }
        }

        fun isFirstOpen(): Boolean =
            !prefs.getBoolean("first_open_event", false)

        fun markFirstOpenSent() {
            prefs.edit(commit = true) {
                putBoolean("first_open_event", true)
            }
        }

        fun isCpmUnsent(cpm: String): Boolean =
            prefs.getStringSet("sent_revenue", emptySet())
                ?.contains(cpm) == false

        fun markCpmSent(cpm: String) {
            val sentRevenue = prefs.getStringSet("sent_revenue", emptySet())
                ?.toMutableSet()
                ?: mutableSetOf()
            sentRevenue += cpm
            prefs.edit { putStringSet("sent_revenue", sentRevenue) }
        }
    }
}
