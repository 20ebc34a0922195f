/*
 * A base for full-screen navigation dialogs: a subclass passes a binding inflater, which
 * onCreateView uses to fill binding, and gets a NavigationViewModel shared at activity scope.
 * onCreate sets the dialog style, and onResume stretches the window and sends back-key releases to
 * backPressAction. By default, back shows a lazily built exit confirmation; its positive button
 * shows an interstitial and then finishes the activity.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.InterstitialHelper
import lib.module.navigationmodule.NavigationMainActivity
import lib.module.navigationmodule.R
import navigation.NavigationViewModel

/**
 * Base class for all Map related Dialog Fragments.
 * Handles:
 * - Binding Inflation
 * - Common Dialog Window Setup (Full Screen, Transparent)
 * - Exit Confirmation Dialog
 */
abstract class BaseMapDialogFragment<VB : ViewBinding>(
    private val inflateFactory: (LayoutInflater) -> VB
) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    
    // Shared ViewModel
    val viewModel: NavigationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // setStyle only takes effect before the dialog is created, so it is called here rather
        // than in a later callback.
        setStyle(STYLE_NORMAL, R.style.NavigationModule_DialogFragment90PercentWithDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateFactory(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if this fragment runs without a dialog.
        val window = dialog!!.window
        if (window != null) {
            val params = window.attributes
            // Both sizes are set to MATCH_PARENT so the window fills the screen, whatever size the
            // theme gives it.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            dialog?.setOnKeyListener { _, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    backPressAction()
                    true
                } else false
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel disabled, neither outside touches nor the default back handling dismiss the
        // dialog, so the exit confirmation is the way out.
        isCancelable = false
    }

    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Runs action with the dialog's context while it is attached; null otherwise. */
    fun <T> runIfConnected(action: (Context) -> T): T? = context?.let(action)

    fun hideKeyboardFrom(context: Context, view: View) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Subclasses may override this to replace the exit confirmation.
     */
    open fun backPressAction() {
       exitDialog.show()
    }

    /**
     * Built on first use with requireContext, so that first use must happen while the fragment is
     * attached; each show() creates a new dialog from the kept builder.
     */
    val exitDialog: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.navigation_module_exit_dialog_title)
            .setMessage(R.string.navigation_module_exit_dialog_message)
            .setPositiveButton(R.string.navigation_module_exit_dialog_yes) { _, _ ->
                 val activity = activity
                 // Unless the activity is valid and is a NavigationMainActivity, Yes does nothing
                 // more.
                 if (AdUtils.isActivityValid(activity) && activity is NavigationMainActivity) {
                     InterstitialHelper.showInterstitial(
                         activity,
                         activity.configKeys()?.interstitialEnableKey,
                         "navigation_exit_force_inters"
                     ) {
                         // Finishing runs in the callback, after the interstitial flow.
                         activity.finish()
                     }
                 }
            }
            .setNegativeButton(R.string.navigation_module_exit_dialog_no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
    }
}
