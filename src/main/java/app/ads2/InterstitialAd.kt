/*
 * Sets the interstitial format and a 15-second load timeout, and turns on showAfterLoad at
 * construction.
 */
package app.ads2

import adapi.InterstitialContract

abstract class InterstitialAd(adUnitId: String) : AdPresenter(adUnitId), InterstitialContract {
    override val format = InjectorTarget.INTERSTITIAL

    init {
        setShowAfterLoad(true)
    }

    override val timeoutSeconds = 15L
}
