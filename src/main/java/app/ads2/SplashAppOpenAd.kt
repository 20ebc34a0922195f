/*
 * Shows an app-open ad on the splash screen and then moves to the given activity. In debuggable
 * builds it first rejects a manager key that contains "inters". The timeout comes from remote
 * config only when a key is given. Splash finishing is tied both to the loader callback and, for
 * an AppOpenAd result, to the moment the ad is presented.
 */
package app.ads2

import android.content.Intent
import androidx.activity.ComponentActivity
import adloader.SplashAdLoader
import app.core.RemoteConfigHelper
import app.core.isAppDebuggable

class SplashAppOpenAd(
    private val adManager: BaseAdManager,
    private val timeoutKey: String?
) : SplashAdLoader() {

    override fun show(activity: ComponentActivity, enableKey: String, nextActivity: Class<*>) {
        // The key is checked only in debuggable builds, so a release build with a mismatched key
        // goes ahead.
        if (activity.isAppDebuggable()) {
            val key = adManager.key.lowercase()
            if (key.contains("inters")) throw IllegalArgumentException("Used AppOpen ad for Splash but an Interstitial Id was given.")
        }

        // A remote value of 0, like a null key, becomes null.
        val timeout = timeoutKey?.let { RemoteConfigHelper.getLong(it).takeIf { v -> v != 0L } }
        // The lambda is what moves on to the next activity once showAppOpen has finished with the
        // ad.
        adManager.showAppOpen(activity, activity, enableKey, timeout, "splash") { startNextActivity(activity, nextActivity) }
        val loadResult = adManager.getAppOpenLoader(activity, enableKey) { finishSplash() }
        (loadResult as? AppOpenAd)?.setOnPresent { finishSplash() }
    }

    private fun startNextActivity(activity: ComponentActivity, destinationClass: Class<*>) {
        // Extras from the splash intent are copied over, so launch data reaches the next activity.
        val intent = Intent(activity, destinationClass).apply {
            activity.intent.extras?.let { extras -> putExtras(extras) }
        }
        activity.startActivity(intent)
        // The splash activity is finished after the launch so that back navigation does not return
        // to it.
        activity.finish()
    }
}
