/*
 * Runs a rating dialog: onViewCreated shows the rating container, each rating-bar change stores
 * lastSelectedRate and calls updateDialog with a Rate state, and OK hands that rate to selectRate.
 * updateDialog swaps which container is visible and rebinds the buttons for each state, so each
 * click handler captures the state it was bound with. The handlers that close all go through
 * closeWithResult: Dismissed before a rating, Completed from the store view and BadRate from the
 * feedback view.
 */
package app.resources

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.core.RateDialog
import com.helper.ads.library.core.ui.BaseRateDialog as BaseRatingDialog
import com.helper.ads.library.core.ui.BaseRateDialog.DialogState as RateState
import com.helper.ads.library.core.ui.BaseRateDialog.RateResult
import com.telbelio.helper.library.rate.databinding.TelbelioDialogRateBinding as DialogRatingBinding
import rating.Style

/**
 * Shows one of three containers (rating, store, feedback) at a time. updateDialog rewires the buttons
 * for each state.
 */
class RatingDialog : BaseRatingDialog() {

    /**
     * Set in onCreateView; every handler and updateDialog reads it, so any call before the view is
     * inflated throws.
     */
    private lateinit var binding: DialogRatingBinding

    private val secondaryStyle: Style.Variant = Style.Variant.DEFAULT
    private val primaryStyle: Style.Variant = secondaryStyle
    /**
     * isDismissible always reports true, while updateDialog changes isCancelable for each state.
     */
    private val cancelable: Boolean = true

    /**
     * Bound through ::onExitClick in onViewCreated; the expected View.OnClickListener type selects
     * this one-argument overload over the state-taking one below.
     */
    private fun onExitClick(@Suppress("UNUSED_PARAMETER") v: View) {
        closeWithResult(RateResult.Dismissed)
    }

