/*
 * Shows a full-screen exit confirmation dialog that cannot be dismissed by back or outside taps,
 * and turns its answer into either an app exit or restored system bars. The companion first
 * registers a one-shot fragment-result listener under "exit_dialog_result" on the activity's
 * fragment manager, then shows the dialog. The dialog posts true from its exit button or false
 * from onCancel. On true, a remote flag picks between exiting at once and hiding the system bars
 * to show an interstitial, followed by an overlay that exits after three seconds or on tap.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.ExitDialogBinding
import app.binding.OutgoingPageBinding
import app.core.RemoteConfigHelper
import com.helper.ads.library.core.utils.LifecycleAdUtils
import app.res.StyleRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.system.exitProcess

class ExitDialogFragment : DialogFragment() {
    lateinit var binding: ExitDialogBinding

    companion object ExitDialogCompanion {
        fun showExitDialog(fr: FragmentActivity) {
            fr.showExitDialogWithResult(){ fr.handleExitRequest(it) }
        }

        private fun FragmentActivity.showExitDialogWithResult(onResult: (Boolean) -> Unit) {
            // Drops any listener left from an earlier call before registering the one for this
            // dialog.
            supportFragmentManager.clearFragmentResultListener("exit_dialog_result")
            // Passing the activity as lifecycle owner means the result is delivered only while the
            // activity is at least started.
            supportFragmentManager.setFragmentResultListener(
                "exit_dialog_result",
                this
            ) { key, bundle ->
                when (key) {
                    "exit_dialog_result" -> {
                        // A bundle without the key counts as a declined exit.
                        val exitConfirmed = bundle.getBoolean("exit_dialog_result", false)
                        onResult(exitConfirmed)
                        // Clearing the result and the listener makes this one-shot, so each
                        // showExitDialog call must register again.
                        supportFragmentManager.clearFragmentResult("exit_dialog_result")
                        supportFragmentManager.clearFragmentResultListener("exit_dialog_result")
                    }
                }

            }

            val exitDialogFragment =
                ExitDialogFragment()
            exitDialogFragment.show(supportFragmentManager, "app_exit_dialog")
        }

        private fun FragmentActivity.handleExitRequest(exitConfirmed: Boolean) {
            if (exitConfirmed) {
                if (RemoteConfigHelper.getBoolean("exit_interstitial_enable")) {
                    // The system bars are hidden and the window is drawn edge to edge before the
                    // interstitial runs.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    val controller = WindowInsetsControllerCompat(window, window.decorView)
                    controller.hide(WindowInsetsCompat.Type.systemBars())
                    controller.systemBarsBehavior = 2
                    showExitInterstitial()
                } else {
                    exitApp()
                }
            } else {
                // A declined exit brings the system bars back.
                val controller = WindowInsetsControllerCompat(window, window.decorView)
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }

        private fun FragmentActivity.exitApp() {
            // finishAffinity finishes this activity and the ones below it in its task, and
            // exitProcess(0) then ends the process.
            finishAffinity()
            exitProcess(0)
        }

        private fun FragmentActivity.showExitInterstitial() {
            // The trailing lambda shows the exit overlay once the ad helper calls back.
            LifecycleAdUtils.showInterstitialOnActivity(
                this,
                adKey = "applovin_interstitial_enabled",
                tag = "exit_interstitial"
            ) {
                showExitOverlay()
            }
        }
        private fun FragmentActivity.showExitOverlay() {
            val overlayBinding = OutgoingPageBinding.inflate(layoutInflater)
            val decorView = window.decorView as? ViewGroup

            // The overlay root goes in at index 0, beneath the existing decor children; main is
            // detached from the decor view and re-added on top only if it then has no parent.
            decorView?.addView(overlayBinding.root, 0)
            decorView?.removeView(overlayBinding.main)
            if (overlayBinding.main.parent == null) {
                decorView?.addView(overlayBinding.main)
            }

            // Exits after 3000 ms unless the activity is already finishing; the job belongs to
            // lifecycleScope, so destroying the activity cancels it.
            val autoExitJob = lifecycleScope.launch {
                delay(3000L)
                if (!isFinishing) exitApp()
            }

            overlayBinding.exit.visibility = View.VISIBLE
            // Tapping exit cancels the timer first, so exitApp is not reached a second time from
            // the delayed job.
            overlayBinding.exit.setOnClickListener {
                autoExitJob.cancel()
                if (!isFinishing) {
                    exitApp()
                }
            }
        }

    }
    override fun getTheme() = StyleRes.FullScreenDialog
    /**
     * Cancelling reports false, which handleExitRequest treats as staying in the app.
     */
    override fun onCancel(dialog: DialogInterface) {
        parentFragmentManager.setFragmentResult(
            "exit_dialog_result",
            bundleOf("exit_dialog_result" to false))
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog flag, the fragment flag and the outside-touch flag together block back
        // presses and outside taps.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            // This wrap-content size is replaced in onStart once the window is shown.
            setLayout(WRAP_CONTENT, WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A full-screen transparent window dimmed by 0.5 lets the layout draw its own card
            // over the darkened screen.
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.5f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posts true for the companion's listener, then dismisses the dialog.
        binding.btnExit.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "exit_dialog_result",
                bundleOf("exit_dialog_result" to true)
            )
            dismiss()
        }
    }
}
