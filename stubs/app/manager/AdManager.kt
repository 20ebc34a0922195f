/*
 * Stand-in for the ad networks behind the app's ad manager (their SDKs are not served, see README):
 * hands out one ad object per ad unit. No ad network delivers ads here, so every request ends in no
 * fill: loads report false and shows just run the caller's dismiss callback.
 */
package app.manager

import ads.AdsHolder
import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import app.ads2.AdViewStyler
import app.ads2.AppOpenAd
import app.ads2.InterstitialAd
import app.ads3.AdState
import app.loader.NativeBinder
import app.loader.NativeLoader

class AdManager private constructor() {
    private val appOpenAds = HashMap<String, AppOpenAd>()
    private val interstitials = HashMap<String, InterstitialAd>()

    fun getAppOpenLoader(adUnitId: String): AppOpenAd =
        synchronized(appOpenAds) { appOpenAds.getOrPut(adUnitId) { NoFillAppOpenAd(adUnitId) } }

    fun getInterstitialLoader(adUnitId: String): InterstitialAd =
        synchronized(interstitials) { interstitials.getOrPut(adUnitId) { NoFillInterstitialAd(adUnitId) } }

    fun getNativeLoader(adUnitId: String, binder: NativeBinder): NativeLoader = NoFillNativeLoader

    /**
     * Starts a launch afresh: ad objects of an earlier launch in this process are dropped.
     */
    fun prepare() {
        synchronized(appOpenAds) { appOpenAds.clear() }
        synchronized(interstitials) { interstitials.clear() }
    }

    /**
     * Restarts the frequency count of every interstitial, so the next request may show.
     */
    fun clearClickFreq() {
        synchronized(interstitials) { interstitials.values.forEach { it.resetRequestCount() } }
    }

    /**
     * Opens the ad network's mediation debugger (debug builds).
     */
    fun showMediationDebugger(context: Context) = AdsHolder.getInstance().showDebuggerPanel(context)

    /**
     * Whether a preloaded interstitial is kept; with no fill there never is one.
     */
    fun isEnabled(): Boolean = false

    fun isReady(): Boolean = false

    /**
     * Loads the preloaded interstitial again after delaySeconds; nothing to load without a network.
     */
    fun refresh(delaySeconds: Int, force: Boolean) {}

    /** Shows or hides the ads on screen; with no fill none are shown, so there is nothing to change. */
    fun setAdsVisibility(visibility: Int, force: Boolean) {}

    private class NoFillAppOpenAd(adUnitId: String) : AppOpenAd(adUnitId) {
        override fun requestAd(activity: Activity) = updateState(AdState.Failed<Any>(IllegalStateException(NO_FILL)))
        override fun onAdResult(result: Any?) {}
        override fun presentAd(adState: AdState.Ready<*>, activity: Activity, placement: String?, onDismiss: () -> Unit) = onDismiss()
    }

    private class NoFillInterstitialAd(adUnitId: String) : InterstitialAd(adUnitId) {
        override fun requestAd(activity: Activity) = updateState(AdState.Failed<Any>(IllegalStateException(NO_FILL)))
        override fun onAdResult(result: Any?) {}
        override fun presentAd(adState: AdState.Ready<*>, activity: Activity, placement: String?, onDismiss: () -> Unit) = onDismiss()
    }

    private object NoFillNativeLoader : NativeLoader {
        override fun show(activity: Activity, isEnabled: () -> Boolean, container: LinearLayout?, styleBuilder: (AdViewStyler.Builder.() -> Unit)?) {}
    }

    companion object {
        private const val NO_FILL = "no fill: no ad network in this build"
        private val shared by lazy { AdManager() }

        fun getInstance(): AdManager = shared
    }
}
