/*
 * Hosts the head-up display screen: on creation it turns on edge-to-edge drawing, layers the style
 * named by the theme's HupdModuleStyle attribute (or HupdTheme) onto the activity theme, inflates
 * its binding and attaches a native banner ad whose enable key comes from the ConfigKeys extra
 * that start puts under "configKeys". The ad container becomes visible on each adVisible emission,
 * the close button hides it, and the hide button hides it and then runs a chain of location
 * permission requests. HeadUpDisplayFragment calls toggleOrientation to flip the screen.
 */
package com.library.hupd.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import app.ads2.AdTypes
import app.core.EdgeToEdgeHelper
import app.ui.binding2.ActivityHeadUpDisplayBinding
import app.viewmodels.HudViewModel
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import com.library.hupd.R
import dagger.hilt.android.AndroidEntryPoint
import permission.AppPermission
import permission.PermissionResult
import permission.createForActivity

@AndroidEntryPoint
class HeadUpDisplayActivity : Hilt_HeadUpDisplayActivity() {

    private val viewModel: HudViewModel by viewModels()
    private val permissionHelper = createForActivity()

    private lateinit var binding: ActivityHeadUpDisplayBinding

    /**
     * Reads the current configuration, not requestedOrientation, so portrait requests landscape
     * and any other orientation requests portrait; either way the orientation then stays locked
     * instead of following the device.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun toggleOrientation() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        requestedOrientation = if (isPortrait) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.setup(this)
        enableEdgeToEdge()


        // No attribute set is passed, so the value comes from the current theme alone; when the
        // theme lacks hupd_hupdModuleStyle the default HupdTheme is applied, and force=true lets
        // its items replace ones already set.
        val ta = obtainStyledAttributes(null, R.styleable.HupdModuleStyle)
        val themeResId = ta.getResourceId(
            R.styleable.HupdModuleStyle_hupd_hupdModuleStyle,
            R.style.HupdTheme
        )
        theme.applyStyle(themeResId, true)
        ta.recycle()


        binding = ActivityHeadUpDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // keys is null when the activity was started without extras or without a ConfigKeys under
        // "configKeys", and the ad call then gets a null enable key.
        val keys = intent.extras?.let { BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java) }
        attachAd(this@HeadUpDisplayActivity) {
            binding.layoutAds.createNativeAd(
                AdTypes.AdType.NATIVE_BANNER,
                keys?.getNativeEnableKey()
            )
        }

        // The ad container is shown on every emission, whatever the value.
        viewModel.adVisible().observe(this) {
            binding.adView.visibility = View.VISIBLE
        }

        binding.hideAdButton.setOnClickListener {
            binding.adView.visibility = View.GONE
            permissionHelper.runWith {
                AppPermission.create(AppPermission.LocationPermission::class)?.let {
                    // The first request passes false; only a Denied result leads to a second
                    // request of the same permission with true, and a second denial opens this
                    // app's details page in system settings.
                    this@HeadUpDisplayActivity.requestFromActivity(it, false) { result ->
                        if (result is PermissionResult.Denied) {
                            AppPermission.create(AppPermission.LocationPermission::class)?.let {
                                this@HeadUpDisplayActivity.requestFromActivity(it, true) { result ->
                                    if (result is PermissionResult.Denied) {
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                            addCategory(Intent.CATEGORY_DEFAULT)
                                            data = Uri.parse("package:$packageName")
                                        }
                                        startActivity(intent)
                                    }

                                }
                            }

                        }
                    }
                }
            }
        }

        binding.closeAdButton.setOnClickListener {
            binding.adView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The extra key must match the one onCreate reads; a null configKeys still puts a null
         * extra.
         */
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            activity.startActivity(Intent(activity, HeadUpDisplayActivity::class.java).apply {
                putExtra("configKeys", configKeys)
            })
        }
    }
}
