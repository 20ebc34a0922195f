/*
 * Connects the app's ad layer to AppLovin MAX and AdMost. It starts each SDK from remote-config
 * keys, turns consent answers into SDK privacy flags and builds a new ad object for each format on
 * request. Start-up reports through an InitResult callback. initNetwork wraps the AppLovin start
 * with analytics events and, on success, ties the Adjust advertising ID to both the SDK and
 * analytics.
 */
package com.library.libraryapplovin

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.adjust.sdk.Adjust
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.helper.ads.library.core.utils.CoreSharedPreferences
import eh.AppLovinAppOpenAd
import eh.AppLovinBannerAd
import eh.AppLovinInterstitialAd
import eh.AppLovinMRecAd
import eh.AppLovinNativeAd
import eh.AppLovinRewardedAd
import app.analytics2.getAnalytics
import ads.AdsLogger
import consent.ConsentManager
import ads.error.AdInitException
import ne.AdFactory
import ne.AdFactory.InitResult
import oe.NativeAdBinder
import app.extensions.Analytics
import we.AdData
import java.util.UUID
import app.core.CpmListener
import app.core.ConsentStore
import app.core.RemoteConfigHelper
import app.core.isAppDebuggable

@Keep
internal class AppLovinAdFactory : AdFactory() {

    /**
     * Passes the flag straight to AppLovin's has-user-consent privacy setting; nothing is stored
     * here.
     */
    override fun canRequestAds(consent: Boolean) {
        AppLovinPrivacySettings.setHasUserConsent(consent)
    }

