package nativead

import app.ads2.AdTypes
import app.loader.NativeBinder
import app.nativead2.NativeAdConfig

/**
 * A native ad size of the older ad library: the layout an ad of this size binds
 * (app.nativead2.NativeAdConfig) and its height in dp.
 */
enum class NativeAdSize(type: AdTypes.AdType) {
    NATIVE_BANNER(AdTypes.AdType.NATIVE_BANNER),
    NATIVE_BANNER_LARGE(AdTypes.AdType.NATIVE_BANNER_LARGE),
    NATIVE_LARGE(AdTypes.AdType.NATIVE_LARGE);

    val binder = NativeBinder(NativeAdConfig(type))

    val height: Float = binder.adTypes.getHeight(type).toFloat()
}
