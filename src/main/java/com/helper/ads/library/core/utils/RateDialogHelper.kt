package com.helper.ads.library.core.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.ui.BaseRateDialog

abstract class RateDialogHelper {
    // Override this to provide a custom dialog
    protected abstract fun createDialog(): BaseRateDialog

    private fun runWhenNextResumed(
        lifecycleOwner: LifecycleOwner,
        result: BaseRateDialog.RateResult,
        resultListener: RateResultListener
    ) {
        lifecycleOwner.lifecycle.addObserver(RunWhenResumedObserver(lifecycleOwner, resultListener, result))
    }

    fun showRateDialog(
        fr: Fragment,
        rateListener: RateResultListener
    ) {
        // Logs the scenario start before any result can be reported.
        Firebase.analytics.logEvent(EVENT_RATE_SCENARIO_START, null)

        // Drops a stored result so an earlier dialog's answer is not delivered to this new
        // listener.
        fr.clearFragmentResult(RATE_DIALOG_RESULT_KEY)
        fr.setFragmentResultListener(RATE_DIALOG_RESULT_KEY) { key, bundle ->
            if (key == RATE_DIALOG_RESULT_KEY) {
                // A bundle that cannot be parsed is treated as NotEnough.
                val result = BaseRateDialog.RateResult.fromBundle(bundle)
                    ?: BaseRateDialog.RateResult.NotEnough

                // Results that opened the store are held until the fragment resumes again; others
                // are reported right away.
                if (result.isNavigatedStore())
                    runWhenNextResumed(fr, result, rateListener)
                else
                    rateListener.onResult(result)

                // One-shot listener: removed after the first matching result.
                fr.clearFragmentResultListener(RATE_DIALOG_RESULT_KEY)
            }
        }

        val dialog = createDialog()
        // The dialog uses the parent FragmentManager, the same one the result listener is
        // registered on.
        dialog.show(fr.parentFragmentManager, "RATE_DIALOG")
    }

    /**
     * Reports the stored rate result and returns true if the user has rated before.
     */
    private fun showByRateCount(context: Context?, rateListener: RateResultListener): Boolean {
        if (context == null) return false

        val pref = CoreSharedPreferences
        pref.tryInit(context)
        val rateCount = pref.getRateCount()

        // A count of 1 to 3 reports BadRate, above 3 reports DoneBefore, and 0 or less lets the
        // caller continue.
        if (rateCount > 0){
            if (rateCount > 3){
                rateListener.onResult(BaseRateDialog.RateResult.DoneBefore(rateCount))
            }else{
                rateListener.onResult(BaseRateDialog.RateResult.BadRate(rateCount))
            }
            return true
        }

        return false
    }

    /**
     * Shows the rate dialog unless the user has rated before and only when
     * the remote config frequency rules allow it.
     */
    fun checkAndShow(
        fr: Fragment, counterKey: String?,
        frequencyKey: String, remoteMinKey: String?,
        rateListener: RateResultListener
    ) {
        // When a stored rate count exists, the scenario counter is not incremented.
        if (showByRateCount(fr.context, rateListener)) return
        if (checkFrequency(counterKey, frequencyKey, remoteMinKey)){
            showRateDialog(fr,rateListener)
        }else
            rateListener.onResult(BaseRateDialog.RateResult.NotEnough)
    }

    /**
     * checkAndShow, reporting a RateEvent that also tells whether the dialog was shown.
     */
    fun showWithFrequency(
        fr: Fragment, counterKey: String?,
        frequencyKey: String, remoteMinKey: String?,
        listener: (BaseRateDialog.RateEvent) -> Unit
    ) {
        if (showByRateCount(fr.context) { listener(BaseRateDialog.RateEvent.Closed(it, false)) }) return
        if (checkFrequency(counterKey, frequencyKey, remoteMinKey)) {
            show(fr, listener)
        } else
            listener(BaseRateDialog.RateEvent.Closed(BaseRateDialog.RateResult.NotEnough, false))
    }

    /**
     * Shows the dialog now, whatever the frequency.
     */
    fun show(fr: Fragment, listener: (BaseRateDialog.RateEvent) -> Unit) {
        showRateDialog(fr) { listener(BaseRateDialog.RateEvent.Closed(it, true)) }
    }