    /**
     * Called only from initNetwork, which adds the success and failure analytics events.
     */
    private fun initApplovin(
        activity: Activity, onResult: (InitResult) -> Unit
    ) {
        Analytics.getAnalytics().logEvent("APPLOVIN_INIT_START", null)
        val sdk = RemoteConfigHelper.getString("app_lovin_sdk_key")
        // A blank key reports Failure with code 1 and returns before the SDK is touched.
        if (sdk.isBlank()) {
            val isNotValidException = Exception("sdk key not valid")
            onResult(InitResult.Failure(AdInitException("APP_LOVIN", 1, isNotValidException)))
            return
        }
        val builder = AppLovinSdkInitializationConfiguration.builder(
            sdk, activity
        ).setMediationProvider("max")

        AppLovinSdk.getInstance(activity).apply {
            // Test devices are read only in debuggable builds. The remote value is split on ";"
            // and each entry that UUID.fromString rejects is dropped, so one bad entry followed by
            // one valid UUID gives a one-element list, and an all-invalid value gives an empty
            // list.
            if (activity.isAppDebuggable()) {
                val ids = RemoteConfigHelper.getString("app_lovin_test_device_ids")
                if (ids.isBlank().not()) {
                    builder.setTestDeviceAdvertisingIds(ids.split(";").mapNotNull {
                        try {
                            it.takeIf { id -> UUID.fromString(id) != null }
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }.toList())
                }
            }
            settings.setVerboseLogging(activity.isAppDebuggable())
            // Success is reported from the SDK's initialize completion callback; after the key
            // check this path has no Failure branch.
            initialize(builder.build()) {
                onResult(InitResult.Success)
            }
        }
    }

    override fun initAdMost(
        activity: Activity, result: (InitResult) -> Unit
    ) {
        // Debuggable builds use the fixed test app ID and skip remote config.
        val appId =
            if (activity.isAppDebuggable()) "ADMOST_TEST_APP_ID"
            else RemoteConfigHelper.getString("admost_app_id")
        // A blank app ID reports Failure with code 1 and makes no SDK call.
        if (appId.isBlank()) {
            result.invoke(InitResult.Failure(AdInitException("APP_LOVIN", 1, Exception("app id not valid"))))
            return
        }
        // An exception thrown while starting init maps to code -1 with the exception as its cause.
        // A failure reported later through onInitFailed carries the SDK's own error code and no
        // cause.
        try {
            AdMost.getInstance().init(
                AdMostConfiguration.Builder(activity, appId).build(), object : AdMostInitListener {
                    override fun onInitCompleted() {
                        AdsLogger.logDebug("APP_LOVIN", "Admost sdk init success")
                        result.invoke(InitResult.Success)
                    }

                    override fun onInitFailed(errorCode: Int) {
                        AdsLogger.logError("APP_LOVIN", "APP_LOVIN $appId sdk init fail with $errorCode code")
                        val isNotValidException = AdInitException("APP_LOVIN", errorCode, null)
                        result.invoke(InitResult.Failure(isNotValidException))
                    }
                })
        } catch (e: Exception) {
            result.invoke(InitResult.Failure(AdInitException("APP_LOVIN", -1, e)))
        }
    }

    override fun initNetwork(activity: Activity, result: (InitResult) -> Unit) {
        // Kotlin require throws IllegalArgumentException here, before any SDK call, when the
        // Application class does not implement CpmListener.
        require(activity.application is CpmListener) {
            "App should implement CpmListener"
        }
        AppLovinSdk.getInstance(activity).settings.isCreativeDebuggerEnabled = activity.isAppDebuggable()
        initApplovin(activity) {
            val eventName = if (it is InitResult.Success) "APPLOVIN_INIT_SUCCESS" else "APPLOVIN_INIT_FAIL"
            Analytics.getAnalytics().logEvent(eventName, null)
            if (it is InitResult.Success) {
                // The advertising ID arrives asynchronously. result is invoked right after the
                // request, so the user identifier may be set after the caller has already seen
                // Success.
                Adjust.getAdid {
                    AppLovinSdk.getInstance(activity).settings.setUserIdentifier(it)
                    Analytics.getAnalytics().setUserId(it)
                }
            }
            result(it)
        }
    }

    override fun showDebuggerPanel(context: Context) {
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    override fun requireConsent(activity: Activity, require: (Boolean) -> Unit) {
        // An active purchase returns false at once without asking ConsentManager.
        if (CoreSharedPreferences.purchaseIsActive) return require(false)
        ConsentManager.requestConsentInfo(activity, require)
    }

    override fun showConsentDialog(
        activity: Activity, consent: Boolean, onCompleted: (Boolean) -> Unit
    ) {
        // With the remote flag on, ConsentManager handles the consent form. Otherwise a stored
        // consent of true combined with consent false completes with false at once. In every other
        // case AdMost's privacy listener decides: in a non-debuggable build without consent, a
        // null or "None" answer gives false, and any other answer gives true.
        if (RemoteConfigHelper.getBoolean("google_consent_dialog")) {
            ConsentManager.gatherConsent(activity, consent, onCompleted)
        } else {
            if (ConsentStore(activity).consent == true && consent.not()) return onCompleted.invoke(
                false
            )
            AdMost.getInstance().setPrivacyConsentListener(activity) {
                if (!consent && !activity.isAppDebuggable() && (it == null || it == "None")) {
                    onCompleted(false)
                } else {
                    onCompleted(true)
                }
            }
        }
    }

    // The subscription is never reported; this method always throws.
    fun onSubscription(data: AdData, tag: String) {

        val imp = CoreSharedPreferences.appOpenCount
        val id_ = "${tag}_$imp"
        AdMost.getInstance()
        throw NullPointerException()
    }

    /**
     * Each create method builds a new ad object for the given unit ID; nothing is cached or
     * reused.
     */
    override fun createAppOpen(adUnitId: String) = AppLovinAppOpenAd(adUnitId)

    override fun createInterstitial(adUnitId: String) = AppLovinInterstitialAd(adUnitId)

    override fun createBanner(adUnitId: String) = AppLovinBannerAd(adUnitId)

    override fun createMRec(adUnitId: String) = AppLovinMRecAd(adUnitId)

    override fun createNative(adUnitId: String, binder: NativeAdBinder): AppLovinNativeAd {
        return AppLovinNativeAd(adUnitId, binder)
    }

    override fun createRewarded(adUnitId: String) = AppLovinRewardedAd(adUnitId)
}
