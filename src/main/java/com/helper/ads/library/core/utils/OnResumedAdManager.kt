package com.helper.ads.library.core.utils

/**
 * Shows the ad that covers the app when it comes back to the foreground.
 */
fun interface OnResumedAdManager {
    fun showAd()
}
