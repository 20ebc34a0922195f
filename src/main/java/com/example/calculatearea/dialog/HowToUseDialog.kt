/*
 * Shows a full-screen how-to-use dialog with two buttons and reports which button closed it. The
 * companion show attaches a HowToUseListener before showing, and the listener is held only in
 * memory. Each button first asks the host activity to show an interstitial. Only in that ad's
 * completion callback does it call onClosed, with false for the how-to button and true for skip,
 * and then dismiss.
 */
package com.example.calculatearea.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.calculatearea.CalculateAreaMainActivity
import com.example.calculatearea.R
import com.example.calculatearea.databinding.FragmentHowToUseDialogBinding
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.showInterstitialOnActivity
import app.tutorial.HowToUseListener

class HowToUseDialog : DialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, howToUseListener: HowToUseListener) {
            HowToUseDialog().apply {
                this.howToUseListener = howToUseListener
                this.show(fragmentManager, tag)
            }
        }
    }

    private var _binding: FragmentHowToUseDialogBinding? = null
    /**
     * Valid only once onCreateView has set _binding; reading it before that fails on the !! check.
     */
    private val binding: FragmentHowToUseDialogBinding
        get() = _binding!!

    private var howToUseListener: HowToUseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt from saved state (after a rotation), the dialog has no listener to report to, so
        // it closes; its caller shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHowToUseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then; the sizes make the
        // dialog cover the whole screen, with a 0.4 dim behind it.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.decorView?.setBackgroundResource(R.color.dialog_bg)
        dialog?.window?.setDimAmount(0.4f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogHowBtn.setOnClickListener {
            activity.apply {
                // If the host is not a valid CalculateAreaMainActivity, the click does nothing: no
                // ad, no listener call and no dismiss, so the dialog stays open.
                if (AdUtils.isActivityValid(this) && this is CalculateAreaMainActivity) {
                    showInterstitialOnActivity(getConfigKeys()?.interstitialEnableKey, "dialog_how_to") {
                        howToUseListener?.onClosed(false)
                        dismiss()
                    }
                }
            }
        }

        binding.dialogSkipBtn.setOnClickListener {
            activity.apply {
                if (AdUtils.isActivityValid(this) && this is CalculateAreaMainActivity) {
                    showInterstitialOnActivity(getConfigKeys()?.interstitialEnableKey, "dialog_skip") {
                        howToUseListener?.onClosed(true)
                        dismiss()
                    }
                }
            }
        }
    }

}
