/*
 * Resolves an ad unit id from remote config for each ad format and drives loading and showing of
 * app-open, interstitial and native ads through loaders taken from AdManager. Every loader getter
 * goes through resolveAdUnit, which picks a test or live id, checks it against the subclass's
 * network rule, and can return null, for example on an active purchase or a disabled enable key,
 * running onEnd and the tracker in those cases. Show methods then wait for the load callback and
 * either show the ad or run the caller's continuation, so the caller's flow goes on whether or not
 * an ad appears. Timeouts and frequency ranges come from remote config, with zero treated as
 * unset.
 */
package app.ads2

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.config.AdUnitTestKeys
import app.config.AdsHolder
import app.core.AdStatusTracker
import app.core.AdsSdkState
import app.core.RemoteConfigHelper
import app.core.isAppDebuggable
import app.loader.NativeBinder
import app.loader.NativeLoader
import ads.AdsLogger
import app.manager.AdManager
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * key is the remote config key whose string value is the ad unit id; adUnitResolver is only
 * checked for null, and a null value sends resolveAdUnit straight to the test-id provider.
 */
abstract class BaseAdManager(val key: String, private val adUnitResolver: AdUnitResolver?) {

    /**
     * Lazy, so AdManager and the test keys are fetched on first use, while frequencyRange below is
     * read once at construction and later config changes are not seen.
     */
    private val adManager: AdManager by lazy { AdManager.getInstance() }
    private val testIds: AdUnitTestKeys by lazy { AdsHolder.getTestKeys() }

    // Lấy frequency_range từ RC, mặc định 3 nếu không có hoặc bằng 0
    private val frequencyRange: Long =
        RemoteConfigHelper.getLong("frequency_range").let { if (it == 0L) 3L else it }

    /**
     * Whether [key] is a valid ad unit id for the current ad network.
     */
    protected abstract fun isValidForNetwork(key: String): Boolean

    // ───────────── AppOpen ─────────────

    fun showAppOpen(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String? = null,
        timeout: Long? = null,
        tag: String? = null,
        onEnd: Runnable? = null
    ) {
        // When resolveAdUnit returns null it has already run onEnd, so the null-safe call skips
        // loading without running onEnd a second time.
        val loader = getAppOpenLoader(activity, enableKey, onEnd)
        loader?.loadAd(
            activity,
            lifecycleOwner,
            timeout ?: getAppOpenTimeout(),
            true
        ) { status ->
            if (!status || !isAdEnabled(enableKey)) {
                // A failed load and an enable key that is off after loading both end here without
                // showing the ad.
                onEnd?.run()
                return@loadAd
            }
            loader.showAd(activity, tag, onEnd)
        }
    }

    fun getAppOpenLoader(
        activity: Activity, enableKey: String? = null,
        onEnd: Runnable? = null,
    ): AppOpenAd? {
        return resolveAdUnit(
            activity,
            testIds::getAppOpenTestId,
            enableKey,
            onEnd = onEnd
        )?.let {
            adManager.getAppOpenLoader(it)
        }
    }

    /**
     * Example: appopen_timeout 0 gives null, which callers pass on to loadAd as the timeout; 5000
     * is returned unchanged.
     */
    fun getAppOpenTimeout(): Long? {
        val timeout = RemoteConfigHelper.getLong("appopen_timeout")
        return if (timeout == 0L) null else timeout
    }

    // ───────────── Interstitial ─────────────

    fun showInterstitial(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String? = null,
        timeout: Long? = null,
        tag: String? = null,
        cls: Class<*>
    ) {
        // Continuation that opens cls with the current activity's extras and finishes this
        // activity; it is given to the loader as the close action and also run directly when no ad
        // is shown.
        val onAdClosed = Runnable {
            val intent = Intent(activity, cls)
            activity.intent.extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            activity.finish()
        }

        // If resolution fails, resolveAdUnit runs onAdClosed itself, so the next screen still
        // opens.
        val loader = getInterstitialLoader(activity, enableKey, onClosed = onAdClosed)
        loader?.loadAd(
            activity,
            lifecycleOwner,
            timeout ?: getInterstitialTimeout(),
            false
        ) { status ->
            if (!status) {
                onAdClosed.run()
                return@loadAd
            }

            // The enable key is checked again after loading, so an ad loaded while enabled is
            // skipped if the key is now off.
            val enabled = isAdEnabled(enableKey)

            if (enabled) loader.showAd(activity, tag, onAdClosed)
            else {
                onAdClosed.run()
            }
        }
    }

    fun getInterstitialLoader(
        activity: Activity,
        enableKey: String? = null,
        tracker: AdStatusTracker? = null,
        onClosed: Runnable? = null
    ): InterstitialAd? {
        return resolveAdUnit(
            activity,
            testIds::getInterstitialTestId,
            enableKey,
            tracker,
            onClosed
        )?.let {
            adManager.getInterstitialLoader(it)
        }
    }

    fun getInterstitialTimeout(): Long? {
        val timeout = RemoteConfigHelper.getLong("interstitial_timeout")
        return if (timeout == 0L) null else timeout
    }

    // ───────────── Native ─────────────

    fun loadNative(
        activity: Activity,
        container: LinearLayout?,
        binder: NativeBinder,
        enableKey: String?,
        styleBuilder: (AdViewStyler.Builder.() -> Unit)? = null
    ) {
        val loader = getNativeLoader(activity, enableKey, binder)
        loader?.show(activity, { isAdEnabled(enableKey) }, container, styleBuilder)
    }

    fun getNativeLoader(
        activity: Activity,
        enableKey: String? = null,
        binder: NativeBinder
    ): NativeLoader? {
        return resolveAdUnit(activity, testIds::getNativeTestId, enableKey)?.let {
            adManager.getNativeLoader(it, binder)
        }
    }

