/*
 * Shows a full-screen exit confirmation that is titled with the app's label. showExitDialog stores
 * the listener and background colour in the companion, binds the activity to ExitActionHandler,
 * and then shows a new fragment whose onCreateDialog reads those shared values. Yes notifies the
 * listener, calls onExitConfirmed, resets the rate dialog's count and instance, and dismisses. No
 * only notifies the listener and dismisses. Back and outside touches cannot cancel it, so one of
 * the two buttons must close it.
 */
package com.telbelio.helper.library.exit

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.telbelio.helper.library.rate.TelbeLioRateDialog
import com.telbelio.helper.library.rate.R
import com.telbelio.helper.library.rate.RateTelbelioFragmentDialog
import handler.ExitActionHandler

class ExitFragment : DialogFragment() {

    companion object {
        /**
         * Both values live in the companion, so they are shared by all instances. The listener is
         * cleared when a dialog is dismissed outside a configuration change.
         */
        var exitDialogListener: ExitDialogListener? = null

        /**
         * It must be a form Color.parseColor accepts, such as "#RRGGBB", because onCreateDialog
         * parses it and throws otherwise. Null keeps the layout's own background.
         */
        var bgColor: String? = null

        /**
         * Shows the prompt over the activity; confirming closes it (ExitActionHandler).
         */
        fun showExitDialog(activity: FragmentActivity, listener: ExitDialogListener?, bgColor: String?) {
            exitDialogListener = listener
            this.bgColor = bgColor
            // This runs before show, so the activity is already bound by the time either button
            // can be tapped.
            ExitActionHandler.getInstance().bind(activity)
            ExitFragment().show(activity.supportFragmentManager, "exit_dialog")
        }
    }

    interface ExitDialogListener {
        fun onDialogCloseWithNo() {}
        fun onDialogCloseWithYes() {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The no-title-bar theme makes the dialog cover the whole screen instead of appearing as a
        // floating window.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        val view = layoutInflater.inflate(R.layout.telbelio_fragment_exit, null)
        // The view is not attached yet, so rootView is the inflated root itself.
        bgColor?.let { view.rootView.setBackgroundColor(Color.parseColor(it)) }
        var packageName = context?.packageName
        val pm = context?.packageManager
        var applicationInfo: ApplicationInfo? = null
        applicationInfo = pm?.getApplicationInfo(packageName.toString(), 0);
        // Show the app's label as the dialog title
        pm?.let {
            applicationInfo?.let { ai ->
                view.findViewById<TextView>(R.id.txt_title).text = pm.getApplicationLabel(ai).toString()
            }
        }


        val yes = view.findViewById<Button>(R.id.btn_yes)
        val no = view.findViewById<Button>(R.id.btn_no)
        // The listener is told first, then the exit handler and the rate-dialog resets run, and
        // the dialog is dismissed only after that.
        yes.setOnClickListener {
            exitDialogListener?.onDialogCloseWithYes()
            ExitActionHandler.getInstance().onExitConfirmed()
            TelbeLioRateDialog.resetCount(null)
            RateTelbelioFragmentDialog.getInstance().clearInstance()
            dismiss()

        }
        no.setOnClickListener {
            exitDialogListener?.onDialogCloseWithNo()
            dismiss()
        }

        dialog.setContentView(view)
        // The dialog is built here rather than in onCreateView, so the framework never calls
        // onViewCreated with this view. The insets listener is installed by calling it directly.
        onViewCreated(view, savedInstanceState)
        dialog.setCancelable(false)
        // The fragment flag is set too, so DialogFragment does not reset the dialog to cancelable
        // when it applies its own setting.
        isCancelable = false
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // During a rotation the listener is kept, so the recreated fragment still reports to it.
        if (activity?.isChangingConfigurations != true) {
            exitDialogListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The status-bar insets become margins only when the parent uses FrameLayout params.
        // Returning CONSUMED keeps child views from applying the insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            if (v.layoutParams is FrameLayout.LayoutParams) {
                val params = v.layoutParams as FrameLayout.LayoutParams
                params.topMargin = statusBarInsets.top
                params.bottomMargin = statusBarInsets.bottom
                v.layoutParams = params
            }
            WindowInsetsCompat.CONSUMED
        }
    }
}
