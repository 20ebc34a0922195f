/*
 * Initialises the Adjust SDK and reports ad revenue to it as USD events. init must run first,
 * because it sets both lateinit fields that onImpression relies on. onImpression divides the
 * incoming value by 1000, sends threshold events, then passes the revenue to CumulativeCpmManager,
 * whose threshold callbacks come back through trackCumulativeCpm. init also sends a first-open
 * event once, passes the attribution and adid to the shared SubscribeManager, and forwards each
 * push token.
 */
package adjustevent

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.helper.ads.library.core.notification.AdsFirebaseMessagingService
import app.core.ClarityBridge
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ads.AdsLogger
import app.subscribe.SubscribeManager

object RevenueTracker {
    private lateinit var cumulativeCpmManager: CumulativeCpmManager
    private lateinit var revenueBridge: AdjustEventTracker

    private fun trackCumulativeCpm(adjustId: String, totalRevenue: Float) {
        AdsLogger.logDebug("CUMULATIVE_CPM", "adjustId= $adjustId, totalRevenue= $totalRevenue")
        trackAdjustEvent(adjustId, totalRevenue.toDouble())
    }

    private fun trackRevenueEvent(eventToken: String, revenue: Float) {
        Log.e("adjust_event", "event = $eventToken, revenue = $revenue")
        trackAdjustEvent(eventToken, revenue.toDouble())
    }

    private fun onAttribution(attribution: AdjustAttribution?) {
        val subscribeSelnodex = SubscribeManager.createSubscribeManager()
        subscribeSelnodex.setAttributes(attribution!!)
    }

    private fun onAdid(adid: String?) {
        ClarityBridge.forwardAdjustAdId(adid!!)
        val subscribeSelnodex = SubscribeManager.createSubscribeManager()
        subscribeSelnodex.identify(adid)
    }

    fun onImpression(value: Double, adjustToken999: String?, adjustToken10000: String?) {
        // Example: a value of 120 gives revenue 0.12 and passes both checks, so both tokens fire
        // with 0.12. A value of 3 fires neither but still adds 0.003 to the cumulative total.
        val revenue = value / 1000
        adjustToken999?.let {
            if (value >= 5.0) {
                trackAdjustEvent(it, revenue)
            }
        }
        adjustToken10000?.let {
            if (value >= 100.0) {
                trackAdjustEvent(it, revenue)
            }
        }
        AdsLogger.logDebug("CUMULATIVE_CPM", "on impression $revenue")
        // Here value is the cumulative total from CumulativeCpmManager, shadowing the parameter.
        cumulativeCpmManager.addRevenue(revenue) { tokenId, value ->
            trackCumulativeCpm(tokenId, value)
        }
    }

    fun init(
        application: Application,
        appToken: String,
        eventToken: String?,
        mainActivity: Class<*>
    ) {
        cumulativeCpmManager = CumulativeCpmManager(application)
        revenueBridge = AdjustEventTracker(
            application,
            cumulativeCpmManager,
            mainActivity
        ) { eventToken, revenue -> this@RevenueTracker.trackRevenueEvent(eventToken, revenue) }

        // Debuggable builds report to the sandbox environment, and all others to production.
        val environment =
            if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                AdjustConfig.ENVIRONMENT_SANDBOX
            } else {
                AdjustConfig.ENVIRONMENT_PRODUCTION
            }

        val adjustConfig = AdjustConfig(application, appToken, environment)
        adjustConfig.logLevel = LogLevel.VERBOSE

        // The Facebook app ID is set only when the manifest meta-data has one.
        readFacebookAppId(application)?.let(adjustConfig::setFbAppId)

        Adjust.initSdk(adjustConfig)
        // Both results arrive through callbacks, not as return values.
        Adjust.getAttribution(::onAttribution)
        Adjust.getAdid(::onAdid)

        // The flag is set even when eventToken is null, so no later launch sends the event.
        if (cumulativeCpmManager.isFirstOpen()) {
            eventToken?.let { Adjust.trackEvent(AdjustEvent(it)) }
            cumulativeCpmManager.markFirstOpenSent()
        }

        // collectLatest drops work for an older token when a new one arrives. The collection lasts
        // as long as the process lifecycle scope.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            AdsFirebaseMessagingService.tokenFlow.collectLatest { token ->
                token?.let { Adjust.setPushToken(it, application) }
            }
        }
    }

    private fun readFacebookAppId(application: Application): String? {
        val applicationInfo = application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        )

        return applicationInfo.metaData?.getString("com.facebook.sdk.ApplicationId")
    }

    /**
     * A null value sends the event without revenue.
     */
    private fun trackAdjustEvent(eventToken: String, value: Double?) {
        AdjustEvent(eventToken).apply {
            value?.let { setRevenue(it, "USD") }
        }.also(Adjust::trackEvent)
    }
}
