package app.config

/**
 * The test ids of the ad network in the build. The network libraries are found by name, as
 * SubscribeManager finds its providers; without one the live ids are used unchanged.
 */
object AdsHolder {
    private val networkTestKeys: AdUnitTestKeys by lazy {
        listOf("com.library.libraryapplovin.AppLovinTestKeys", "com.helper.ads.library.admost.AdMostTestKey")
            .firstNotNullOfOrNull { name ->
                try {
                    val constructor = Class.forName(name).getDeclaredConstructor()
                    constructor.isAccessible = true
                    constructor.newInstance() as? AdUnitTestKeys
                } catch (_: Exception) {
                    null
                }
            } ?: LiveIds
    }

    fun getTestKeys(): AdUnitTestKeys = networkTestKeys

    private object LiveIds : AdUnitTestKeys() {
        override fun getBannerTestId(realAdUnitId: String) = realAdUnitId
        override fun getInterstitialTestId(realAdUnitId: String) = realAdUnitId
        override fun getNativeTestId(realAdUnitId: String) = realAdUnitId
        override fun getMRecTestId(realAdUnitId: String) = realAdUnitId
        override fun getRewardedTestIt(realAdUnitId: String) = realAdUnitId
        override fun getAppOpenTestId(realAdUnitId: String) = realAdUnitId
    }
}
