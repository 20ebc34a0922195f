/*
 * Opens the area calculator screen with the ad keys its caller passes, keeps them for the fragment
 * to read through getConfigKeys, and fills the native banner slot.
 */
package com.example.calculatearea

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat

import app.ads2.AdTypes
import app.databinding.CalculateAreaMainBinding

import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd

/**
 * Hosts the area calculator (AreaMapFragment, declared in the layout) above a native banner.
 */
class CalculateAreaMainActivity : AppCompatActivity() {

    private var configKeys: ConfigKeys? = null

    fun getConfigKeys(): ConfigKeys? = configKeys

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the layout inflates the fragment, which asks for the keys.
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java) }

        val binding = CalculateAreaMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        attachAd {
            // createNativeAd gets a null key when the activity was started without ConfigKeys.
            binding.calculatorAreaNative.createNativeAd(AdTypes.AdType.NATIVE_BANNER, configKeys?.nativeEnableKey)
        }
    }

    companion object Launcher {
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            activity.startActivity(Intent(activity, CalculateAreaMainActivity::class.java).apply {
                // The same "configKeys" name that onCreate reads; passing null leaves
                // getConfigKeys() null there.
                putExtra("configKeys", configKeys)
            })
        }
    }
}
