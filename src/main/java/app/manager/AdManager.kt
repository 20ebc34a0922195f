package app.manager

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdViewStyler
import app.loader.AppOpenLoader
import app.loader.InterstitialLoader
import app.loader.NativeBinder
import app.loader.NativeLoader

/**
 * Hands out one loader per ad unit. No ad network delivers ads in this build (the network SDKs
 * are stand-ins), so every loader reports no fill and runs the caller's end callback at once.
 */
class AdManager private constructor() {
    private val loaders = HashMap<String, NoFillLoader>()

    fun getAppOpenLoader(adUnitId: String): AppOpenLoader = loader(adUnitId)

    fun getInterstitialLoader(adUnitId: String): InterstitialLoader = loader(adUnitId)

    fun getNativeLoader(adUnitId: String, binder: NativeBinder): NativeLoader = loader(adUnitId)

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

    private fun loader(adUnitId: String) = synchronized(loaders) { loaders.getOrPut(adUnitId) { NoFillLoader() } }

    private class NoFillLoader : AppOpenLoader, InterstitialLoader, NativeLoader {
        override fun show(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, lifecycleAware: Boolean, onLoaded: (Boolean) -> Unit) {
            onLoaded(false)
        }

        override fun showDefault(activity: Activity, tag: String?, onEnd: Runnable?) {
            onEnd?.run()
        }

        override fun showFrequency(activity: Activity, range: Long, tag: String?, onEnd: Runnable?) {
            onEnd?.run()
        }

        override fun show(activity: Activity, isEnabled: () -> Boolean, container: LinearLayout?, styleBuilder: (AdViewStyler.Builder.() -> Unit)?) {}
    }

    companion object {
        private val shared by lazy { AdManager() }

        fun getInstance(): AdManager = shared
    }
}
