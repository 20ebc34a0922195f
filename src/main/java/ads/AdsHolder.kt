package ads

import android.app.Activity
import android.content.Context
import ads.error.AdInitException

/**
 * The ad network of the build. The network libraries are found by name, as SubscribeManager
 * finds its providers; without one, starting the network fails and no ads are asked for.
 */
object AdsHolder {
    private val factory: AdFactory by lazy {
        listOf("com.library.libraryapplovin.AppLovinAdFactory", "com.helper.ads.library.admost.AdMostAdFactory")
            .firstNotNullOfOrNull { name ->
                try {
                    val constructor = Class.forName(name).getDeclaredConstructor()
                    constructor.isAccessible = true
                    constructor.newInstance() as? AdFactory
                } catch (_: Exception) {
                    null
                }
            } ?: NoNetwork
    }

    fun getInstance(): AdFactory = factory

    private object NoNetwork : AdFactory() {
        private fun failure() = InitResult.Failure(AdInitException("NONE", -1, null))

        override fun canRequestAds(consent: Boolean) {}

        override fun initAdMost(activity: Activity, result: (InitResult) -> Unit) = result(failure())

        override fun initNetwork(activity: Activity, result: (InitResult) -> Unit) = result(failure())

        override fun showDebuggerPanel(context: Context) {}

        override fun requireConsent(activity: Activity, require: (Boolean) -> Unit) = require(false)

        override fun showConsentDialog(activity: Activity, consent: Boolean, onCompleted: (Boolean) -> Unit) = onCompleted(false)
    }
}