    /**
     * This is the action button's first handler; a Rate state replaces it with onOkClick.
     */
    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        closeWithResult(RateResult.Dismissed)
    }

    private fun onRatingChanged(
        @Suppress("UNUSED_PARAMETER") ratingBar: RatingBar, rating: Float, @Suppress("UNUSED_PARAMETER") fromUser: Boolean
    ) {
        // The rating is truncated, so 3.5 becomes 3. Only ratings 1 to 5 get an image in
        // updateDialog.
        val newRating = rating.toInt()
        // Kept in lastSelectedRate so the feedback handlers can report it with BadRate, using 0
        // while it is null.
        lastSelectedRate = newRating
        // Every change, whether it comes from the user or not, goes straight to updateDialog, so
        // the image and the OK binding follow the bar.
        this.updateDialog(RateState.Rate(newRating))
    }

    private fun onExitClick(state: RateState, @Suppress("UNUSED_PARAMETER") v: View) {
        // The cast holds because this overload is only bound in the Complete branch of
        // updateDialog; false marks that the store was not opened.
        closeWithResult(RateResult.Completed((state as RateState.Complete).rate, false))
    }

    private fun onStoreClick(state: RateState, @Suppress("UNUSED_PARAMETER") v: View) {
        // Store button: navigateToStore runs first, then the result is delivered with true.
        // The exit button delivers false.
        navigateToStore()
        closeWithResult(RateResult.Completed((state as RateState.Complete).rate, true))
    }

    private fun onFeedbackOptionChanged(@Suppress("UNUSED_PARAMETER") radioGroup: RadioGroup, checkId: Int) {
        // Undoes the disabled state and 0.3 alpha set for the feedback page; the checked id is not
        // examined.
        binding.btnSubmit.alpha = 1f
        binding.btnSubmit.isEnabled = true
    }

    private fun onSkipClick(@Suppress("UNUSED_PARAMETER") v: View) {
        closeWithResult(RateResult.BadRate(lastSelectedRate ?: 0))
    }

    private fun onSubmitFeedbackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        val checkedRadioId = binding.radioGroup.checkedRadioButtonId

        // Pairs each child with its index among all children, so the reported position counts
        // non-radio children too: a checked third child sends position 2.
        val selectedPair = binding.radioGroup.children
            .mapIndexed { index, view -> index to view }
            .find { it.second.id == checkedRadioId }

        // With nothing checked the id is -1, so no child matches and nothing is sent, but the
        // dialog still closes with BadRate.
        if (selectedPair != null) {
            val contentView = selectedPair.second
            // A checked child that is not a TextView sends empty text.
            val textValue = (contentView as? TextView)?.text?.toString() ?: ""
            sendFeedback(
                bundleOf(
                    "position" to selectedPair.first,
                    "text" to textValue
                )
            )
        }
        closeWithResult(RateResult.BadRate(lastSelectedRate ?: 0))
    }

    private fun onOkClick(state: RateState, @Suppress("UNUSED_PARAMETER") v: View) {
        // Bound only in the Rate branch, so the cast holds and selectRate gets the rating captured
        // at binding time.
        selectRate((state as RateState.Rate).rate)
    }

    fun getPrimaryStyle(): Style.Variant = primaryStyle
    fun getSecondaryStyle(): Style.Variant = secondaryStyle
    fun isDismissible(): Boolean = cancelable

    override fun getSuccessCloseType(): CloseType = CloseType.Finish
    /**
     * Delegates, so changing the success close type also changes the feedback one.
     */
    override fun getFeedbackCloseType(): CloseType = getSuccessCloseType()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.exit.setOnClickListener(::onExitClick)
        binding.button.setOnClickListener(::onCancelClick)
        binding.ratingBar.setOnRatingBarChangeListener(::onRatingChanged)

        binding.ratingContainer.visibility = View.VISIBLE
        binding.playStoreContainer.visibility = View.GONE
        binding.feedbackContainer.visibility = View.GONE
    }

    override fun updateDialog(state: RateState) {
        val isInStoreMode = state is RateState.Complete
        // In the store view, back presses and outside taps no longer dismiss, which leaves exit
        // and Go; every other state makes the dialog cancelable again.
        isCancelable = !isInStoreMode

        if (isInStoreMode) {
            binding.telbelioTopImage.setImageResource(DrawableRes.library_telbelio_img_store_diolog)
            binding.playStoreContainer.visibility = View.VISIBLE
            binding.ratingContainer.visibility = View.GONE
            binding.feedbackContainer.visibility = View.GONE

            // Replaces the Dismissed handler from onViewCreated, so leaving now reports Completed
            // with this state's rating.
            binding.exit.setOnClickListener { v -> onExitClick(state, v) }
            binding.btnGo.setOnClickListener { v -> onStoreClick(state, v) }
            return
        }

        if (state == RateState.FeedbackPage) {
            binding.telbelioTopImage.setImageResource(DrawableRes.library_telbelio_img_rate_one)
            // Exit is hidden here, leaving dontAsk, submit or a cancel to close the dialog.
            binding.exit.visibility = View.GONE
            binding.playStoreContainer.visibility = View.GONE
            binding.ratingContainer.visibility = View.GONE
            binding.feedbackContainer.visibility = View.VISIBLE
            binding.btnSubmit.isEnabled = false
            binding.radioGroup.clearCheck()
            // This is disabled again after clearCheck. clearCheck can notify a listener set by an
            // earlier FeedbackPage bind, and that listener re-enables the button.
            binding.btnSubmit.isEnabled = false
            // The dim alpha goes with the disabled state until onFeedbackOptionChanged restores 1.
            binding.btnSubmit.alpha = 0.3f

            binding.radioGroup.setOnCheckedChangeListener(::onFeedbackOptionChanged)
            binding.dontAsk.setOnClickListener(::onSkipClick)
            binding.btnSubmit.setOnClickListener(::onSubmitFeedbackClick)
            return
        }

        // FeedbackSubmitted leaves the views unchanged.
        if (state == RateState.FeedbackSubmitted) {
            return
        }

        if (state is RateState.Rate) {
            binding.playStoreContainer.visibility = View.GONE
            binding.ratingContainer.visibility = View.VISIBLE
            binding.feedbackContainer.visibility = View.GONE
            // Rate turns the action button from cancel into OK, which submits the captured
            // rating.
            binding.button.setText(StringRes.ok)
            binding.button.setOnClickListener { v -> onOkClick(state, v) }

            val rating = state.rate
            // A rate outside 1 to 5, such as 0 from a cleared bar, returns here after the button
            // was already rebound, so the previous image stays.
            val imageRes = when (rating) {
                1 -> DrawableRes.library_telbelio_img_rate_one
                2 -> DrawableRes.library_telbelio_img_rate_two
                3 -> DrawableRes.library_telbelio_img_rate_three
                4 -> DrawableRes.library_telbelio_img_rate_four
                5 -> DrawableRes.library_telbelio_img_rate_five
                else -> return
            }
            binding.telbelioTopImage.setImageResource(imageRes)
            return
        }
    }

    companion object : RateDialog() {
        /**
         * The companion serves as the RateDialog factory and creates a new instance on each call.
         */
        override fun createDialog(): RatingDialog {
            return RatingDialog()
        }
    }
}
