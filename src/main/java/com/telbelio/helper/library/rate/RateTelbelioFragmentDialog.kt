/*
 * Shows a singleton full-screen star-rating dialog and routes the user by the rating they give.
 * Picking stars stores the count in numStars and swaps the face image; the button then closes the
 * dialog at 0 stars, opens a Play Store prompt at 4 or 5, and opens a feedback form at 1 to 3.
 * Both follow-ups are built by showAlertDialog as a separate AlertDialog, and each of its buttons
 * closes both dialogs. The feedback form logs the chosen reason as an analytics event, and the
 * Play Store button stores a "RATE" flag in shared preferences. Because getInstance always hands
 * out the same fragment, onDismiss resets its per-show fields so the next showing starts clean.
 */
package com.telbelio.helper.library.rate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.core.RateCallback
import ads.AdsLogger
import ads.RateDialog

@Keep
class RateTelbelioFragmentDialog : RateDialog() {
    /**
     * Face image used by updateRateImage; set when the dialog is built and cleared in onDismiss,
     * so later updates do nothing until the dialog is rebuilt.
     */
    private var imgView: ImageView? = null
    private var listenerDialog: RateCallback? = null
    /**
     * Set true when the dialog starts and on the rating paths, set false by the feedback buttons,
     * and reset on dismiss.
     */
    private var playStore = false
    private var isDisable: Boolean = true

    /**
     * Shows the shared instance from getInstance, not the receiver, through the inherited
     * showDialogFragment.
     */
    fun startRateDialog(fragmentActivity: FragmentActivity) {
        playStore = true
        showDialogFragment(
            fragmentActivity, getInstance()
        )
    }

    fun clickRateDialog(
        activity: FragmentActivity,
        clickCheckPointName: String,
        frequencyName: String,
        listenerDialog: RateCallback? = null
    ) {
        // configure runs before click, and both calls go to the same shared instance; the callback
        // is passed straight to click.
        configure(getInstance(), activity, clickCheckPointName, frequencyName)
        getInstance().click(listenerDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //Create the dialog
        val dialog = Dialog(requireContext(), android.R.style.Theme_NoTitleBar_Fullscreen)

        // Inflated with no parent because the view becomes the whole content of the dialog.
        val dialogView: View = layoutInflater.inflate(R.layout.telbelio_fragment_rate_dialog, null)
        imgView = dialogView.findViewById(R.id.imgView)
        val ratingBar = dialogView.findViewById<RatingBar>(R.id.ratingBar)
        val title = dialogView.findViewById<TextView>(R.id.titleTextView)
        val thanks = dialogView.findViewById<TextView>(R.id.thanksTextView)
        val button = dialogView.findViewById<Button>(R.id.button)
        val imgView = dialogView.findViewById<ImageView>(R.id.imgView)
        val quitBtn = dialogView.findViewById<ImageView>(R.id.quit_btn)
        quitBtn.setOnClickListener { dismiss() }

        //set listener to rating widget
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar1,
                                                                                    rating,
                                                                                    fromUser ->
            numStars = rating.toInt()
            // Once any rating is picked, the button switches to its confirm look and OK text. The
            // float rating is cut to a whole number, so 3.5 becomes 3 and shows the three-star
            // image.
            button.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.library_telbelio_btn_yes
            )
            button.text = getString(R.string.ok)
            button.setTextColor(ContextCompat.getColor(ratingBar1.context, R.color.white))
            updateRateImage(numStars)
        }

        //set listener to the button
        button.setOnClickListener(View.OnClickListener {
            // Four or five stars lead to the Play Store prompt, zero closes the dialog, and one to
            // three lead to the feedback form.
            if (numStars >= 4) {
                imgView.setImageResource(R.drawable.library_telbelio_img_rate_five)
                thanks.text = getString(R.string.desc_play_Store)
                playStore = true
                // The alert is built before dismiss while the fragment is still attached, since
                // showAlertDialog needs requireActivity and layoutInflater.
                showAlertDialog(1)
                dismiss()
                state = 2
                return@OnClickListener
            }

            //dismiss dialog if rating is 0
            if (numStars == 0) {
                dismiss()
                return@OnClickListener
            }

            playStore = true
            showAlertDialog(2)
            dismiss()
        })

        //Set the dialog layout
        dialog.setContentView(dialogView)

        //Set dialog properties
        dialog.setCancelable(false)
        // Set on the fragment as well as the dialog, because DialogFragment applies its own
        // cancelable flag to the dialog and would override the dialog's setting.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A transparent, centred window lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)

        //Reset star rating
        numStars = 0

