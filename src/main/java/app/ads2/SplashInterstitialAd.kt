/*
 * The interstitial version of the splash flow. In debuggable builds it rejects keys that contain
 * "app_open" or "appopen". It reads an optional remote timeout and passes the next activity class
 * straight to showInterstitial. As with the app-open version, splash finishing is tied to the
 * loader callback and, for an InterstitialAd result, to presentation.
 */
package app.ads2

import androidx.activity.ComponentActivity
import adloader.SplashAdLoader
import app.core.RemoteConfigHelper
import app.core.isAppDebuggable

class SplashInterstitialAd(
    private val adManager: BaseAdManager,
    private val timeoutKey: String?
) : SplashAdLoader() {

    override fun show(activity: ComponentActivity, enableKey: String, nextActivity: Class<*>) {
        if (activity.isAppDebuggable()) {
            val key = adManager.key.lowercase()
            if (key.contains("app_open") || key.contains("appopen"))
                throw IllegalArgumentException("Used Interstitial ad for Splash but an AppOpen Id was given.")
        }

        // A remote value of 0 is treated the same as a missing key.
        val timeout = timeoutKey?.let { RemoteConfigHelper.getLong(it) }?.takeIf { it != 0L }
        adManager.showInterstitial(activity, activity, enableKey, timeout, "splash", nextActivity)
        // A null is passed as the third argument here, unlike in the app-open call; finishSplash
        // is wired both here and on present.
        val loadResult = adManager.getInterstitialLoader(activity, enableKey, null) { finishSplash() }
        (loadResult as? InterstitialAd)?.setOnPresent { finishSplash() }
    }
}
