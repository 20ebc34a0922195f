package com.helper.ads.library.core.utils

import android.app.Activity

/**
 * Holds the ad config keys the module screens read (banner, native, interstitial enable keys).
 */
object ModuleAdsManager {
    var configKeys: ConfigKeys? = null
        private set

    fun initialize(activity: Activity) {
        CoreSharedPreferences.tryInit(activity)
    }

    fun setConfigKeys(activity: Activity, keys: ConfigKeys) {
        configKeys = keys
    }
}