    /**
     * Utility to reset runshow count for a scenario
     * @param key scenario key
     * @see checkFrequency
     */
    fun resetCount(key: String?){
        Companion.resetCount(key)
    }

    fun interface RateResultListener {
        fun onResult(result: BaseRateDialog.RateResult)
    }

    private companion object {
        private const val RATE_DIALOG_RESULT_KEY = "rate_dialog_result_key"
        private const val EVENT_RATE_SCENARIO_START = "rate_scenario_start"

        /**
         * Counters live only in memory and restart from zero in a new process.
         */
        private val resultCounts = mutableMapOf<String, Int>()

        /**
         * Checks and updates a frequency-based condition to decide whether a result should be shown.
         *
         * This function increments the internal counter associated with the given [key]
         * and determines whether the result should be displayed based on a remote-controlled
         * minimum threshold and a frequency rule.
         *
         * ---
         * ### Behavior:
         * - Each call increments an internal counter tied to [key].
         * - If [remoteMinKey] is provided, retrieves the minimum number of runs required
         *   before showing results from Remote Config.
         * - Checks whether the current count is a multiple of the value read with [remoteFrequencyKey]
         *   to apply the frequency-based rule.
         * - Returns `true` if:
         *   1. The current run count >= minimum threshold, **and**
         *   2. It's either the exact minimum run OR matches the frequency condition.
         *
         * ---
         * ### Example Use Cases:
         * 1. **Show after N actions**: e.g., show for user after 5th app open.
         * 2. **Show only on multiples**: e.g., show on every 3rd file conversion.
         * 3. **Combined**: Only after 2 edits, and only show on every 2nd one after that.
         *
         * ---
         * @param key Unique identifier for the result check.
         * @param remoteFrequencyKey Key for retrieving the frequency from remote config.
         * @param remoteMinKey Optional key for retrieving the minimum threshold from remote config.
         *                     If null, no minimum threshold is enforced.
         *
         * @return `true` if the result should be shown for this [key], otherwise `false`.
         *
         * @sample
         * ```kotlin
         * // Example: Show a popup after the 3rd action, and then only every 5th action after that
         * if (checkFrequency("popup_key", "popup_frequency", "popup_min")) {
         *     // Show your popup here
         * }
         * ```
         */
        private fun checkFrequency(
            key: String?,
            remoteFrequencyKey: String,
            remoteMinKey: String?
        ): Boolean {
            // All null keys share one counter.
            val safeKey = key ?: "default"
            val count = (resultCounts[safeKey] ?: 0) + 1
            resultCounts[safeKey] = count

            val remoteMin = remoteMinKey?.let { RemoteConfig.getLong(it) } ?: 0L
            // A remote value of 0 (an unset key) sets no frequency, so only the minimum can match.
            val frequency = RemoteConfig.getLong(remoteFrequencyKey)

            val meetsMinRequirement = count >= remoteMin
            val meetsFrequencyRequirement = frequency != 0L && count % frequency == 0L

            // With min 3 and frequency 5, counts 3, 5, 10 and 15 return true, while 1, 2, 4 and 6
            // return false.
            return meetsMinRequirement &&
                    (count.toLong() == remoteMin || meetsFrequencyRequirement)
        }

        /**
         * Resets the internal counter for a specific scenario key or for all results.
         *
         * This function allows you to either:
         * - Reset the count for a specific scenario by passing its unique [key].
         * - Reset the counts for **all scenarios** if `null` is passed.
         *
         * ---
         * ### Behavior:
         * - If a [key] is provided, only its counter will be reset to `0`.
         * - If no [key] is provided, all counters for all keys will be reset.
         *
         * ---
         * ### Example Use Cases:
         * 1. Reset a specific scenario: `resetCount("popup_key")`
         * 2. Reset all scenarios: `resetCount(null)`
         *
         * ---
         * @param key Optional unique identifier of the scenario to reset.
         *            If `null`, all counters are reset.
         */
        fun resetCount(key: String?) {
            // A null key zeroes every existing key but keeps the keys in the map.
            if (key == null) {
                // Reset all keys
                resultCounts.keys.toList().forEach { k ->
                    resultCounts[k] = 0
                }
            } else {
                // Reset only the given key
                resultCounts[key] = 0
            }
        }
    }
}