    // ───────────── Preload ─────────────

    fun preloadInterstitial(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String? = null,
        timeout: Long? = null,
        onFinish: Runnable? = null
    ) {
        // onFinish is launched on the main dispatcher whatever the load status; when resolution
        // fails it instead runs once from resolveAdUnit on the calling thread.
        getInterstitialLoader(activity, enableKey, onClosed = onFinish)?.loadAd(
            activity,
            lifecycleOwner,
            timeout ?: getInterstitialTimeout(),
            false
        ) { CoroutineScope(Dispatchers.Main).launch { onFinish?.run() } }
    }

    /**
     * Same as preloadInterstitial, except the timeout always comes from remote config.
     */
    fun preloadInterstitialDefault(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String? = null,
        onFinish: Runnable? = null
    ) {
        getInterstitialLoader(activity, enableKey, onClosed = onFinish)?.loadAd(
            activity,
            lifecycleOwner,
            getInterstitialTimeout(),
            false
        ) { CoroutineScope(Dispatchers.Main).launch { onFinish?.run() } }
    }

    // ───────────── Frequency ─────────────

    fun showWithFrequency(
        activity: Activity,
        frequencyKey: String?,
        enableKey: String?,
        viewId: String?,
        onComplete: Runnable?
    ) {
        // Before the SDK is ready no ad is shown, and onComplete runs so the caller goes on.
        if (!AdsSdkState.isReady()) {
            onComplete?.run()
            return
        }

        // Example: with frequencyKey null, or its config value 0, range is frequencyRange (3 when
        // frequency_range is 0); with a config value of 5, range is 5.
        val range = frequencyKey?.let {
            RemoteConfigHelper.getLong(it).takeIf { v -> v != 0L } ?: frequencyRange
        } ?: frequencyRange

        // The tracker receives status reports from resolveAdUnit whenever no ad unit id is
        // returned.
        val tracker = AdStatusTracker(viewId)
        val loader = getInterstitialLoader(activity, enableKey, tracker, onComplete)
        loader?.showAdWithFrequencyCap(activity, range, viewId, onComplete)
    }

    fun showIfEnabled(
        activity: Activity,
        enableKey: String?,
        viewId: String?,
        onComplete: Runnable?
    ) {
        // Before the SDK is ready no ad is shown, and onComplete runs so the caller goes on.
        if (!AdsSdkState.isReady()) {
            onComplete?.run()
            return
        }

        val loader = getInterstitialLoader(activity, enableKey, onClosed = onComplete)
        // No tracker is passed here, so resolution failures are reported only by running
        // onComplete.
        loader?.showAd(activity, viewId, onComplete)
    }

    // ───────────── Internal Utils ─────────────

    fun isAdEnabled(key: String?): Boolean = when {
        // Example: null gives false; "ab" is logged and gives false; any key of three or more
        // characters gives its remote config boolean.
        key == null -> false
        key.length < 3 -> {
            AdsLogger.logDebug(null, "Ad enable key is not valid key: $key"); false
        }

        !RemoteConfigHelper.getBoolean(key) -> {
            AdsLogger.logDebug(null, "Ad is not showing cause $key is false"); false
        }

        else -> true
    }

    /**
     * Order matters: purchase state is checked before the resolver override, which is checked
     * before validity and the enable key, so a paid user never gets an id.
     */
    private fun resolveAdUnit(
        activity: Activity,
        testIdProvider: (String) -> String,
        enableKey: String?,
        tracker: AdStatusTracker? = null,
        onEnd: Runnable? = null
    ): String? {
        // In debuggable builds the configured id is passed through testIdProvider; otherwise the
        // configured id is used as is.
        val isDebug = activity.isAppDebuggable()
        val adUnitId = if (isDebug) testIdProvider.invoke(RemoteConfigHelper.getString(key))
        else RemoteConfigHelper.getString(key)

        val valid = isValidForNetwork(adUnitId)
        if (!valid) {
            // In debug an invalid id throws IllegalArgumentException; in release it is only logged
            // and resolution goes on with valid false.
            require(!isDebug) { "$adUnitId is not valid for current network" }
            AdsLogger.logError(null, "$adUnitId is not valid key for current network")
        }

        // An active purchase reports paid status, runs onEnd and returns null, whatever the id or
        // enable key.
        if (CoreSharedPreferences.purchaseIsActive) {
            tracker?.onStatus(
                paid = true,
                isValidForNetwork = valid,
                adUnitId = null,
                enabled = isAdEnabled(enableKey)
            )
            onEnd?.run()
            return null
        }

        // testIdProvider returns a non-null String, so whenever adUnitResolver is null its id is
        // returned directly, skipping the validity and enable-key checks.
        val localOverride = if (null == adUnitResolver)
            testIdProvider.invoke(RemoteConfigHelper.getString(key))
        else null

        if (localOverride != null) {
            AdsLogger.logDebug(null, "AdUnit resolved from outside adUnitResolver")
            return localOverride
        } else if (valid) {
            // A valid id with the enable key off is reported as disabled, runs onEnd and gives
            // null.
            if (isAdEnabled(enableKey)) return adUnitId else {
                tracker?.onStatus(
                    paid = false,
                    isValidForNetwork = true,
                    adUnitId = null,
                    enabled = false
                )
                onEnd?.run()
                return null
            }
        }
        // Reached only when adUnitResolver is set and the id is not valid for the network.
        tracker?.onStatus(
            paid = false,
            isValidForNetwork = valid,
            adUnitId = null,
            enabled = isAdEnabled(enableKey)
        )

        onEnd?.run()
        return null
    }
}
