package app.ads2

import androidx.activity.ComponentActivity
import adloader.SplashAdLoader
import app.core.RemoteConfigHelper
import app.core.isAppDebuggable

class SplashInterstitialAd(
    private val adRemoteKey: BaseAdManager,
    private val adUnitId: String?
) : SplashAdLoader() {

    override fun show(activity: ComponentActivity, enableKey: String, nextActivity: Class<*>) {
        if (activity.isAppDebuggable()) {
            val key = adRemoteKey.key.lowercase()
            // Both spellings of an app-open key are rejected, in debug builds only.
            if (key.contains("app_open") || key.contains("appopen"))
                throw IllegalArgumentException("Used Interstitial ad for Splash but an AppOpen Id was given.")
        }

        // A remote value of 0 is treated the same as a missing unit id.
        val adId = adUnitId?.let { RemoteConfigHelper.getLong(it) }?.takeIf { it != 0L }
        adRemoteKey.showInterstitial(activity, activity, enableKey, adId, "splash", nextActivity)
        val loadResult = adRemoteKey.getInterstitialLoader(activity, enableKey, null) { finishSplash() }
        (loadResult as? InterstitialAd)?.setOnPresent { finishSplash() }
    }
}
