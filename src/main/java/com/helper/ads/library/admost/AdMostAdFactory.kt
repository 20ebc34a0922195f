/*
 * Builds AdMost ads for each format and starts the AdMost SDK with an app id read from remote
 * config. Consent handling uses either the Google consent dialog helper or the AdMost privacy
 * listener, chosen by the google_consent_dialog remote flag. initNetwork reports its outcome
 * through the result callback by way of InitListener.
 */
package com.helper.ads.library.admost

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admostads.AppOpenAd
import admostads.BannerAd
import admostads.InterstitialAd
import admostads.NativeAd
import admostads.RewardedAd
import aderrors.AdError
import adfactory.AdFactory
import adformats.NativeAdSize
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import billing.SubscriptionData
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.CpmListener
import com.helper.ads.library.core.utils.RemoteConfig
import com.helper.ads.library.core.utils.UserConsent
import consent.ConsentDialogHelper
import logging.Logger

@Keep
class AdMostAdFactory : AdFactory() {

    override fun canRequestAds(flag: Boolean) {
        AdMost.getInstance().setCanRequestAds(flag)
    }

    override fun createInterstitial(adUnitId: String): InterstitialAd {
        return InterstitialAd(adUnitId)
    }

    override fun createNative(adUnitId: String, binder: NativeAdSize): NativeAd? {
        return NativeAd(adUnitId, binder)
    }

    /**
     * AdMost produces no MRec format, so callers always get null here.
     */
    override fun createMRec(adUnitId: String): Nothing? {
        return null
    }

    override fun createBanner(adUnitId: String): BannerAd {
        return BannerAd(adUnitId)
    }

    override fun createRewarded(adUnitId: String): RewardedAd {
        return RewardedAd(adUnitId)
    }

    override fun createAppOpen(adUnitId: String): AppOpenAd? {
        return AppOpenAd(adUnitId)
    }

    fun onSubscription(data: SubscriptionData, tag: String) {
        // The event id joins the tag and the stored app open count, so tag "sub" with a count of 3
        // gives "sub_3".
        val eventId = "${tag}_${CoreSharedPreferences.appOpenCount}"
        AdMost.getInstance().onPurchased(
            data.transactionId,
            eventId,
            data.getCurrency(),
            data.getPrice(),
            data.getOriginalJson(),
            data.getSignature()
        )
    }

    override fun initNetwork(
        activity: Activity,
        result: (AdFactory.AdResult) -> Unit,
    ) {
        // The app id is read from remote config first; on a device that is not a test device, a
        // blank value falls back to the remote config default for the same key.
        var appId = RemoteConfig.getString("admost_app_id")


        if (AdUtils.isTestDevice(activity)) {
            if (appId.isBlank()) throw IllegalArgumentException("AppId is null but for AdMost cannot be null")
            else {
                // Test devices always use the AdMost test app id
                appId = "6cc8e89a-b52a-4e9a-bb8c-579f7ec538fe"
            }
        } else if (appId.isBlank()) appId = RemoteConfig.getDefaultString("admost_app_id")

        // This check and the ones above run before the try block, so their exceptions reach the
        // caller instead of the result callback.
        if (activity.application !is CpmListener) throw IllegalArgumentException("App should implement CpmListener")

        try {
            val configBuilder = AdMostConfiguration.Builder(activity, appId)
            // Consent is set on the builder only when UserConsent returns a non-null value;
            // otherwise the SDK is configured without it.
            UserConsent(activity).getConsent()?.let { gdpr ->
                configBuilder.setUserConsent(gdpr)
            }
            Logger.log("ADMOST", "Init waiting $appId")
            // InitListener receives the app id as its name, so its logs show which id was used.
            AdMost.getInstance().init(configBuilder.build(), InitListener(appId, result))

        } catch (e: Exception) {
            // Any exception while building the configuration or starting init becomes a Failure
            // with code -1 that carries the exception.
            result.invoke(AdFactory.AdResult.Failure(AdError("ADMOST", -1, e)))
        }

    }


    override fun initAdMost(activity: Activity, result: (AdFactory.AdResult) -> Unit) {

    }

    override fun requireConsent(activity: Activity, require: (Boolean) -> Unit) {
        when {
            CoreSharedPreferences.purchaseIsActive -> require(false)

            RemoteConfig.getBoolean("google_consent_dialog") -> {
                ConsentDialogHelper.requireConsent(activity, require)
            }

            else -> {
                // The AdMost listener reports consent as required only when the status is non-null
                // and not "None".
                AdMost.getInstance()
                    .setPrivacyConsentListener(activity) { consentStatus ->
                        require(consentStatus != null && consentStatus != "None")
                    }
            }
        }

    }

    override fun showConsentDialog(
        activity: Activity,
        isPrivacy: Boolean,
        onCompleted: (Boolean) -> Unit,
    ) {
        when {

            RemoteConfig.getBoolean("google_consent_dialog") -> {
                ConsentDialogHelper.showConsentDialog(activity, isPrivacy, onCompleted)
            }

            else -> {
                // When consent is already stored as true and this is not the privacy entry point,
                // the dialog is skipped and onCompleted gets false.
                if (UserConsent(activity).getConsent() == true && !isPrivacy) onCompleted(false)
                else {
                    // onCompleted gets false only for a non-privacy call on a non-test device with
                    // a null or "None" status, so a privacy call always gets true.
                    AdMost.getInstance()
                        .setPrivacyConsentListener(activity) { consentStatus ->
                            if (!isPrivacy && !AdUtils.isTestDevice(activity) && (consentStatus == null || consentStatus == "None")) onCompleted(
                                false
                            )
                            else onCompleted(true)
                        }
                }
            }
        }

    }

    override fun showDebuggerPanel(context: Context) {}

}
