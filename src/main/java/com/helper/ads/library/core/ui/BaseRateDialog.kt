package com.helper.ads.library.core.ui

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.CoreSharedPreferences

/**
 * Base dialog for collecting app ratings and optional feedback.
 *
 * Provides shared rating logic, navigation helpers, state management, and result serialization
 * while delegating UI specifics to subclasses.
 */
abstract class BaseRateDialog : DialogFragment() {
    interface CloseType {
        object Finish : CloseType
    }

    sealed interface DialogState {
        object FeedbackPage : DialogState
        object FeedbackSubmitted : DialogState
        data class Rate(val rate: Int) : DialogState
        data class Complete(val rate: Int) : DialogState
    }

    /**
     * How a rate request ended: with its result, and whether the dialog was on screen (a stored
     * rating or an undue frequency shows none).
     */
    sealed interface RateEvent {
        data class Closed(val result: RateResult, private val shown: Boolean) : RateEvent {
            fun wasShown(): Boolean = shown
        }
    }

    sealed class RateResult {
        object Dismissed : RateResult()
        object NotEnough : RateResult()
        data class DoneBefore(val rate: Int) : RateResult()
        data class BadRate(val rate: Int) : RateResult()
        data class Completed(val rate: Int, val navigatedStore: Boolean) : RateResult()

        /**
         * This is true only for Completed with navigatedStore set. Every other result gives false.
         */
        fun isNavigatedStore() = (this as? Completed)?.navigatedStore == true

        fun toBundle(): Bundle {
            return when (this) {
                // These type codes must stay in step with the cases in fromBundle, or a result
                // will not read back.
                Dismissed -> bundleOf("rate_result_type_key" to 0)
                is BadRate -> bundleOf(
                    "rate_result_type_key" to 1,
                    "rate_result_rate_value" to rate
                )

                is Completed -> bundleOf(
                    "rate_result_type_key" to 2,
                    "rate_result_rate_value" to rate,
                    "rate_result_navigated_store" to navigatedStore
                )

                is DoneBefore -> bundleOf(
                    "rate_result_type_key" to 3,
                    "rate_result_rate_value" to rate
                )

                is NotEnough -> bundleOf("rate_result_type_key" to 4)
            }
        }

        companion object {
            fun fromBundle(bundle: Bundle): RateResult? {
                val type = if (bundle.containsKey("rate_result_type_key")) bundle.getInt(
                    "rate_result_type_key"
                ) else null
                val rate = if (bundle.containsKey("rate_result_rate_value")) bundle.getInt(
                    "rate_result_rate_value"
                ) else null
                val navigated = if (bundle.containsKey("rate_result_navigated_store")) bundle.getBoolean(
                    "rate_result_navigated_store"
                ) else null

                // A missing or unknown type gives null. Codes 1–3 also give null without a rate,
                // and code 2 needs the navigated flag as well.
                return when (type) {
                    0 -> Dismissed
                    1 -> rate?.let { BadRate(it) }
                    2 -> if (rate != null && navigated != null) Completed(
                        rate,
                        navigated
                    ) else null

                    3 -> rate?.let { DoneBefore(it) }
                    4 -> NotEnough
                    else -> null
                }
            }
        }
    }

    open val hasFeedbackPage: Boolean = false

    /**
     * Minimum rating (inclusive) that triggers the dialog "completed" state. Defaults to 4.
     */
    open val badRate = 4

    /**
     * Whether the store should be opened automatically. Defaults to `true`.
     */
    open val autoNavigateStore: Boolean = true
    /**
     * This stays null until selectRate runs. It keeps the raw value given, with no range check.
     */
    var lastSelectedRate: Int? = null

    /**
     * Called when the dialog should request a visual update.
     *
     * Implementations should morph their UI into the provided [state].
     */
    abstract fun updateDialog(state: DialogState)

    /**
     * Describes how the dialog closes after the user has submitted feedback.
     */
    abstract fun getFeedbackCloseType(): CloseType

    /**
     * Describes how the dialog closes once the user finishes the rating flow with a positive score.
     */
    abstract fun getSuccessCloseType(): CloseType

    fun closeWithResult(result: RateResult) {
        val completedWith = when (result) {
            RateResult.Dismissed -> "dismissed"
            RateResult.NotEnough -> "not_enough"
            is RateResult.DoneBefore -> "done_before"
            is RateResult.BadRate -> "bad_rate"
            is RateResult.Completed -> "completed"
        }
        // Results that carry no rating, Dismissed and NotEnough, report -1.
        val rate = when (result) {
            is RateResult.DoneBefore -> result.rate
            is RateResult.BadRate -> result.rate
            is RateResult.Completed -> result.rate
            else -> -1
        }
        Firebase.analytics.logEvent(
            "rate_scenario_completed",
            bundleOf(
                "completed_with" to completedWith,
                "rate" to rate
            )
        )
        CoreSharedPreferences.updateRateLastOpenDay()
        // Listeners on this key get the bundle from toBundle and should decode it with
        // RateResult.fromBundle.
        setFragmentResult("rate_dialog_result_key", result.toBundle())
        dismiss()
    }

    /**
     * Opens the Play Store page (or fallback URL) for rating purposes.
     */
    fun navigateToStore() {
        // This event is logged before the availability checks, so it is recorded even when no
        // store page opens.
        Firebase.analytics.logEvent("rate_navigate_store", null)
        val context = context ?: return
        if (!AdUtils.isPlayStoreAvailable(context)) return
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=${context.packageName}"
                )
            )
            // Pinning the package targets the Play Store app. If that cannot resolve, the catch
            // opens the web URL without a package.
            intent.setPackage("com.android.vending")
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=${context.packageName}"
                    )
                )
            )
        }
    }

    /**
     * Overrides must call super, or cancelling will post no Dismissed result.
     */
    @CallSuper
    override fun onCancel(dialog: DialogInterface) {
        closeWithResult(RateResult.Dismissed)
    }

    /**
     * Logs a feedback event with an optional payload and moves the dialog to the submitted state.
     *
     * @param reasons Optional bundle containing feedback tags or structured data.
     */
    fun sendFeedback(reasons: Bundle? = null) {
        // The UI moves to FeedbackSubmitted before the event is logged. A null reasons bundle logs
        // the event with no parameters.
        updateDialog(DialogState.FeedbackSubmitted)
        Firebase.analytics.logEvent("rate_feedback", reasons)
        getFeedbackCloseType()
    }

    /**
     * Stores the user's selected rating, updates preferences, and moves the dialog to the
     * feedback or completion state.
     */
    fun selectRate(rate: Int) {
        lastSelectedRate = rate
        context?.let { context ->
            if (AdUtils.isPlayStoreAvailable(context)) {
                // Preferences are initialised only when the Play Store is available. setRateCount
                // still runs either way.
                CoreSharedPreferences.tryInit(context)
            }
        }
        CoreSharedPreferences.setRateCount(rate)
        Firebase.analytics.logEvent(
            "rate_scenario_submit_rate",
            bundleOf(
                "rate" to rate
            )
        )
        // With the default badRate of 4, ratings of 1–3 lead to the feedback page and 4–5 lead to
        // Complete.
        if (rate < badRate) {
            updateDialog(DialogState.FeedbackPage)
            // Without a feedback page, updateDialog receives FeedbackPage and then
            // FeedbackSubmitted straight away.
            if (!hasFeedbackPage) {
                updateDialog(DialogState.FeedbackSubmitted)
                getFeedbackCloseType()
            }
        } else {
            updateDialog(DialogState.Complete(rate))
            getSuccessCloseType()
        }
    }
}
