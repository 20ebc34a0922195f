/*
 * Supplies AppLovin test ad unit IDs; every method returns the real unit ID unchanged, so test
 * mode requests the same units.
 */
package com.library.libraryapplovin

import androidx.annotation.Keep
import app.config.AdUnitTestKeys

@Keep
internal class AppLovinTestKeys : AdUnitTestKeys() {

    override fun getInterstitialTestId(realAdUnitId: String) = realAdUnitId

    override fun getAppOpenTestId(realAdUnitId: String) = realAdUnitId

    override fun getBannerTestId(realAdUnitId: String): String {
        return realAdUnitId
    }

    override fun getMRecTestId(realAdUnitId: String): String {
        return realAdUnitId
    }

    override fun getNativeTestId(realAdUnitId: String): String {
        return realAdUnitId
    }

    override fun getRewardedTestIt(realAdUnitId: String): String {
        return realAdUnitId
    }
}
