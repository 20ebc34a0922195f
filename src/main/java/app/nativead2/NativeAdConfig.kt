/*
 * Supplies the container, layout, height and view ids for the three native ad types by overriding
 * the AdTypes hooks, choosing per type with when expressions. Instances come from the companion
 * factories, each fixed to one type.
 */
package app.nativead2

import app.ads2.AdTypes
import app.resources.IdRes
import app.resources.LayoutRes

class NativeAdConfig(type: AdTypes.AdType) : AdTypes(type) {
    override fun getContainerId(type: AdTypes.AdType) = IdRes.ad_container

    /**
     * These when expressions have no else branch, so a new AdType value will not compile until
     * each per-type lookup handles it.
     */
    override fun getHeight(type: AdTypes.AdType) = when (type) {
        AdType.NATIVE_BANNER -> 70
        AdType.NATIVE_BANNER_LARGE -> 110
        AdType.NATIVE_LARGE -> 200
    }

    override fun getLayoutId(type: AdTypes.AdType) = when (type) {
        AdType.NATIVE_BANNER -> LayoutRes.telbelio_native_banner
        AdType.NATIVE_BANNER_LARGE -> LayoutRes.telbelio_native_banner_large
        AdType.NATIVE_LARGE -> LayoutRes.telbelio_native_large
    }

    override fun getAdOptionsViewId(): Int? = IdRes.ad_options

    /**
     * Only NATIVE_LARGE gets a media view id; both banner types return null.
     */
    override fun getMediaViewId(type: AdTypes.AdType) = when (type) {
        AdType.NATIVE_BANNER -> null
        AdType.NATIVE_BANNER_LARGE -> null
        AdType.NATIVE_LARGE -> IdRes.img_big
    }

    override fun getHeadlineViewId() = IdRes.txt_headline

    override fun getBodyViewId(): Int? = IdRes.txt_body

    override fun getCallToActionViewId() = IdRes.btn_downlaod

    override fun getIconViewId() = IdRes.helper_ad_icon

    companion object {
        /**
         * Each lambda builds a new config on every call instead of sharing one instance.
         */
        val bannerFactory = { NativeAdConfig(AdTypes.AdType.NATIVE_BANNER) }
        val bannerLargeFactory = { NativeAdConfig(AdTypes.AdType.NATIVE_BANNER_LARGE) }
        val largeFactory = { NativeAdConfig(AdTypes.AdType.NATIVE_LARGE) }
    }
}
