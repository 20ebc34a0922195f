/*
 * Hosts the navigation graph and routes runtime-permission results to the two view models.
 * onCreate inflates the layout, keeps the screen on and registers the activity as a listener on
 * the NavController found in that layout. onRequestPermissionsResult dispatches on request code:
 * codes that LocationPermissionDialog owns either reopen that dialog or forward a tab to
 * RadarViewModel, code 101 switches location on or off in HudViewModel, and code 102 sends the
 * user to the app's settings page. When the user goes to settings from the dialog,
 * PermissionRetryObserver replays the tab action after the activity comes back.
 */
package com.zalvorix.trip.speedometer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdTypes
import app.ads2.BaseAdManager
import adunit.AdManager
import com.helper.ads.library.core.utils.AdShowFacade
import app.core.AdHost
import app.core.DialogBlurController
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RadarMainBinding
import app.viewmodels.HudViewModel
import kotlinx.coroutines.launch
import app.notification.NotificationHelper
import com.zalvorix.trip.speedometer.ui.permission.LocationPermissionDialog
import viewmodels.RadarViewModel
import app.res.StringRes
import app.res.ViewIdRes
import util.LifecycleHelper

@AndroidEntryPoint
class RadarMainActivity : Hilt_RadarMainActivity(), AdHost, NavController.OnDestinationChangedListener {

    /**
     * Both view models come from viewModels(), so they are created lazily on first access and
     * scoped to this activity.
     */
    private val mainViewModel: HudViewModel by viewModels()
    private val permissionViewModel: RadarViewModel by viewModels()
    val scope = NotificationHelper.createPermissionRequest(this)
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RadarMainBinding

    override fun getAdSettings(): BaseAdManager {
        // Builds a new AdManager on every call rather than caching one.
        return AdManager("applovin_interstitial_id")
    }

    override fun showNativeAd(
        activity: Activity,
        container: LinearLayout?,
        type: AdTypes.AdType,
        posKey: String?,
        onDone: ((Boolean) -> Unit)?
    ) {
    }

    override fun showBanner(activity: Activity, iconContainer: LinearLayout?, posKey: String?, onDone: ((Boolean) -> Unit)?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.auto(0, 0))
        LifecycleHelper.install(this)
        DialogBlurController.attach(this) {
        }
        binding = RadarMainBinding.inflate(layoutInflater)
        // The content view must be set before the lookup below, because the NavHostFragment comes
        // from this inflated layout.
        setContentView(binding.root)
        AdShowFacade.helper.attach(this)
        // Keeps the display awake only while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val navHostFragment = supportFragmentManager
            .findFragmentById(ViewIdRes.nav_host_fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val helper = LocationPermissionDialog
        // Branches are checked in order, so a code owned by LocationPermissionDialog is handled
        // there even if it also equals 101 or 102.
        when {
            helper.containsRequestCode(requestCode) -> {
                // Permission is re-checked directly instead of reading grantResults; if it is
                // still missing, the dialog is shown again and its choice goes to
                // handleSettingsResult.
                if (!helper.hasLocationPermission(this)) {
                    helper.showForResult(this) { fromSettings ->
                        handleSettingsResult(this, requestCode, fromSettings)
                    }
                } else {
                    helper.tabForRequestCode(requestCode)?.let {
                        permissionViewModel.onMenuClick(it)
                    }
                }
            }
            requestCode == 101 -> {
                // Only the first grant result is examined; an empty array, as when the request is
                // cancelled, falls to the else branch and disables location.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        mainViewModel.setLocationEnabled(true)
                    }
                } else {
                    helper.showForResult(this) { fromSettings ->
                        openAppSettings(this, fromSettings)
                    }
                    mainViewModel.setLocationEnabled(false)
                }
            }
            // This branch ignores grantResults and always shows the toast and opens the settings
            // page.
            requestCode == 102 -> {
                Toast.makeText(this, getString(StringRes.not_permission), Toast.LENGTH_LONG).show()
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
        }
    }

    companion object {

        /**
         * Same as openAppSettings, except it also registers a PermissionRetryObserver so the tab
         * action for requestCode runs after the user returns.
         */
        private fun handleSettingsResult(
            activityState: RadarMainActivity,
            requestCode: Int,
            fromSettings: Boolean
        ) {
            // RenderEffect exists only from API 31, so the decor view's effect is cleared only on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                activityState.window.decorView.setRenderEffect(null)
            }
            if (fromSettings) {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    addCategory("android.intent.category.DEFAULT")
                    data = Uri.parse("package:${activityState.packageName}")
                }
                activityState.startActivity(intent)
                activityState.lifecycle.addObserver(PermissionRetryObserver(activityState, requestCode))
            }
        }

        private fun openAppSettings(activity: RadarMainActivity, fromSettings: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                activity.window.decorView.setRenderEffect(null)
            }
            if (fromSettings) {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    addCategory("android.intent.category.DEFAULT")
                    data = Uri.parse("package:${activity.packageName}")
                }
                activity.startActivity(intent)
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    }

    // Runs the pending permission action once, as soon as the activity is resumed again.
    class PermissionRetryObserver(
        private val activity: RadarMainActivity,
        private val retryCode: Int
    ): DefaultLifecycleObserver {
        /**
         * Leaving for the settings screen stops this activity, which triggers the retry; the
         * observer removes itself first so a later stop cannot launch it a second time.
         */
        override fun onStop(owner: LifecycleOwner) {
            activity.lifecycle.removeObserver(this)
            activity.lifecycleScope.launch {
                // withResumed suspends until the lifecycle is at least RESUMED; the coroutine is
                // cancelled with lifecycleScope if the activity is destroyed first.
                activity.lifecycle.withResumed {
                    LocationPermissionDialog.tabForRequestCode(retryCode)?.let { action ->
                        activity.permissionViewModel.onMenuClick(action)
                    }
                }
            }
        }
    }
}
