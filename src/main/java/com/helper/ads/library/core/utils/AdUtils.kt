package com.helper.ads.library.core.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.core.isAppDebuggable
import app.core.parseColorOrNull

/**
 * Checks the library makes before it shows or styles an ad.
 */
object AdUtils {
    /**
     * An activity that is neither finishing nor destroyed; any other context is not valid.
     */
    fun isActivityValid(context: Context?): Boolean =
        context is Activity && !context.isFinishing && !context.isDestroyed

    fun isActivityAlive(context: Context?): Boolean = app.core.isActivityAlive(context as? Activity)

    /**
     * Debuggable builds count as test devices, so they use the networks' test ids.
     */
    fun isTestDevice(context: Context): Boolean = context.isAppDebuggable()

    fun isPlayStoreAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.android.vending", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The colour the remote key holds ("#RRGGBB"), or null when it holds none.
     */
    fun getColor(key: String?): Int? = parseColorOrNull(key)

    fun getRemoteColor(key: String?): Int? = parseColorOrNull(key)

    fun canShowAds(context: Context): Boolean {
        CoreSharedPreferences.tryInit(context)
        return !CoreSharedPreferences.purchaseIsActive && isActivityValid(context)
    }
}
