package com.helper.ads.library.core.utils

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.helper.ads.library.core.item.AdKey
import com.helper.ads.library.core.item.AdLoad
import com.helper.ads.library.core.item.NativeAd

/**
 * An activity that places the module screens' ads (older generation of the ad library).
 */
interface AdsHost {
    fun getInterstitialAdKey(): AdKey

    fun loadBottomAd(activity: Activity, container: LinearLayout?, adUnit: String?, onAdResult: ((AdLoad.Result) -> Unit)?)

    fun loadNativeAd(activity: Activity, container: LinearLayout?, adSize: NativeAd.Type, adUnit: String?, onAdResult: ((AdLoad.Result) -> Unit)?)

    fun loadTopAd(activity: Activity, container: LinearLayout?, adUnit: String?, onAdResult: ((AdLoad.Result) -> Unit)?)

    /**
     * True when the host showed the interstitial itself; by default it leaves it to the caller.
     */
    fun handleInterstitial(activity: Activity, owner: LifecycleOwner, adUnit: String?, onImpression: Runnable?): Boolean = false
}
