package app.config

/**
 * Maps a live ad unit id to the network's test id for each format; debug builds ask through it.
 */
abstract class AdUnitTestKeys {
    abstract fun getBannerTestId(realAdUnitId: String): String
    abstract fun getInterstitialTestId(realAdUnitId: String): String
    abstract fun getNativeTestId(realAdUnitId: String): String
    abstract fun getMRecTestId(realAdUnitId: String): String
    abstract fun getRewardedTestIt(realAdUnitId: String): String
    abstract fun getAppOpenTestId(realAdUnitId: String): String
}
