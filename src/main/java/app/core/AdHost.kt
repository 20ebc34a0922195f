package app.core

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdTypes
import app.ads2.BaseAdManager

interface AdHost {
    fun getAdSettings(): BaseAdManager

    /**
     * The default does nothing and never invokes callback.
     */
    fun loadBanner(
        activity: Activity,
        wrapper: LinearLayout,
        adUnit: String?,
        callback: ((Boolean) -> Unit)?
    ) {
    }

    /**
     * @return true if showing an ad and false if not showing an ad
     */
    fun tryShowAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        position: String?,
        adUnitSetting: String?,
        showOpenAd: Boolean,
        onContinue: Runnable?
    ): Boolean {
        // By default nothing is shown and onContinue is never run, so callers must continue on
        // false themselves.
        return false
    }

    /**
     * @param container is the view that will host the banner
     * @param type is the ad type loaded
     * @param adUnit is the ad unit to use to select unit from config
     * @param callback when done loading
     */
    fun showNativeAd(
        activity: Activity,
        container: LinearLayout?,
        type: AdTypes.AdType,
        adUnit: String?,
        callback: ((Boolean) -> Unit)?
    )

    /**
     * The default does nothing and never invokes callback.
     */
    fun showBanner(
        activity: Activity,
        anchor: LinearLayout?,
        adUnit: String?,
        callback: ((Boolean) -> Unit)?
    ) {
    }
}
