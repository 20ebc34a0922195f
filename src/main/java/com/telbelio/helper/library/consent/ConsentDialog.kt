/*
 * Asks the user for personalized-ad consent in a full-screen dialog. The companion entry points
 * first ask AdsHolder whether consent is needed: if so they create the dialog and attach the
 * DismissListener, otherwise they call onDismiss at once. Inside the dialog, the text's policy
 * link opens a browser, and either button stores the answer in ConsentStore, notifies the listener
 * and closes the dialog.
 */
package com.telbelio.helper.library.consent

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.telbelio.helper.library.rate.R
import ads.AdsHolder
import app.core.ConsentStore
import listener.DismissListener

/**
 * Keeps the class from being removed or renamed by code shrinking, so the fragment manager can
 * recreate it by name.
 */
@Keep
class ConsentDialog : DialogFragment() {
    private val TAG = "ConsentFragmentDialog"
    /**
     * Public so the companion can attach it after constructing the fragment.
     */
    var listener: DismissListener?=null

    companion object {
        fun show(activity: FragmentActivity?, listener: DismissListener?) = showConsentDialog2(activity, listener, false)

        // The consent manager decides whether the dialog has to be shown at all
        fun showConsentDialog2(activity: FragmentActivity?, listener: DismissListener?, hasUserInsight: Boolean) {
            // A null activity returns without calling the listener at all.
            if (activity == null) return
            // A true result shows the dialog; false skips it and reports dismissal straight away.
            AdsHolder.getInstance().showConsentDialog(activity, hasUserInsight) { consent ->
                if (consent) {
                    val dialogFragment = ConsentDialog()
                    dialogFragment.listener = listener
                    dialogFragment.show(activity.supportFragmentManager, dialogFragment.tag)
                } else
                    listener?.onDismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Rebuilt from saved state, it has no listener to tell, so it closes; the host's show
        // (ConsentActivity.onCreate) brings a new one.
        if (savedInstanceState != null) dismiss()
        val inflater = requireActivity().layoutInflater
        val v = inflater.inflate(R.layout.telbelio_fragment_consent_dialog, null)
        // The layout must contain concent_text, because the lookup result is used without a null
        // check.
        val concentText = v.findViewById<TextView>(R.id.concent_text)
        // Without LinkMovementMethod the ClickableSpan below would not receive taps.
        concentText.movementMethod = LinkMovementMethod.getInstance()

        val text =
            "We personalize your ad experience using this application and its partners. " +
                    "When you allow this improved ad experience, you will see more relevant ads. " +
                    "This application and its partners may collect and process device identifiers, " +
                    "location data, and other demographic and interest data about you to " +
                    "provide you with a personalized advertising experience. " +
                    "Visit the policy web page for more information: http://resources.admost.com/privacy-policy/. " +
                    "By accepting, you confirm that you are over 16 years old and you want a personalized ad experience."
        val spannable =
            SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://resources.admost.com/privacy-policy/")
                )
                startActivity(browserIntent)
            }
        }
        val linkString = "http://resources.admost.com/privacy-policy/"
        // indexOf gives the start of the link inside text, and the span ends at that start plus
        // the link length, exclusive. The link string must match the text exactly, or indexOf
        // returns -1 and setSpan throws.
        val linkPosition = text.indexOf(linkString)
        spannable.setSpan(
            clickableSpan,
            linkPosition,
            linkPosition + linkString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        concentText.text = spannable

        val agreeBtn = v.findViewById<TextView>(R.id.agree_btn)
        val disagreeBtn = v.findViewById<TextView>(R.id.disagree_btn)
        // The buttons use safe calls, so a layout missing one just leaves it unwired. The choice
        // is stored before the listener is told, so the listener can read it; if the fragment is
        // detached and context is null, nothing is stored but the listener still runs.
        agreeBtn?.setOnClickListener {
            context?.let {
                ConsentStore(it).setConsent(true)
            }
            listener?.onDismiss()
            this.dialog?.dismiss()
        }
        disagreeBtn?.setOnClickListener {
            context?.let {
                ConsentStore(it).setConsent(false)
            }
            listener?.onDismiss()
            this.dialog?.dismiss()
        }


        val builder = AlertDialog.Builder(requireContext())
        builder.setView(v)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog's window is ready here; MATCH_PARENT in both
        // directions makes the dialog fill the screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        context?.let {
            dialog?.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.telbelio_bg_concent_dialog
                )
            )
        }
    }
}
