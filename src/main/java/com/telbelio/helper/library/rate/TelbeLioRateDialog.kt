/*
 * A star-rating dialog built on BaseRateDialog and created through the companion's
 * RateDialogHelper. onCreateView inflates the binding, and onViewCreated wires the first buttons
 * and shows only the rating container. Each star change records lastSelectedRate and calls
 * updateDialog with DialogState.Rate. updateDialog chooses which of the rating, store and feedback
 * containers is visible, and rebinds the click listeners of the buttons that state uses. The
 * user's choices end in closeWithResult with a RateResult.
 */
package com.telbelio.helper.library.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import com.telbelio.helper.library.rate.databinding.TelbelioDialogRateBinding
import com.helper.ads.library.core.ui.BaseRateDialog
import com.helper.ads.library.core.utils.RateDialogHelper

public class TelbeLioRateDialog : BaseRateDialog() {


    /**
     * Assigned in onCreateView; calling updateDialog earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TelbelioDialogRateBinding

    override fun getSuccessCloseType(): CloseType = CloseType.Finish

    override fun getFeedbackCloseType(): CloseType = getSuccessCloseType()

    override val hasFeedbackPage: Boolean = true

    /**
     * Because the companion extends RateDialogHelper, calls such as TelbeLioRateDialog.resetCount
     * go to the helper, and createDialog supplies this dialog type.
     */
    companion object : RateDialogHelper() {
        override fun createDialog(): TelbeLioRateDialog {
            return TelbeLioRateDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TelbelioDialogRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The transparent window lets the layout's own shape show instead of the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.exit.setOnClickListener {
            closeWithResult(RateResult.Dismissed)
        }

        // Until a star is chosen, both exit and this button close as Dismissed. The Rate state
        // replaces this listener.
        binding.button.setOnClickListener {
            closeWithResult(RateResult.Dismissed)
        }
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            val i = rating.toInt()
            lastSelectedRate = i
            updateDialog(DialogState.Rate(i))
        }

        binding.ratingContainer.isVisible = true
        binding.playStoreContainer.isVisible = false
        binding.feedbackContainer.isVisible = false
    }

    override fun updateDialog(state: DialogState) {
        // Only the Complete state blocks back and outside touches; every other state allows them.
        isCancelable = state !is DialogState.Complete

        if (state is DialogState.Complete) {
            binding.telbelioTopImage.setImageResource(R.drawable.library_telbelio_img_store_diolog)
            binding.playStoreContainer.isVisible = true
            binding.ratingContainer.isVisible = false
            binding.feedbackContainer.isVisible = false

            // Closing here reports the rate with false. Go opens the store first and then reports
            // true.
            binding.exit.setOnClickListener {
                closeWithResult(RateResult.Completed(state.rate, false))
            }
            binding.btnGo.setOnClickListener {
                navigateToStore()
                closeWithResult(RateResult.Completed(state.rate, true))
            }

        } else if (state == DialogState.FeedbackPage) {
            binding.telbelioTopImage.setImageResource(R.drawable.library_telbelio_img_rate_one)
            // With exit hidden, only dontAsk or Submit can close this page.
            binding.exit.isVisible = false
            binding.playStoreContainer.isVisible = false
            binding.ratingContainer.isVisible = false
            binding.feedbackContainer.isVisible = true
            binding.btnSubmit.isEnabled = false
            // The page starts with no option checked, so Submit stays disabled until the user
            // picks one.
            binding.radioGroup.clearCheck()

            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.alpha = 0.3f

            // Submit becomes available once a feedback option is chosen
            binding.radioGroup.setOnCheckedChangeListener { _, i ->
                binding.btnSubmit.alpha = 1f
                binding.btnSubmit.isEnabled = true
            }


            binding.dontAsk.setOnClickListener {
                // A null lastSelectedRate is reported as 0.
                closeWithResult(RateResult.BadRate(lastSelectedRate ?: 0))
            }
            binding.btnSubmit.setOnClickListener {
                // Looks up the checked child's index among all of radioGroup's children. For
                // example, if the third child is checked, position is 2. A child that is not a
                // TextView sends empty text.
                binding.radioGroup.children
                    .mapIndexed { index, view -> index to view }
                    .firstOrNull { it.second.id == binding.radioGroup.checkedRadioButtonId }
                    ?.let {
                        val (position, button) = it
                        val text = (button as? TextView)?.text?.toString() ?: ""
                        sendFeedback(
                            bundleOf(
                                "position" to position,
                                "text" to text
                            )
                        )
                    }
                // The dialog closes as BadRate even if no checked child was found and no feedback
                // was sent.
                closeWithResult(RateResult.BadRate(lastSelectedRate ?: 0))
            }
        } else if (state == DialogState.FeedbackSubmitted) {
        } else if (state is DialogState.Rate) {
            binding.playStoreContainer.isVisible = false
            binding.ratingContainer.isVisible = true
            binding.feedbackContainer.isVisible = false
            binding.button.setText(R.string.ok)

            binding.button.setOnClickListener {
                // The rate captured in this state is passed on, not the bar's current value.
                selectRate(state.rate)
            }
            // Rates outside 1 to 5, such as 0 from a cleared bar, give null, so the current image
            // stays.
            val topImage = when (state.rate) {
                1 -> R.drawable.library_telbelio_img_rate_one
                2 -> R.drawable.library_telbelio_img_rate_two
                3 -> R.drawable.library_telbelio_img_rate_three
                4 -> R.drawable.library_telbelio_img_rate_four
                5 -> R.drawable.library_telbelio_img_rate_five
                else -> null
            }
            topImage?.let {
                binding.telbelioTopImage.setImageResource(topImage)
            }
        }
    }
}
