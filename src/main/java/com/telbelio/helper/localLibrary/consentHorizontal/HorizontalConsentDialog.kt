/*
 * Shows the personalized-ad consent text in a full-screen dialog inflated from the horizontal
 * layout, with a tappable policy link. Either button writes the answer to ConsentStore, calls the
 * listener if one is set and closes the dialog, while onStart stretches the window and sets its
 * background. Unlike ConsentDialog it has no companion entry point and does not dismiss itself
 * when restored from saved state.
 */
package com.telbelio.helper.localLibrary.consentHorizontal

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
import com.telbelio.helper.library.rate.R
import app.core.ConsentStore
import listener.DismissListener

/**
 * Kept through code shrinking so the fragment can be recreated by class name.
 */
@Keep
class HorizontalConsentDialog : DialogFragment() {
    private val TAG = "ConsentFragmentDialog"
    private var listener: DismissListener?=null

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val v = inflater.inflate(R.layout.telbelio_horizontal_fragment_consent_dialog, null)
        val concentText = v.findViewById<TextView>(R.id.concent_text)
        // Needed for the ClickableSpan on the policy link to react to taps.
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
        // The span covers the first occurrence of linkString, from its index up to index plus
        // length; if the two strings ever differ, indexOf returns -1 and setSpan throws.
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
        // Stores the choice before notifying, so a listener reading ConsentStore sees the new
        // value; a null context skips only the store.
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


        // The builder gets just the inflated view, so the layout's own buttons are the only
        // actions.
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(v)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists; both dimensions fill the screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        context?.let {
            // Replaces the default window background with the consent background drawable.
            dialog?.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.telbelio_bg_concent_dialog
                )
            )
        }
    }
}
