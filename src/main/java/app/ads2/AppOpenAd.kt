/*
 * Fixes an AdPresenter for one ad unit to the app-open format with a 30-second timeout.
 */
package app.ads2

import adapi.AppOpenAdSpec

abstract class AppOpenAd(adUnitId: String) : AdPresenter(adUnitId), AppOpenAdSpec {

    override val format = InjectorTarget.APP_OPEN

    override val timeoutSeconds = 30L
}
