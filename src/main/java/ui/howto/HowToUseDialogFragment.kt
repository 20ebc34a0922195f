/*
 * Shows a dimmed, full-screen how-to dialog with two buttons. Each button first shows a preloaded
 * interstitial ad, then reports to the listener whether the user skipped, then closes the dialog.
 * Factory.show is the only place the listener is set. A click does nothing, and the dialog stays
 * open, when the host activity is not alive or is not a CalculateAreaMainActivity.
 */
package ui.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import app.databinding.HowToUseDialogBinding

import com.example.calculatearea.CalculateAreaMainActivity
import com.helper.ads.library.core.utils.LifecycleAdUtils

import app.core.isActivityAlive
import app.tutorial.HowToUseListener

import ui.R

class HowToUseDialogFragment : DialogFragment() {

    companion object Factory {
        fun show(fragmentManager: FragmentManager, howToUseListener: HowToUseListener) {
            val dialog = HowToUseDialogFragment()
            // The listener lives only in this field and is never put in a Bundle, so a
            // system-recreated instance has none (see onCreate).
            dialog.howToUseListener = howToUseListener
            // The fragment has not been added yet, so dialog.tag is still null and the dialog is
            // shown without a tag.
            dialog.show(fragmentManager, dialog.tag)
        }
    }

    private var _binding: HowToUseDialogBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var howToUseListener: HowToUseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A system-recreated instance has no listener to report to, so it closes; AreaMapFragment
        // shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HowToUseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sizing runs in onStart because the dialog's window exists by then. The dialog fills
        // the screen over dialog_bg and dims what lies behind it by 40%.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        dialog?.window?.decorView?.setBackgroundResource(R.drawable.dialog_bg)
        dialog?.window?.setDimAmount(0.40f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.howButton.setOnClickListener {
            val activity = activity
            if (!isActivityAlive(activity)) return@setOnClickListener
            if (activity is CalculateAreaMainActivity) {
                // The trailing lambda is the ad utility's callback, so onClosed and dismiss run
                // only when it calls back. The enable key is null when the activity has no config
                // keys.
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    activity,
                    activity.getConfigKeys()?.getInterstitialEnableKey(),
                    "dialog_how_to"
                ) {
                    howToUseListener?.onClosed(false)
                    dismiss()
                }
            }
        }
        binding.skipButton.setOnClickListener {
            val activity = activity
            if (!isActivityAlive(activity)) return@setOnClickListener
            if (activity is CalculateAreaMainActivity) {
                // Works like howButton, but tags the placement "dialog_skip" and reports true to
                // onClosed.
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    activity,
                    activity.getConfigKeys()?.getInterstitialEnableKey(),
                    "dialog_skip"
                ) {
                    howToUseListener?.onClosed(true)
                    dismiss()
                }
            }
        }
    }
}
