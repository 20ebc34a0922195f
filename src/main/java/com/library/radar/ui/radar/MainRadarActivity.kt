package com.library.radar.ui.radar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.ui.ConfigKeysProvider
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.library.radar.databinding.RadarActivityMainBinding

/**
 * Hosts the radar screens (start, live radar, settings, history) in its nav host.
 */
class MainRadarActivity : Hilt_MainRadarActivity(), ConfigKeysProvider {

    private lateinit var binding: RadarActivityMainBinding

    /**
     * The ad keys passed by the opening screen; null when it passed none.
     */
    var configKeys: ConfigKeys? = null
        private set

    private var onRadarStop: (() -> Unit)? = null

    override fun getKeys(): ConfigKeys? = configKeys

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.key, ConfigKeys::class.java) }
        binding = RadarActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Takes the start sheet's closing action and runs it once the radar start interstitial is done.
     */
    fun setOnRadarStop(action: () -> Unit) {
        onRadarStop = action
        LifecycleAdUtils.showInterstitialOnActivity(this, configKeys?.interstitialEnableKey, "RADAR_START") {
            onRadarStop?.invoke()
            onRadarStop = null
        }
    }

    companion object {
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            activity.startActivity(Intent(activity, MainRadarActivity::class.java).apply {
                putExtra(ConfigKeys.key, configKeys)
            })
        }
    }
}
