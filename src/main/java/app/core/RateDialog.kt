/*
 * Decides when to show a rate dialog and reports a RateResult to a listener. maybeShowRate first
 * checks the stored rate count. If a rate was already recorded, it reports that right away.
 * Otherwise it counts the call per scenario and checks it against remote-config first-time and
 * interval values. When a dialog is shown, its result comes back through a fragment result
 * listener. A result that isNavigatedStore is held until the fragment resumes.
 */
package app.core

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.ui.BaseRateDialog as RateDialogFragment
import com.helper.ads.library.core.ui.BaseRateDialog.RateResult
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.launch

abstract class RateDialog {
    interface RateListener {
        fun onResult(result: RateResult)
    }

    abstract fun createDialog(): RateDialogFragment

    companion object {
        /**
         * Per-process call counts keyed by scenario, with "default" used for a null scenario.
         */
        private val frequencyCounts = mutableMapOf<String, Int>()

        // Due on the first-time count, then on every interval-th count after it.
        private fun shouldShow(
            scenarioKey: String?,
            intervalKey: String,
            firstTimeKey: String?
        ): Boolean {
            val key = scenarioKey ?: "default"
            // The count grows on every call, whether or not the dialog ends up shown.
            val count = (frequencyCounts[key] ?: 0) + 1
            frequencyCounts[key] = count
            // With firstTime 3 and interval 5, counts 3, 8 and 13 match, while 4 does not. A null
            // firstTimeKey gives 0, so counts 5, 10 and so on match.
            val firstTime = firstTimeKey?.let { RemoteConfigHelper.getLong(it) } ?: 0L
            val interval = RemoteConfigHelper.getLong(intervalKey)
            // An interval of 0 (an unset key) sets no frequency, so only the first-time count can match.
            return count >= firstTime && (count.toLong() == firstTime || (interval != 0L && (count - firstTime) % interval == 0L))
        }

        fun resetCount(scenarioKey: String?) {
            if (scenarioKey == null) {
                // A null scenario zeroes every key seen so far but removes none.
                frequencyCounts.keys.toList().forEach { frequencyCounts[it] = 0 }
            } else {
                frequencyCounts[scenarioKey] = 0
            }
        }
    }


    /**
     * Returns true when the listener has already been answered. A stored count above 3 gives
     * DoneBefore, and counts 1 to 3 give BadRate.
     */
    fun reportRateCount(context: Context?, listener: RateListener): Boolean {
        if (context == null) return false
        CoreSharedPreferences.tryInit(context)
        val rateCount = CoreSharedPreferences.getRateCount()
        if (rateCount > 0) {
            val result = if (rateCount > 3) RateResult.DoneBefore(rateCount) else RateResult.BadRate(rateCount)
            listener.onResult(result)
            return true
        }
        return false
    }


    fun maybeShowRate(
        fr: Fragment,
        scenarioKey: String?,
        frequencyKey: String,
        firstTimeKey: String?,
        rateListener: RateListener
    ) {
        // When a rate was already stored, the scenario counter is not advanced.
        if (!reportRateCount(fr.context, rateListener)) {
            if (shouldShow(scenarioKey, frequencyKey, firstTimeKey)) {
                showRateDialog(fr, rateListener)
            } else {
                rateListener.onResult(RateResult.NotEnough)
            }
        }
    }

    fun showRateDialog(
        fr: Fragment,
        rateListener: RateListener
    ) {
        Firebase.analytics.logEvent("rate_scenario_start", null)
        // Clears any leftover result so it cannot fire the new listener at once.
        fr.clearFragmentResult("rate_dialog_result_key")
        fr.setFragmentResultListener("rate_dialog_result_key") { key, data ->
            if (key == "rate_dialog_result_key") {
                // A missing or unreadable bundle is reported as NotEnough.
                val parsedResult = RateResult.fromBundle(data) ?: RateResult.NotEnough
                if (parsedResult.isNavigatedStore()) {
                    observeLifecycle(fr, parsedResult, rateListener)
                } else {
                    rateListener.onResult(parsedResult)
                }
                // Removing the listener after the first delivery reports each dialog only once.
                fr.clearFragmentResultListener("rate_dialog_result_key")
            }
        }
        val dialog = createDialog()
        dialog.show(fr.parentFragmentManager, "RATE_DIALOG")
    }


    private fun observeLifecycle(
        owner: LifecycleOwner,
        result: RateResult,
        listener: RateListener
    ) {
        // If the owner is already resumed, the lifecycle replays onResume to the new observer at
        // once.
        owner.lifecycle.addObserver(RateLifecycleObserver(owner, listener, result))
    }

    private class RateLifecycleObserver(
        private val lifecycleOwner: LifecycleOwner,
        private val listener: RateListener,
        private val result: RateResult
    ) : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.withResumed {
                    listener.onResult(result)
                }
            }
            // Removes itself after the first resume, so the result is reported once.
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
