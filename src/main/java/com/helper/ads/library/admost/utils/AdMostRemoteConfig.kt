package com.helper.ads.library.admost.utils

import androidx.annotation.Keep

@Keep
class AdMostRemoteConfig {

    /**
     * AdMost hoster remote config
     */
    companion object {

        /**
         * Get boolean value, or null when the key has no value
         * (reading with two different defaults only agrees for a stored value)
         */
        @Keep
        @JvmStatic
        fun getBoolean(key: String): Boolean? {
            val true1 = admost.sdk.base.AdMostRemoteConfig.getInstance().getBoolean(key, false)
            val true2 = admost.sdk.base.AdMostRemoteConfig.getInstance().getBoolean(key, true)
            return if (true1 == true2) true1 else null
        }

        /**
         * Get long value, or null when the key has no value
         */
        @Keep
        @JvmStatic
        fun getLong(key: String): Long? {
            // Two different probe defaults tell a stored value from a missing one. A stored -1
            // still reads -1 twice, so it is returned and not taken as missing.
            val long1 = admost.sdk.base.AdMostRemoteConfig.getInstance().getLong(key, -1)
            val long2 = admost.sdk.base.AdMostRemoteConfig.getInstance().getLong(key, -2)
            return if (long1 == long2) long1 else null
        }

        /**
         * Get string value
         */
        @Keep
        @JvmStatic
        fun getString(key: String): String? {
            // Null is passed as the default, so a missing key gives null.
            return admost.sdk.base.AdMostRemoteConfig.getInstance().getString(key, null)
        }
    }
}
