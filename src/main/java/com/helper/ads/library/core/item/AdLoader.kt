package com.helper.ads.library.core.item

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.core.AdsSdkState
import nativead.NativeAdSize

/**
 * An ad unit of the older ad library, named by the remote config key holding its id. It shows an
 * interstitial or loads a native ad through the ad manager of the current network (adunit.AdManager);
 * without a network nothing loads and the callers go on.
 */
class AdLoader(key: String) {
    private val manager = adunit.AdManager(key)

    /**
     * Loads the interstitial and shows it when enableKey is on. onEnd runs when it closes, or at
     * once when none is shown.
     */
    fun show(activity: Activity, lifecycleOwner: LifecycleOwner, enableKey: String?, onEnd: Runnable?) {
        if (!AdsSdkState.isReady()) {
            onEnd?.run()
            return
        }
        // Without an ad unit the manager has already run onEnd.
        val loader = manager.getInterstitialLoader(activity, enableKey, onClosed = onEnd) ?: return
        loader.loadAd(activity, lifecycleOwner, manager.getInterstitialTimeout(), true) { loaded ->
            if (loaded && manager.isAdEnabled(enableKey)) loader.showAd(activity, enableKey, onEnd)
            else onEnd?.run()
        }
    }

    /**
     * Loads a native ad of the given size into the container when enableKey is on. The ad views
     * take the action button colour of the config as their accent.
     */
    fun loadNative(
        activity: Activity,
        container: LinearLayout?,
        size: NativeAdSize,
        enableKey: String?,
        config: NativeAdConfig.NativeAdConfigBuilder.() -> Unit
    ) {
        val look = NativeAdConfig.NativeAdConfigBuilder().apply(config).build()
        manager.loadNative(activity, container, size.binder, enableKey) { setAccentTint(look.buttonColor) }
    }
}
