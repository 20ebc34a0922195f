package app.ads2

/**
 * Describes the native ad layout of one size: its height in dp, layout and the ids of the views
 * an ad binds to. NativeAdConfig fills it in for the app's layouts.
 */
abstract class AdTypes(val type: AdType) {
    enum class AdType {
        NATIVE_BANNER,
        NATIVE_BANNER_LARGE,
        NATIVE_LARGE
    }

    abstract fun getContainerId(type: AdType): Int
    abstract fun getHeight(type: AdType): Int
    abstract fun getLayoutId(type: AdType): Int
    abstract fun getAdOptionsViewId(): Int?
    abstract fun getMediaViewId(type: AdType): Int?
    abstract fun getHeadlineViewId(): Int
    abstract fun getBodyViewId(): Int?
    abstract fun getCallToActionViewId(): Int
    abstract fun getIconViewId(): Int
}
