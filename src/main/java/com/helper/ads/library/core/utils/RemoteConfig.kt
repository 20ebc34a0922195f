package com.helper.ads.library.core.utils

import app.core.RemoteConfigHelper

/**
 * The library's reads of remote config, through the app's RemoteConfigHelper.
 */
object RemoteConfig {
    fun getLong(key: String): Long = RemoteConfigHelper.getLong(key)

    fun getBoolean(key: String): Boolean = RemoteConfigHelper.getBoolean(key)

    fun getString(key: String): String = RemoteConfigHelper.getString(key)

    /**
     * The local default for the key, whatever remote config holds; "" when there is none.
     */
    fun getDefaultString(key: String): String = RemoteConfigHelper.getDefaultString(key)
}
