package com.helper.ads.library.core.ui

import adloader.SplashAdLoader
import app.manager.AdManager
import ads.AdFactory
import ads.AdsHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences
import consent.ConsentManager
import app.core.EventTracker
import app.core.RemoteConfigHelper
import app.core.parseColorOrDefault
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ads.AdsLogger
import app.notification.NotificationController
import app.notification.NotificationPrefs
import app.subscribe.SubscribeManager
import java.util.Date
import kotlin.coroutines.resume

/**
 * Base splash screen built on [AppCompatActivity].
 *
 * It initializes consent, remote config and the ad network, logs startup timings to analytics,
 * and then opens the next screen, either directly or through the loader returned by [getAdLoader].
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    /**
     * Navigation targets and ad configuration:
     * - [getAdLoader]: Returns the loader that shows an ad before opening the next screen,
     *   or null to open the next screen directly.
     * - [getNextActivityClass]: Returns the target activity class (e.g., onboarding or tutorial).
     * - [getMainActivityClass]: Returns the main app screen, opened directly for premium users.
     */
    protected abstract fun getAdLoader(): SplashAdLoader?
    protected abstract fun getNextActivityClass(): Class<*>
    protected abstract fun getMainActivityClass(): Class<*>

    /**
     * Called on each progress update (0-100%) during the splash animation.
     * Override to update your custom loading indicator.
     * Default implementation does nothing.
     */
    protected open fun onProgress(progress: Int) {}

    /**
     * Called after the ad network has been initialized.
     * Default implementation does nothing.
     */
    protected open fun onAdsReady() {}

    /**
     * Called after SDKs are initialized and the ad network is ready.
     *
     * @param purchaseIsActive true if the user has an active subscription/purchase
     */
    protected open suspend fun runPostInit(purchaseIsActive: Boolean) {}

    /**
     * Optional splash view.
     * Default value is null.
     */
    protected open val splashView: View?
        get() = null

    /**
     * Duration of the splash progress animation.
     * Default is 5000ms.
     */
    protected open val splashDuration: Long
        get() = 5000L


    /**
     * Delay applied before continuing when no ad loader is provided.
     * Default is 0ms.
     */
    protected open val minDelay: Long
        get() = 0L

    /**
     * When true, the next screen is opened directly, without the ad loader, if the
     * first-session state differs from [isFirstSessionRequired]. Default is false.
     */
    protected open val shouldDelayNavigation: Boolean
        get() = false

    protected open val backgroundColorRes: Int
        get() = android.R.color.white

    protected open val textColorRes: Int
        get() = android.R.color.white

    /**
     * A colour from remote config overrides the resource colour, and the resource colour is used
     * when none is given.
     */
    protected val backgroundColor: Int
        get() = parseColorOrDefault("splash_background_color", ContextCompat.getColor(this, backgroundColorRes))

    protected val textColor: Int
        get() = parseColorOrDefault("splash_text_color", ContextCompat.getColor(this, textColorRes))

    /** Compared with the first-session flag when [shouldDelayNavigation] is true. Default is false. */
    protected open val isFirstSessionRequired: Boolean
        get() = false

    /**
     * The ad manager that handles ad loading, initialization, and presentation.
     * It is created lazily on first access.
     */
    val adMost: AdFactory by lazy { AdsHolder.getInstance() }

    /**
     * Built while the base class is constructed, so an overriding splashDuration getter runs
     * before subclass fields are set and must not depend on them. The animation stops at 98 so
     * that 100 is reported only when navigation happens.
     */
    protected val progressAnimator = ValueAnimator.ofInt(0, 98).apply {
        duration = splashDuration
        addUpdateListener { animator ->
            (animator.animatedValue as? Int)?.let(::onProgress)
        }
    }

    /** Retrieves the application icon (without launcher frame). */
    protected open val appIcon: Drawable
        get() = packageManager.getApplicationIcon(applicationInfo)

    /** Gets the application name as displayed on the device. */
    protected val Context.appName: String
        get() = applicationInfo.loadLabel(packageManager).toString()

    val appOpenKey: String
        get() {
            // from_module counts only when remote config enables app_open_enabled. If the flag is
            // false, the key is app_open_enabled even when the extra is true.
            val isFromModule = RemoteConfigHelper.getBoolean("app_open_enabled") &&
                    intent?.extras?.getBoolean("from_module") == true

            return if (isFromModule) "app_open_enable_from_module" else "app_open_enabled"
        }

    fun applyStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so the ad manager is prepared before any ad or consent work.
        AdManager.getInstance().prepare()

        // Let the layout extend beyond the screen bounds and hide the status bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.statusBars())

        // The callback is always enabled, so back presses are consumed and only logged. The user
        // cannot leave the splash with back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Firebase.analytics.logEvent("SPLASH_BACK_PRESSED", null)
            }
        })

        EventTracker.Session.trackAppStartOnce()
        // -1 means the activity was not opened from a notification. Types other than 0 and 1 log
        // nothing.
        val notifType = intent.getIntExtra("from_notif_type", -1)
        when (notifType) {
            0 -> Firebase.analytics.logEvent("APP_START_DEFAULT_NOTIF", null)
            1 -> Firebase.analytics.logEvent("APP_START_PERIODIC_NOTIF", null)
        }

        applyStatusBarColor(backgroundColor)

        CoreSharedPreferences.apply {
            tryInit(this@BaseSplashActivity)
            incrementAppOpenCount()
            updateFirstSessionInSplash()
        }

        progressAnimator.start()

        lifecycleScope.launch {

            // LAZY means the consent request starts only when the job is awaited. Premium users
            // never await it, so consent is never requested for them.
            val consentJob = async(start = CoroutineStart.LAZY) {
                Firebase.analytics.logEvent("CONSENT_START", null)
                val consentStartTime = Date()
                suspendCancellableCoroutine<Boolean> { cont ->
                    ConsentManager.gatherConsent(this@BaseSplashActivity, false) { canRequestAds ->
                        trackInitTiming("CONSENT_INIT", consentStartTime)
                        Firebase.analytics.logEvent("CONSENT_INIT_SUCCESS", null)
                        cont.resume(canRequestAds)
                    }
                }
            }

            val remoteConfigJob = async(start = CoroutineStart.LAZY) {
                val startTime = Date()
                Firebase.analytics.logEvent("REMOTE_CONFIG_START", null)
                suspendCancellableCoroutine<Boolean> { cont ->
                    RemoteConfigHelper.fetchAndActivate { success ->
                        trackInitTiming("REMOTE_CONFIG_INIT", startTime)
                        val event = if (success) "REMOTE_CONFIG_SUCCESS" else "REMOTE_CONFIG_FAIL"
                        Firebase.analytics.logEvent(event, null)
                        // Remote config failure does not block startup. Only the logged event
                        // tells success from failure.
                        cont.resume(true) // Continue regardless of result
                    }
                }
            }

            adMost.initAdMost(this@BaseSplashActivity) {}

            val adLoaderJob = async(start = CoroutineStart.LAZY) {
                if (getAdLoader() == null) {
                    delay(minDelay)
                }
                suspendCancellableCoroutine<Unit> { cont -> cont.resume(Unit) }
            }

            // Wait for consent, remote config, and the ad loader delay in parallel
            if (!CoreSharedPreferences.getPurchaseIsActive()) {
                // awaitAll starts every lazy job before waiting, so consent, remote config and the
                // delay run in parallel instead of one after another.
                awaitAll(consentJob, remoteConfigJob, adLoaderJob)
            }else{

                // For premium users, notification state is synced here and the consent step is
                // skipped.
                NotificationController.updateNotifications(this@BaseSplashActivity, false)
                NotificationPrefs.sync(this@BaseSplashActivity, false)
                awaitAll(remoteConfigJob, adLoaderJob)
            }

            SubscribeManager.createSubscribeManager().initialize(this@BaseSplashActivity)

            val adNetworkStart = Date()
            // The ad network is initialized only after consent and remote config have finished, so
            // it sees their results.
            adMost.tryNetworkInit(this@BaseSplashActivity)
            adMost.awaitAdNetwork()
            trackInitTiming("AD_NETWORK_INT", adNetworkStart)

            // Run these after the network is ready.
            onAdsReady()

            // POST_INIT: run post-initialization logic after SDKs are ready
            AdsLogger.logDebug(null, "POST_INIT started")
            runPostInit(CoreSharedPreferences.getPurchaseIsActive())
            AdsLogger.logDebug(null, "POST_INIT completed")

            val openKey = appOpenKey

            // The purchase state is read again here because runPostInit may have changed it.
            // Premium users go straight to the main screen and skip the ad loader.
            if (CoreSharedPreferences.getPurchaseIsActive()) {
                navigateToNext()
                return@launch
            }

            CoreSharedPreferences.tryInit(this@BaseSplashActivity)

            if (shouldDelayNavigation) {
                // Navigates directly, without an ad, when the first-session flag differs from
                // isFirstSessionRequired. For example, with a first session and the default false,
                // the flags differ and no ad is shown.
                if (CoreSharedPreferences.getIsFirstSession() xor isFirstSessionRequired) {
                    progressAnimator.pause()
                    // Reported by hand because the animator never goes past 98.
                    onProgress(100)
                    val intent = Intent(this@BaseSplashActivity, getNextActivityClass())
                    // Copies the splash launch extras, such as notification data, to the next
                    // screen.
                    this@BaseSplashActivity.intent.extras?.let { intent.putExtras(it) }
                    startActivity(intent)
                    finish()
                    return@launch
                }

                val loader = getAdLoader()
                if (loader != null) {
                    // The loader is given the next activity class. This listener only finishes the
                    // progress indicator and does not navigate.
                    loader.setOnCompleteListener {
                        progressAnimator.pause()
                        onProgress(100)
                    }
                    loader.show(this@BaseSplashActivity, openKey, getNextActivityClass())
                } else {
                    // If no ad loader, navigate directly
                    progressAnimator.pause()
                    onProgress(100)
                    val intent = Intent(this@BaseSplashActivity, getNextActivityClass())
                    this@BaseSplashActivity.intent.extras?.let { intent.putExtras(it) }
                    startActivity(intent)
                    finish()
                }
            } else {
                val loader = getAdLoader()
                if (loader != null) {
                    loader.setOnCompleteListener {
                        progressAnimator.pause()
                        onProgress(100)
                    }
                    loader.show(this@BaseSplashActivity, openKey, getNextActivityClass())
                } else {
                    // If no ad loader, navigate directly
                    progressAnimator.pause()
                    onProgress(100)
                    val intent = Intent(this@BaseSplashActivity, getNextActivityClass())
                    this@BaseSplashActivity.intent.extras?.let { intent.putExtras(it) }
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun navigateToNext() {
        // Premium users skip onboarding and tutorial, so the start and end events are logged back
        // to back with isPremium set.
        val logTag =
            if (BaseOnBoardingActivity::class.java.isAssignableFrom(getNextActivityClass())) {
                Firebase.analytics.logEvent("on_boarding_start", bundleOf("isPremium" to true))
                "on_boarding"
            } else if (BaseTutorialActivity::class.java.isAssignableFrom(getNextActivityClass())) {
                Firebase.analytics.logEvent("tutorial_start", bundleOf("isPremium" to true))
                "tutorial"
            } else {
                null
            }

        if (logTag != null) {
            Firebase.analytics.logEvent("${logTag}_end", bundleOf("isPremium" to true))
        }
        startActivity(Intent(this, getMainActivityClass()).apply {
            // Inside apply, intent resolves to this activity's launch intent, so its extras are
            // forwarded to the main screen.
            intent.extras?.let { bundle -> putExtras(bundle) }
        })
        // Records that the main screen was reached before this activity is finished.
        CoreSharedPreferences.updateFirstSessionShowMain()
        finish()
    }

    /**
     * Elapsed wall-clock milliseconds. For example, a start at 1000 and an end at 1350 logs
     * time(ms) = 350.
     */
    private fun trackInitTiming(eventName: String, performanceStartTime: Date) {
        val startTime = performanceStartTime.time
        val endTime = Date().time
        Firebase.analytics.logEvent(
            eventName,
            bundleOf("time(ms)" to (endTime - startTime))
        )
    }

    companion object
}
