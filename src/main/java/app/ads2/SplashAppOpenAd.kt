package app.ads2

import android.content.Intent
import androidx.activity.ComponentActivity
import adloader.SplashAdLoader
import app.core.RemoteConfigHelper
import app.core.isAppDebuggable

class SplashAppOpenAd(
    private val adRemoteKey: BaseAdManager,
    private val adUnitId: String?
) : SplashAdLoader() {

    override fun show(activity: ComponentActivity, enableKey: String, nextActivity: Class<*>) {
        // Debug builds only: any key containing "inters", in any case, fails fast.
        if (activity.isAppDebuggable()) {
            val key = adRemoteKey.key.lowercase()
            if (key.contains("inters")) throw IllegalArgumentException("Used AppOpen ad for Splash but an Interstitial Id was given.")
        }

        // A remote value of 0, like a null unit id, becomes null.
        val adId = adUnitId?.let { RemoteConfigHelper.getLong(it).takeIf { v -> v != 0L } }
        // Moves on to the next activity when the ad flow completes.
        adRemoteKey.showAppOpen(activity, activity, enableKey, adId, "splash") { startNextActivity(activity, nextActivity) }
        val loadResult = adRemoteKey.getAppOpenLoader(activity, enableKey) { finishSplash() }
        (loadResult as? AppOpenAd)?.setOnPresent { finishSplash() }
    }

    /**
     * Carries the splash intent's extras forward and finishes the splash, so Back does not return
     * to it.
     */
    private fun startNextActivity(activity: ComponentActivity, destinationClass: Class<*>) {
        val intent = Intent(activity, destinationClass).apply {
            activity.intent.extras?.let { extras -> putExtras(extras) }
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
