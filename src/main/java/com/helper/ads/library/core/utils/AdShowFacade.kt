/*
 * Gates interstitial, native and banner requests and forwards the ones that pass to one registered
 * AdHost. Both interstitial calls check in a fixed order: SDK initialized, no active purchase, key
 * enabled in remote config, host present. Each failed check runs the close callback so the
 * caller's flow continues. The host is set by registerObserver or HostAttacher.attach and is
 * shared by every call. When the host does not report an interstitial as handled, the call falls
 * back to the host's ad settings.
 */
package com.helper.ads.library.core.utils

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdTypes
import app.core.AdAnalyticsEvent
import app.core.AdHost
import app.core.AdsSdkState
import app.core.RemoteConfigHelper
import ads.AdsLogger
import app.manager.AdManager
import androidx.lifecycle.DefaultLifecycleObserver

abstract class AdShowFacade {

    companion object {

        /**
         * Process-wide host read by every show and load call; the last registration wins, and
         * while it is null nothing is shown.
         */
        private var adHost: AdHost? = null

        fun showInterstitial(activity: Activity, lifecycleOwner: LifecycleOwner, adKey: String?, tag: String?, onClose: Runnable?) {
            // Before the ad network is up nothing is shown, and the caller's flow goes on.
            if (!AdsSdkState.isInitialized()){
                onClose?.run()
                return
            }

            if (isPurchaseActive(activity)){
                AdAnalyticsEvent(tag).logPurchaseActive()
                onClose?.run()
                return
            }

            if (!isAdEnabled(adKey)) {
                onClose?.run()
                return
            }

            AdsLogger.logDebug("CALLBACK", "showInterstitial Send to Observer with ${tag?.let { "$it tag" } ?: ""}")
            if (adHost == null) {
                onClose?.run()
                return
            }

            // Only a result of true counts as handled; false or null falls through to the ad
            // settings' showIfEnabled.
            if (adHost?.tryShowAd(activity, lifecycleOwner, adKey, tag, true, onClose) != true) {
                AdsLogger.logDebug("CALLBACK", "showInterstitial observer not handled, showing default function with ${tag?.let { "$it tag" } ?: ""}")
                adHost?.getAdSettings()?.showIfEnabled(activity, adKey, tag, onClose)
            }
        }

        /**
         * Runs CoreSharedPreferences.tryInit with the given context before reading
         * purchaseIsActive; a true result is also logged.
         */
        fun isPurchaseActive(context: Context): Boolean {
            CoreSharedPreferences.tryInit(context)
            val purchaseActive: Boolean =
                CoreSharedPreferences.purchaseIsActive
            if (purchaseActive) {
                AdsLogger.logDebug("CALLBACK", "not handled cause is Purchase active")
            }
            return purchaseActive
        }


        /**
         * Hands straight to the host's showBanner with no purchase or key check; with no host
         * registered, nothing happens and observer is never called.
         */
        fun loadBanner(activity: Activity, bannerContainer: LinearLayout, value: String?, observer: ((Boolean) -> Unit)?) {
            adHost?.showBanner(activity, bannerContainer, value, observer)
        }

        /**
         * Returns without calling observer when a purchase is active or the key is disabled, so
         * callers cannot rely on a callback in those cases.
         */
        fun loadNativeAd(activity: Activity, adContainer: LinearLayout, adType: AdTypes.AdType, key: String?, observer: ((Boolean) -> Unit)?) {
            if (isPurchaseActive(activity)) {
                return
            }
            if (!isAdEnabled(key)) {
                return
            }

            AdsLogger.logDebug("CALLBACK", "loadNative ${adType.name} Send to Observer")
            adHost?.showNativeAd(activity, adContainer, adType,  key, observer)
        }
        /**
         * Same gates as loadNativeAd, then the host's loadBanner rather than the showBanner used
         * by loadBanner.
         */
        fun loadTopBanner(activity: Activity, container: LinearLayout, value: String?, observer: ((Boolean) -> Unit)?) {
            if (isPurchaseActive(activity)){
                return
            }
            if (!isAdEnabled(value)) {
                return
            }
            AdsLogger.logDebug("CALLBACK", "loadTopBanner Send to Observer")
            adHost?.loadBanner(activity, container, value, observer)
        }
        /**
         * Replaces any earlier host; the lifecycle cleanup is added only by HostAttacher.attach.
         */
        fun registerObserver(observer: AdHost) {
            adHost = observer
        }

        /**
         * attach(host) registers the host; a host with a lifecycle is dropped again when it is
         * destroyed, unless another host has replaced it.
         */
        val helper = HostAttacher()

        class HostAttacher {
            fun attach(host: AdHost) {
                registerObserver(host)
                (host as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        if (adHost === host) adHost = null
                    }
                })
            }
        }

        /**
         * Null or shorter than three characters is rejected before any lookup; e.g. "ab" fails,
         * while "abc" goes on to RemoteConfigHelper.getBoolean, and only true there enables the
         * ad.
         */
        fun isAdEnabled(key: String?): Boolean {
            if (key == null) {
                return false
            }
            if (key.length < 3) {
                AdsLogger.logError("CALLBACK", "Ad enable key is not valid key: $key")
                return false
            }

            if (!RemoteConfigHelper.getBoolean(key)) {
                AdsLogger.logError("CALLBACK", "Ad is not showing cause $key is false")
                return false
            }
            return true
        }

        /**
         * Same gates and host hand-off as showInterstitial, but also logs a disabled-ad event,
         * passes false instead of true to tryShowAd and falls back to showWithFrequency.
         */
        fun showPreloadedInterstitial(activity: Activity, lifecycleOwner: LifecycleOwner, adKey: String?, tag: String?, onClose: Runnable?) {
            val adManager = AdManager.getInstance()
            // The wrapper is chosen once, before any gate. When the manager is enabled and ready,
            // every exit runs the caller's onClose and then refresh(0, true); this covers blocked,
            // no host or ad closed.
            val onCloseCallback = if (adManager.isEnabled() && adManager.isReady()) {
                Runnable {
                    onClose?.run()
                    AdManager.getInstance().refresh(0, true)
                }
            } else {
                onClose
            }
            if (!AdsSdkState.isInitialized()){
                onCloseCallback?.run()
                return
            }

            if (isPurchaseActive(activity)){
                AdAnalyticsEvent(tag).logPurchaseActive()
                onCloseCallback?.run()
                return
            }

            if (!isAdEnabled(adKey)) {
                AdAnalyticsEvent(tag).logAdDisabled()
                onCloseCallback?.run()
                return
            }

            AdsLogger.logDebug("CALLBACK", "showInterstitial Send to Observer with ${tag?.let { "$it tag" } ?: ""}")
            if (adHost == null) {
                onCloseCallback?.run()
                return
            }

            if (adHost?.tryShowAd(activity, lifecycleOwner, adKey, tag, false, onCloseCallback) != true) {
                AdsLogger.logDebug("CALLBACK", "showInterstitial observer not handled, showing default function with ${tag?.let { "$it tag" } ?: ""}")
                // showWithFrequency gets a non-null Runnable, so a missing callback becomes an
                // empty one.
                adHost?.getAdSettings()?.showWithFrequency(activity, null, adKey, tag, onCloseCallback ?: Runnable { })
            }
        }


    }
}