        // The analytics instance is fetched here so the feedback submit button can log with it
        // later.
        firebaseAnalytics = Firebase.analytics

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Shows the Play Store prompt (type 1) or the feedback form (type 2).
     */
    private fun showAlertDialog(alertType: Int) {
        val alertDialog: AlertDialog = AlertDialog.Builder(
            requireActivity()
        ).create()
        // Not cancelable, so only its own buttons close it, and each of them also dismisses the
        // rating dialog.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setGravity(Gravity.CENTER)
        alertDialog.setCancelable(false)

        val dialogView: View = layoutInflater.inflate(R.layout.telbelio_alert_dialog, null)

        val includeRate = dialogView.findViewById<View>(R.id.include_playstore)
        val includeFeedBack = dialogView.findViewById<View>(R.id.include_feedback)

        // Type 2 shows the feedback form; every other value takes the Play Store branch and leaves
        // both sections at their layout visibility.
        if (alertType == 2) {
            includeRate.visibility = View.GONE
            includeFeedBack.visibility = View.VISIBLE

            val radioGroup = includeFeedBack.findViewById<RadioGroup>(R.id.radio_group)
            // Stays null until a reason is checked, so submitting with no choice logs no event.
            var feedBackStr: String? = null
            radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                if (checkedId == R.id.radio_button_1) {
                    // Each radio button maps to a string resource that becomes the analytics event
                    // name.
                    feedBackStr = radioGroup.context.getString(R.string.str_to_many)
                } else if (checkedId == R.id.radio_button_2) {
                    feedBackStr = radioGroup.context.getString(R.string.str_hard_use)
                } else if (checkedId == R.id.radio_button_3) {
                    feedBackStr = radioGroup.context.getString(R.string.str_conf)
                } else if (checkedId == R.id.radio_button_4) {
                    feedBackStr= radioGroup.context.getString(R.string.str_design)
                }
            }

            val btnSubmit = includeFeedBack.findViewById<Button>(R.id.btn_submit)
            btnSubmit.setOnClickListener {
                AdsLogger.logDebug(null, "Log Event Submitted")
                playStore = false
                // Logs an event named by the chosen reason, with no parameters.
                feedBackStr?.let { firebaseAnalytics.logEvent(it, null) }
                alertDialog.dismiss()
                dismiss()
            }

            val dontAsk = includeFeedBack.findViewById<TextView>(R.id.dont_ask)

            dontAsk.setOnClickListener {
                playStore = false
                alertDialog.dismiss()
                dismiss()
            }
        } else {
            // Opens the store, records "RATE" as true in shared preferences, then closes both
            // dialogs.
            val btnGo = includeRate.findViewById<Button>(R.id.btn_go)
            btnGo.setOnClickListener { v: View ->
                startPlayStore(v.context)
                playStore = true
                CoreSharedPreferences.getPref()?.edit()?.putBoolean("RATE", true)?.apply()
                CoreSharedPreferences.getPref()?.contains("RATE")
                CoreSharedPreferences.getPref()?.getBoolean("RATE", false)
                alertDialog.dismiss()
                dismiss()
            }

            // Closes both dialogs without storing the "RATE" flag.
            val dontAskRate = includeRate.findViewById<ImageView>(R.id.dont_ask_rate)
            dontAskRate.setOnClickListener {
                alertDialog.dismiss()
                dismiss()
            }
        }

        // The view is attached before show so the chosen section appears when the alert opens.
        alertDialog.setView(dialogView)
        alertDialog.create()
        alertDialog.show()
    }

    /**
     * Runs for every close path, including the quit button and the rating buttons, so the shared
     * instance does not carry stars, the flag or a stale view into its next showing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        //Reset the dialog state
        numStars = 0
        playStore = false
        imgView = null
        AdsLogger.logDebug(null, "Dismiss Dialog")
    }

    /**
     * Maps ratings 1 to 5 to face images; 0 or any other value leaves the current image unchanged.
     */
    private fun updateRateImage(rate: Int) {
        when (rate) {
            1 -> imgView?.setImageResource(R.drawable.library_telbelio_img_rate_one)
            2 -> imgView?.setImageResource(R.drawable.library_telbelio_img_rate_two)
            3 -> imgView?.setImageResource(R.drawable.library_telbelio_img_rate_three)
            4 -> imgView?.setImageResource(R.drawable.library_telbelio_img_rate_four)
            5 -> imgView?.setImageResource(R.drawable.library_telbelio_img_rate_five)
            else -> {
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: RateTelbelioFragmentDialog? = null

        fun getInstance(): RateTelbelioFragmentDialog {
            return instance ?: synchronized(this) {
                instance ?: RateTelbelioFragmentDialog().also { instance = it }
            }
        }
    }
    /**
     * Clears the click counter map shared through RateDialog and drops the singleton, so the next
     * getInstance builds a new fragment with fresh fields.
     */
    fun clearInstance() {
        RateDialog.clickCounterMap.clear()
        instance = null
    }



}
