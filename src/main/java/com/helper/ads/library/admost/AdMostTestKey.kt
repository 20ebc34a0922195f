/*
 * Supplies fixed AdMost test ad unit ids for each format and ignores the real id passed in. Banner
 * and MRec share one id, while interstitial, rewarded and app open share another.
 */
package com.helper.ads.library.admost

import app.config.AdUnitTestKeys
import androidx.annotation.Keep

@Keep
class AdMostTestKey : AdUnitTestKeys() {

    override fun getBannerTestId(realAdUnitId: String): String {
        return "86644357-21d0-45a4-906a-37262461df65"
    }

    override fun getInterstitialTestId(realAdUnitId: String): String {
        return "f99e409b-f9ab-4a2e-aa9a-4d143e6809ae"
    }

    override fun getNativeTestId(realAdUnitId: String): String {
        return "0155f3d0-5de1-4b10-a48e-8d1d069436b9"
    }

    override fun getMRecTestId(realAdUnitId: String): String {
        return "86644357-21d0-45a4-906a-37262461df65"
    }

    override fun getRewardedTestIt(realAdUnitId: String): String {
        return "f99e409b-f9ab-4a2e-aa9a-4d143e6809ae"
    }

    override fun getAppOpenTestId(realAdUnitId: String): String {
        return "f99e409b-f9ab-4a2e-aa9a-4d143e6809ae"
    }
}
