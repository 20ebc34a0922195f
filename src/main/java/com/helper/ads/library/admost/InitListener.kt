/*
 * Adapts AdMost's init callbacks to the factory's result lambda and logs each outcome: success
 * maps to AdResult.Success, and failure wraps the SDK error code in an AdError with no cause.
 */
package com.helper.ads.library.admost

import admost.sdk.listener.AdMostInitListener
import aderrors.AdError
import adfactory.AdFactory
import logging.Logger

class InitListener(private val sdkName: String, private val onResult: (AdFactory.AdResult) -> Unit) : AdMostInitListener {
    override fun onInitCompleted() {
        Logger.log("ADMOST", "ADMOST $sdkName sdk init success")
        onResult.invoke( AdFactory.AdResult.Success)
    }

    override fun onInitFailed(errorCode: Int) {
        Logger.logError("ADMOST", "ADMOST $sdkName sdk init fail with $errorCode code")
        val adError = AdError("ADMOST", errorCode, null)
        onResult.invoke( AdFactory.AdResult.Failure(adError))
    }
}
