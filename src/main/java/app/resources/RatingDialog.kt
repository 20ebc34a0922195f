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
import app.core.RateDialog
import databinding.DialogRatingBinding
import o3.d_2
import rating.BaseRatingDialog
import rating.BaseRatingDialog.RateResult
import rating.BaseRatingDialog.RateState
import rating.BaseRatingDialog.Style
import s3.i1_2

/**
 * Shows one of three containers (rating, store, feedback) at a time. bindState rewires the buttons
 * for each state.
 */
class RatingDialog : BaseRatingDialog() {

    private lateinit var binding: DialogRatingBinding

    private val secondaryStyle: Style.Variant = Style.Variant.DEFAULT
    private val primaryStyle: Style.Variant = secondaryStyle
    /**
     * isDismissible always reports true, while bindState changes isCancelable for each state.
     */
    private val cancelable: Boolean = true

    private fun onExitClick(@Suppress("UNUSED_PARAMETER") v: View) {
        deliverResult(RateResult.Dismissed)
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        deliverResult(RateResult.Dismissed)
    }

    private fun onRatingChanged(
        @Suppress("UNUSED_PARAMETER") ratingBar: RatingBar, rating: Float, @Suppress("UNUSED_PARAMETER") fromUser: Boolean
    ) {
        // The rating is truncated, so 3.5 becomes 3. Only ratings 1 to 5 get an image in
        // bindState.
        val newRating = rating.toInt()
        onRatingSelected(newRating)
        this.bindState(RateState.Rated(newRating))
    }

    private fun onRateStoreClick(state: RateState, @Suppress("UNUSED_PARAMETER") v: View) {
        deliverResult(RateResult.StoreAnswer((state as RateState.Store).rating, false))
    }

    private fun onRateLaterClick(state: RateState, @Suppress("UNUSED_PARAMETER") v: View) {
        // Store button: onStoreButtonClicked runs first, then the result is delivered with true.
        // The exit button delivers false.
        onStoreButtonClicked()
        deliverResult(RateResult.StoreAnswer((state as RateState.Store).rating, true))
    }

    private fun onFeedbackOptionChanged(@Suppress("UNUSED_PARAMETER") radioGroup: RadioGroup, checkId: Int) {
        // Send stays disabled and dimmed until a feedback option is checked.
        binding.sendButton.alpha = 1f
        binding.sendButton.isEnabled = true
    }

    private fun onSkipClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // A missing rating is reported as 0.
        deliverResult(RateResult.FeedbackCompleted(currentRating() ?: 0))
    }

    private fun onSubmitFeedbackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        val checkedRadioId = binding.radioGroup.checkedRadioButtonId

        // The position is the child's index in the radio group. If nothing is checked, no feedback
        // is sent, but the result is still delivered.
        val selectedPair = i1_2.b(binding.radioGroup)
            .mapIndexed { index, view -> index to view }
            .find { it.second.id == checkedRadioId }

        if (selectedPair != null) {
            val contentView = selectedPair.second
            // A child that is not a TextView sends empty text.
            val textValue = (contentView as? TextView)?.text?.toString() ?: ""
            sendFeedback(
                d_2.a(
                    "position" to selectedPair.first,
                    "text" to textValue
                )
            )
        }
        deliverResult(RateResult.FeedbackCompleted(currentRating() ?: 0))
    }

    private fun onOkClick(state: RateState, @Suppress("UNUSED_PARAMETER") v: View) {
        submitRating((state as RateState.Rated).rating)
    }

    override fun getPrimaryStyle(): Style.Variant = primaryStyle
    override fun getSecondaryStyle(): Style.Variant = secondaryStyle
    override fun isDismissible(): Boolean = cancelable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With a transparent window background, only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.exit.setOnClickListener(::onExitClick)
        binding.actionButton.setOnClickListener(::onCancelClick)
        binding.ratingBar.setOnRatingBarChangeListener(::onRatingChanged)

        binding.ratingContainer.visibility = View.VISIBLE
        binding.playStoreContainer.visibility = View.GONE
        binding.feedbackContainer.visibility = View.GONE
    }

    override fun bindState(state: RateState) {
        val isInStoreMode = state is RateState.Store
        // Store mode cannot be cancelled, so it ends only through its buttons.
        isCancelable = !isInStoreMode

        if (isInStoreMode) {
            binding.image.setImageResource(DrawableRes.library_telbelio_img_store_diolog)
            binding.playStoreContainer.visibility = View.VISIBLE
            binding.ratingContainer.visibility = View.GONE
            binding.feedbackContainer.visibility = View.GONE

            // These listeners capture the Store state, and the casts in the handlers rely on it.
            binding.exit.setOnClickListener { v -> onRateStoreClick(state, v) }
            binding.storeButton.setOnClickListener { v -> onRateLaterClick(state, v) }
            return
        }

        if (state == RateState.Feedback) {
            binding.image.setImageResource(DrawableRes.library_telbelio_img_rate_one)
            binding.exit.visibility = View.GONE
            binding.playStoreContainer.visibility = View.GONE
            binding.ratingContainer.visibility = View.GONE
            binding.feedbackContainer.visibility = View.VISIBLE
            binding.sendButton.isEnabled = false
            binding.radioGroup.clearCheck()
            // This is disabled again after clearCheck. clearCheck can notify a listener set by an
            // earlier Feedback bind, and that listener re-enables the button.
            binding.sendButton.isEnabled = false
            binding.sendButton.alpha = 0.3f

            binding.radioGroup.setOnCheckedChangeListener(::onFeedbackOptionChanged)
            binding.skipButton.setOnClickListener(::onSkipClick)
            binding.sendButton.setOnClickListener(::onSubmitFeedbackClick)
            return
        }

        // Idle leaves the views unchanged.
        if (state == RateState.Idle) {
            return
        }

        if (state is RateState.Rated) {
            binding.playStoreContainer.visibility = View.GONE
            binding.ratingContainer.visibility = View.VISIBLE
            binding.feedbackContainer.visibility = View.GONE
            // Rated turns the action button from cancel into OK, which submits the captured
            // rating.
            binding.actionButton.setText(StringRes.ok)
            binding.actionButton.setOnClickListener { v -> onOkClick(state, v) }

            val rating = state.rating
            // A rating outside 1 to 5 returns before an image is set, but the containers and
            // button are already updated.
            val imageRes = when (rating) {
                1 -> DrawableRes.library_telbelio_img_rate_one
                2 -> DrawableRes.library_telbelio_img_rate_two
                3 -> DrawableRes.library_telbelio_img_rate_three
                4 -> DrawableRes.library_telbelio_img_rate_four
                5 -> DrawableRes.library_telbelio_img_rate_five
                else -> return
            }
            binding.image.setImageResource(imageRes)
            return
        }
    }

    companion object : RateDialog() {
        /**
         * Each call creates a new dialog instance.
         */
        override fun createDialog(): RatingDialog {
            return RatingDialog()
        }
    }
}
