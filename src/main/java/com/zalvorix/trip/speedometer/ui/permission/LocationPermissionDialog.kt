/*
 * Shows a full-screen dialog that asks the user whether to go on to the location permission
 * request, and reports the answer to the hosting activity as a Boolean. showForResult clears any
 * old result, registers a listener on the activity's fragment manager and shows the dialog. Each
 * button calls dismissDialog, which posts the answer under the shared result key. onResult then
 * runs the callback once and removes both listener and result. On Android 12 and later the
 * activity behind the dialog is blurred while the dialog is resumed. The companion also maps
 * request codes to home tabs and checks the current location grant.
 */
package com.zalvorix.trip.speedometer.ui.permission

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.helper.ads.library.core.utils.ActivityUtils
import com.zalvorix.trip.speedometer.R
import app.binding.LocationPermissionDialogBinding
import com.zalvorix.trip.speedometer.ui.fragments.HomeFragment

/**
 * Shared by setFragmentResult in dismissDialog and the listener in showForResult, so both sides
 * must use this exact key.
 */
private const val PERMISSION_DIALOG_RESULT = "radar_location_permission_dialog_result"
private const val PERMISSION_DIALOG_RESULT_LISTENER = "radar_location_permission_dialog_listener"
/**
 * Bundle key for the answer; onResult reads it with a default of false, so a missing value counts
 * as a decline.
 */
private const val SHOW_PERMISSION = "show_permission"
private const val TAG = "radar_location_permission_dialog"

class LocationPermissionDialog : DialogFragment() {

    companion object PermissionHelper {

        enum class RequestCode(val code: Int) {
            NAVIGATION(9010),
            LOCATION_FINDER(9011),
            RADAR(9012),
            HUPD(9013),
            OFFLINE_MAP(9014),
            EMPTY(9015),
            MAPS_ALL(9016);
        }

        /**
         * Rebuilds the code set on each call; for example 9012 gives true and 9000 gives false.
         */
        fun containsRequestCode(code: Int): Boolean {
            return RequestCode.values().map { it.code }.toSet().contains(code)
        }

        /**
         * Returns null for codes outside the enum, such as 9017; the when covers all seven
         * constants, so a new constant needs its own branch.
         */
        fun tabForRequestCode(code: Int): HomeFragment.HomeMenuItem? {
            return RequestCode.values().find { it.code == code }?.let { requestCode ->
                when (requestCode) {
                    RequestCode.NAVIGATION -> HomeFragment.HomeMenuItem.NAVIGATION
                    RequestCode.LOCATION_FINDER -> HomeFragment.HomeMenuItem.LOCATION_FINDER
                    RequestCode.RADAR -> HomeFragment.HomeMenuItem.RADAR_CAMERA
                    RequestCode.HUPD -> HomeFragment.HomeMenuItem.HEAD_UP_DISPLAY
                    RequestCode.OFFLINE_MAP -> HomeFragment.HomeMenuItem.OFFLINE_MAP
                    RequestCode.EMPTY -> HomeFragment.HomeMenuItem.EMPTY
                    RequestCode.MAPS_ALL -> HomeFragment.HomeMenuItem.MAPS_ALL_IN_ONE
                }
            }
        }

        /**
         * True only when both fine and coarse are granted; a coarse-only grant returns false.
         */
        fun hasLocationPermission(ac: AppCompatActivity): Boolean {
            return listOf(
                ContextCompat.checkSelfPermission(ac, Manifest.permission.ACCESS_FINE_LOCATION),
                ContextCompat.checkSelfPermission(ac, Manifest.permission.ACCESS_COARSE_LOCATION)
            ).all {
                it == PackageManager.PERMISSION_GRANTED
            }
        }

        fun showForResult(ac: AppCompatActivity, callback: (Boolean) -> Unit) {
            // Drops any result kept from an earlier show, since a stored result would reach the
            // new listener as soon as it is registered.
            ac.supportFragmentManager.clearFragmentResult(PERMISSION_DIALOG_RESULT)
            // The activity is the lifecycle owner, so results are delivered only while it is
            // started, and the listener goes away when it is destroyed.
            ac.supportFragmentManager.setFragmentResultListener(
                PERMISSION_DIALOG_RESULT,
                ac
            ) { requestKey, result ->
                onResult(callback, ac, requestKey, result)
            }
            LocationPermissionDialog().also {
                it.show(ac.supportFragmentManager, TAG)
            }
        }

        private fun onResult(
            callback: (Boolean) -> Unit,
            ac: AppCompatActivity,
            requestKey: String,
            result: Bundle
        ) {
            when (requestKey) {
                PERMISSION_DIALOG_RESULT -> {
                    callback.invoke(result.getBoolean(SHOW_PERMISSION, false))
                    // Removing the listener and the result after the first delivery means each
                    // showForResult runs its callback at most once.
                    ac.supportFragmentManager.clearFragmentResultListener(
                        PERMISSION_DIALOG_RESULT
                    )
                    ac.supportFragmentManager.clearFragmentResult(PERMISSION_DIALOG_RESULT)
                }

                else -> {}
            }
        }
    }

    private var binding: LocationPermissionDialogBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = LocationPermissionDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Makes the dialog window cover the whole screen instead of wrapping its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the window extend under the system bars; the insets listener below then moves the
        // content back out of them.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Sets margins to the bar heights in pixels, for example a 63 px status bar gives a
            // topMargin of 63; returning CONSUMED keeps child views from applying the insets
            // again.
            v.layoutParams = (v.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = systemBars.top
                bottomMargin = systemBars.bottom
            }
            WindowInsetsCompat.CONSUMED
        }
        binding?.let { binding ->
            binding.btnOk.setOnClickListener {
                dismissDialog(true)
            }
            binding.btnCancel.setOnClickListener {
                dismissDialog(false)
            }
            binding.close.setOnClickListener {
                dismissDialog(false)
            }
        }
    }

    private fun dismissDialog(showPermission: Boolean) {
        // The result is posted before dismiss, and the fragment manager holds it until the
        // activity's listener can receive it.
        setFragmentResult(
            PERMISSION_DIALOG_RESULT, bundleOf(
                SHOW_PERMISSION to showPermission
            )
        )
        dismiss()

    }

    override fun onPause() {
        // RenderEffect exists only from Android 12, so older versions never blur or unblur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityUtils.isAlive(activity)) {
                val activity = activity
                if (activity != null && activity is AppCompatActivity) {
                    (activity.window.decorView).setRenderEffect(null)
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityUtils.isAlive(activity)) {
                val activity = activity
                if (activity != null && activity is AppCompatActivity) {
                    // Converts 12 dp to pixels; at a density of 3.0 this gives a blur radius of 36
                    // px on both axes.
                    val radius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, activity.resources.displayMetrics
                    )
                    val blurEffect =
                        RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.REPEAT)
                    // Blurs the activity's whole decor view; the dialog has its own window, so it
                    // stays sharp.
                    activity.window.decorView.setRenderEffect(blurEffect)
                }
            }
        }
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityUtils.isAlive(activity)) {
                val activity = activity
                if (activity != null && activity is AppCompatActivity) {
                    (activity.window.decorView).setRenderEffect(null)
                }
            }
        }
        super.onStop()
    }
}
