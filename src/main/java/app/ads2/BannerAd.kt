/*
 * Ties a BaseAdContainer for one ad unit to the banner format.
 */
package app.ads2

import adapi.BannerAdContainer

abstract class BannerAd(adUnitId: String) : BaseAdContainer(adUnitId), BannerAdContainer {

    override val format = InjectorTarget.BANNER
}
