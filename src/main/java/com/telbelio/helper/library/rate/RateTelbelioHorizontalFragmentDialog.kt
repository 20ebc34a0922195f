/*
 * Runs a full-screen rating dialog in which the user steps a star count between 1 and 5 with plus
 * and minus images, and a matching picture shows the current count. onCreateDialog builds the view
 * and wires the buttons. Submitting with 4 or more stars opens a prompt to go to the store. A
 * lower count opens a feedback form that logs the chosen reason as an analytics event.
 * onCreateView prepares the window and analytics before any button can be pressed, and onDismiss
 * resets the star count and store flag.
 */
package com.telbelio.helper.library.rate

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.core.RateCallback
import app.core.StoreLauncher
import app.resources.DrawableRes
import app.resources.IdRes
import app.resources.LayoutRes
import app.resources.StringRes
import ads.AdsLogger
import ads.RateDialog

@Keep
class RateTelbelioHorizontalFragmentDialog : RateDialog() {
    /**
     * Picture of the current star count, set in onCreateDialog; its null-safe calls mean updates
     * made before inflation do nothing.
     */
    private var imgView: ImageView? = null
    /**
     * Set to true when the user goes to the store, and cleared again in onDismiss.
     */
    private var playStore: Boolean = false
    /**
     * Stays true until plus, minus or the first submit press; while it is true, submit picks 3
     * stars instead of going on.
     */
    private var isDisable: Boolean = true

    /**
     * An isShow of 2 shows the feedback panel, and any other value shows the store panel; every
     * button closes both the alert and this dialog.
     */
    private fun showAlertDialog(isShow: Int) {
        val alertDialog = AlertDialog.Builder(
            requireActivity(),
        ).create()

        // Not cancelable, so the alert closes only through one of its buttons.
        alertDialog.setCancelable(false)
        val dialogView = layoutInflater.inflate(LayoutRes.telbelio_horizontal_telbelio_alert_dialog, null)

        val viewPlayStore = dialogView.findViewById<View>(IdRes.include_playstore)
        val viewFeedBack = dialogView.findViewById<View>(IdRes.include_feedback)
        if (isShow == 2) {
            viewPlayStore.visibility = View.GONE
            viewFeedBack.visibility = View.VISIBLE
            val radioGroup = viewFeedBack.findViewById<RadioGroup>(IdRes.radio_group)
            // Shared by the radio and submit listeners; a later choice overwrites an earlier one,
            // and if nothing is picked submit logs no event.
            var logEvent: String? = null
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    IdRes.radio_button_1 -> logEvent = activity?.getString(StringRes.str_to_many)

                    IdRes.radio_button_2 -> logEvent = activity?.getString(StringRes.str_hard_use)

                    IdRes.radio_button_3 -> logEvent = activity?.getString(StringRes.str_conf)

                    IdRes.radio_button_4 -> logEvent = activity?.getString(StringRes.str_design)
                }
            }
            val buttonSubmit = viewFeedBack.findViewById<Button>(IdRes.btn_submit)
            buttonSubmit.setOnClickListener {
                AdsLogger.logDebug(null, "Log Event Submitted")
                logEvent?.let { event -> firebaseAnalytics.logEvent(event, null) }
                alertDialog.dismiss()
                dismiss()
            }
            val buttonDontAsk = viewFeedBack.findViewById<TextView>(IdRes.dont_ask)
            buttonDontAsk.setOnClickListener {
                alertDialog.dismiss()
                dismiss()
            }
        } else {
            val buttonSubmit = viewPlayStore.findViewById<Button>(IdRes.btn_go)
            buttonSubmit.setOnClickListener {
                StoreLauncher.openStore(it.context)
                playStore = true
                // Saves the "RATE" flag as true in the shared preferences before both dialogs
                // close.
                CoreSharedPreferences.pref?.edit()?.putBoolean("RATE", true)?.apply()
                CoreSharedPreferences.pref?.contains("RATE")
                CoreSharedPreferences.pref?.getBoolean("RATE", false)
                alertDialog.dismiss()
                dismiss()
            }
            val buttonDontAsk = viewPlayStore.findViewById<TextView>(IdRes.dont_ask)
            buttonDontAsk.setOnClickListener {
                alertDialog.dismiss()
                dismiss()
            }
        }
        alertDialog.setView(dialogView)
        alertDialog.create()
        alertDialog.show()
    }

    /**
     * Values outside 1..5, such as the 0 set on dismiss, leave the picture unchanged.
     */
    private fun updateRateImage(click: Int) {
        when (click) {
            1 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_one)

            2 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_two)

            3 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_three)

            4 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_four)

            5 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_five)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen)

        val inflater = layoutInflater
        val view = inflater.inflate(LayoutRes.telbelio_horizontal_fragment_rate_dialog, null)
        imgView = view.findViewById(IdRes.imgView)
        val btnDontAsk: TextView = view.findViewById(IdRes.dont_ask)
        val btnSubmit: Button = view.findViewById(IdRes.rate_appcentic_button)
        val imgAdsHelperPlus: ImageView = view.findViewById(IdRes.hor_img_adshelper_plus)
        val imgAdsHelperMinus: ImageView = view.findViewById(IdRes.hor_img_adshelper_minus)
        // Starts at 2 stars with submit treated as disabled, so the picture shows two stars on
        // first display.
        numStars = 2
        isDisable = true
        updateRateImage(numStars)
        imgAdsHelperPlus.setOnClickListener {
            isDisable = false
            btnSubmit.setEnabled(true)
            btnSubmit.setBackgroundResource(DrawableRes.telbelio_lar_btn_cta)
            // Clamped at the top, so pressing plus at 5 gives 6, which goes back to 5.
            numStars++
            if (numStars > 5) {
                numStars = 5
            }
            updateRateImage(numStars)
        }
        imgAdsHelperMinus.setOnClickListener {
            isDisable = false
            btnSubmit.setEnabled(true)
            btnSubmit.setBackgroundResource(DrawableRes.telbelio_lar_btn_cta)
            numStars--
            if (numStars < 1) {
                numStars = 1
            }
            updateRateImage(numStars)
        }
        btnDontAsk.setOnClickListener {
            // Sets the count to 0 before closing without a rating; onDismiss does the same.
            numStars = 0
            dismiss()
        }
        // Example: the first press while disabled sets 3 stars, and the next press with 3 opens
        // feedback; pressing plus once before it gives 4, which opens the store prompt.
        btnSubmit.setOnClickListener {
            if (isDisable) {
                numStars = 3
                isDisable = false
                btnSubmit.setEnabled(true)
                btnSubmit.setBackgroundResource(DrawableRes.telbelio_lar_btn_cta)
                updateRateImage(numStars)
            } else {
                if (numStars >= 4) {
                    // Hides this dialog's content behind the store alert, and the return skips the
                    // feedback branch.
                    view.rootView.visibility = View.GONE
                    showAlertDialog(1)
                    return@setOnClickListener
                }
                showAlertDialog(2)
            }
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show instead of the default
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The feedback submit button reads this analytics instance, so it must be assigned before
        // any button can be used.
        firebaseAnalytics = Firebase.analytics
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        @Volatile
        private var instance: RateTelbelioHorizontalFragmentDialog? = null

        private var listenerDialog: RateCallback? = null
    }

    /**
     * Resets the star count and store flag so state does not carry over to a later showing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        numStars = 0
        playStore = false
        AdsLogger.logDebug(null, "Dismiss Dialog")
    }
}
