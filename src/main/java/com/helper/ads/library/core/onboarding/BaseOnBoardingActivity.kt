/*
 * Provides a reusable onboarding screen built on a ViewPager2, whose pages, ads provider, next
 * screen and placement come from subclasses. onCreate sets up full-screen layout, back navigation,
 * a debug-only trigger for the mediation debugger and the pager. It then uses the remote launch
 * mode to decide whether to show onboarding at all, and hands off immediately if not. Otherwise it
 * preloads an interstitial whose readiness is reported through interstitialArmed and the
 * onPageSelected hook, and subclasses end the flow by calling finishOnboarding. Auto-slide is a
 * single cancellable coroutine, rescheduled on every page selection and resume and cancelled on
 * pause.
 */
package com.helper.ads.library.core.onboarding

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import ads.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import com.helper.ads.library.core.databinding.ActivityOnboardingBinding
import app.ads2.BaseAdManager
import app.ads2.InterstitialAd
import app.notification.NotificationHelper
import slider.EmptyDataBinding
import slider.PageSlider
import app.manager.AdManager
import app.subscribe.SubscribeManager
import app.core.OnBoardingState
import app.core.RemoteConfigHelper
import app.core.isAppDebuggable
import java.util.Calendar
import java.util.Date

/**
 * Subclasses supply the pager content through createAdapterHelper and may return null from
 * createAdsProvider to run onboarding without any interstitial.
 */
abstract class BaseOnBoardingActivity : AppCompatActivity() {

    //region --- Abstract API ---
    abstract fun getPlacementId(): String?
    abstract fun bindViews()

    abstract fun createAdapterHelper(): EmptyDataBinding
    abstract fun createAdsProvider(): BaseAdManager?
    abstract fun getNextActivityClass(): Class<*>

    //endregion

    //region --- Customizable Hooks ---
    open fun getPlacement(): String = "on_boarding"
    /**
     * When true and the stored session is the first one, finishOnboarding skips the interstitial
     * and goes straight to the next screen.
     */
    open fun shouldSkipForFirstSession(): Boolean = false
    open fun getBackIconRes(): Int = R.drawable.def_on_boarding_back
    /**
     * Remote-config key whose long value is passed unchanged to preloadInterstitial as the
     * timeout; returning null, or a stored value of 0, passes null instead.
     */
    open fun getInterstitialTimeoutKey(): String? = "onboarding_interstitial_timeout"
    protected open fun onBeforeInterstitial() {}
    protected open fun onInterstitialArmed() {}
    protected open fun onPageScrolled(position: Int, positionOffset: Float) {}
    protected open fun onPageSelected(
        position: Int,
        isLastPage: Boolean,
        interstitialArmed: Boolean
    ) {
    }
    //endregion

    //region --- Internal State ---
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Set to true only in the preload callback and never reset, so it reports whether the
     * interstitial became ready at least once during this activity.
     */
    var interstitialArmed = false
        private set
    /**
     * Guards finishOnboarding so that repeated calls run the exit logic only once.
     */
    private var finishing = false
    /**
     * Holds at most one pending auto-advance coroutine; scheduleAutoSlide cancels the previous one
     * before starting another.
     */
    private var autoSlideJob: Job? = null
    private var lastDebugTapTime: Long = 0
    private var debugTapCount: Int = 0
    private val firstOpenKey = "FirstOpen"
    private val lastOpenTimeKey = "LastOpenTime"
    private val analytics by lazy { createFirebaseAnalytics() }

    protected val adapterHelper: EmptyDataBinding by lazy {
        createAdapterHelper()
    }

    /**
     * Invoked once, 500 ms after onCreate, with an empty callback; subclasses can replace it
     * before then to change what runs.
     */
    protected var adsHelper: ((Boolean) -> Unit) -> Unit = NotificationHelper.createPermissionRequest(this)

    val pager: ViewPager2
        get() = binding.pager
    //endregion

    //region --- Lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.logEvent("${getPlacement()}_start", null)
        enableEdgeToEdge()

        // Hides the status and navigation bars; they reappear briefly when the user swipes from an
        // edge.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called after setContentView, so subclass code can already use binding-backed members
        // such as pager and createForeground.
        bindViews()

        // Back button
        binding.backButton.apply {
            setImageResource(getBackIconRes())
            setOnClickListener {
                // On page 0 this asks for -1, which ViewPager2 clamps to 0, so the pager stays
                // put.
                val currentPosition: Int = binding.pager.getCurrentItem()
                binding.pager.setCurrentItem(currentPosition - 1, true)
            }
        }

        if (isAppDebuggable()) {
            binding.mediationDebugger.apply {
                // After a long press, more than six taps within two seconds of each other open the debugger
                setOnClickListener {
                    // Taps are counted only while the background is a ColorDrawable, which the
                    // long-press listener below sets.
                    if (it.getBackground() is ColorDrawable) {
                        // The two-second window is measured from the tap that started the run,
                        // because lastDebugTapTime changes only on reset.
                        if ((lastDebugTapTime > 0) && ((Date().time - 2000L) < lastDebugTapTime)) {
                            // Example: taps at 0, 0.5 and 1.9 s give counts 1, 2 and 3, while a
                            // tap at 2.1 s starts a new run at 1; the seventh tap and every later
                            // tap in the run open the debugger.
                            debugTapCount++
                            if (debugTapCount > 6) {
                                AdManager.getInstance()
                                    .showMediationDebugger(it.getContext())
                            }
                        } else {
                            lastDebugTapTime = Date().time
                            debugTapCount = 1
                        }
                    }
                }
                setOnLongClickListener {
                    it.setBackground(ColorDrawable(Color.RED))
                    true
                }

                visibility = View.VISIBLE
            }
        } else {
            binding.mediationDebugger.setVisibility(View.GONE)
        }
        // Pager Settings
        binding.pager.apply {
            registerOnPageChangeCallback(pageCallback)
            setPageTransformer(pageTransformer)
            // Keeps one neighbouring page alive on each side of the current page.
            offscreenPageLimit = 1
            isUserInputEnabled =
                RemoteConfigHelper.getBoolean("on_boarding_user_input_enable")
            adapter = adapterHelper.getAdapter()
        }

        // Back press handling
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val current: Int = binding.pager.getCurrentItem()
                // On the first page the press is only logged and consumed, so the system back
                // action does not close onboarding.
                if (current > 0) binding.pager.setCurrentItem(
                    current - 1,
                    true
                ) else analytics.logEvent("ON_BOARDING_BACK_PRESSED", null)
            }
        })

        // The launch-mode check runs after the views are set up, so an early finish still leaves
        // binding valid for onDestroy; it may also write the first-open or last-open preference.
        if (!shouldShowOnBoarding()) {
            finishOnboarding(false)
            return
        }

        // Initialize ads
        val adsProvider = createAdsProvider()
        if (adsProvider != null) {
            // The hook fires only when remote config enables the onboarding interstitial, while
            // preloading below happens whenever a provider exists.
            if (RemoteConfigHelper.getBoolean("on_boarding_inters_enabled")) onBeforeInterstitial()
            val timeoutKey = getInterstitialTimeoutKey()
            val timeoutMs =
                if (timeoutKey != null) {
                    val timeoutSec: Long = RemoteConfigHelper.getLong(timeoutKey)
                    // A remote value of 0 means no timeout; a stored value of 8, for example, is
                    // passed on as 8.
                    if (timeoutSec != 0L) timeoutSec else null
                } else {
                    null
                }
            adsProvider.preloadInterstitial(
                this,
                this,
                "on_boarding_inters_enabled",
                timeoutMs
            ) {
                // Runs when the preload completes. It re-announces the current page with the armed
                // flag set, so a page that is already showing can react to the ready ad.
                interstitialArmed = true
                onInterstitialArmed()
                val currentPos: Int = pager.currentItem
                onPageSelected(
                    currentPos,
                    adapterHelper.isLastPage(currentPos),
                    interstitialArmed
                )
                OnBoardingState.instance.update(true)
            }
        }

        getPlacementId()?.let { placementId ->
            lifecycleScope.launch { SubscribeManager.createSubscribeManager().activate(this@BaseOnBoardingActivity, placementId) }
        }
        // lifecycleScope cancels this coroutine on destroy, so adsHelper is not invoked if the
        // activity goes away within the first 500 ms.
        lifecycleScope.launch {
            delay(500)
            ensureActive()
            adsHelper { }
        }
    }

    override fun onDestroy() {
        binding.pager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the pager from advancing while the screen is not visible; onResume schedules
        // auto-slide again for the current page.
        autoSlideJob?.cancel()
        autoSlideJob = null
    }

    override fun onResume() {
        super.onResume()
        val current: Int = pager.currentItem
        // Re-announces the current page on every resume so subclasses can refresh page-dependent
        // UI.
        onPageSelected(current, adapterHelper.isLastPage(current), interstitialArmed)
        scheduleAutoSlide()
    }

    //endregion

    //region --- Page & Navigation Handling ---
    private val pageCallback by lazy {
        // Lazy, so the same instance is registered in onCreate and unregistered in onDestroy.
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                pos: Int,
                offset: Float,
                posOffsetPx: Int
            ) {
                this@BaseOnBoardingActivity.onPageScrolled(pos, offset)
            }

            override fun onPageSelected(pos: Int) {
                // Logs one event per page index, for example on_boarding_page_2 with the default
                // placement.
                analytics.logEvent("${getPlacement()}_page_$pos", null)
                binding.backButton.visibility =
                    if (pos > 0) View.VISIBLE else View.GONE
                this@BaseOnBoardingActivity.onPageSelected(
                    pos,
                    adapterHelper.isLastPage(pos),
                    interstitialArmed
                )
                // Each selection restarts the timer, so a manual swipe gives the new page its full
                // duration.
                scheduleAutoSlide()
            }
        }
    }

    private val pageTransformer by lazy {
        // Forwards each page's transform position (0 when centred, negative to the left, positive
        // to the right) to its SliderAdapter.SliderViewHolder; other holders are left untouched.
        ViewPager2.PageTransformer { page, position ->
            val recyclerView = page.parent as? RecyclerView
            val holder = recyclerView?.findContainingViewHolder(page)
            (holder as? SliderAdapter.SliderViewHolder)?.onSliding(position)
        }
    }

    private fun scheduleAutoSlide() {
        autoSlideJob?.cancel()

        val adapter = pager.adapter ?: return
        val currentItem = pager.currentItem

        if (adapter.getItemCount() == 0) return

        // getOrNull returns null for an out-of-range index, so a page list shorter than the
        // adapter simply ends auto-slide.
        val item: PageSlider.Page<*>? = adapterHelper.getPages().getOrNull(currentItem)
        if(item==null) return
        if (!item.isAutoSlide()) return

        // The page's own duration is used directly as milliseconds. Otherwise the remote value is
        // read as seconds, so 3 becomes 3000 ms, and 0 falls back to 5000 ms.
        val delayMs = item.getAutoSlideDuration() ?: run {

            RemoteConfigHelper.getLong("on_boarding_auto_slide_duration").takeIf { it != 0L }?.times(1000)
                ?: 5000L
        }

        autoSlideJob = lifecycleScope.launch {
            delay(delayMs)
            // Advances from the index captured at scheduling time; on the last page ViewPager2
            // clamps the target, so the pager does not move.
            pager.setCurrentItem(currentItem + 1, true)
        }
    }

    /**
     * Callers pass true to try the interstitial before leaving. Both branches end in goNext, which
     * records the first-session flag, forwards this activity's extras to the next activity and
     * finishes this one.
     */
    protected fun finishOnboarding(showInterstitial: Boolean) {
        if (finishing) return
        finishing = true
        val adsProvider = createAdsProvider()
        analytics.logEvent("${getPlacement()}_end", null)

        val goNext = Runnable {
            CoreSharedPreferences.tryInit(this)
            CoreSharedPreferences.updateFirstSessionShowMain()
            val intent = Intent(
                this,
                getNextActivityClass()
            )
            getIntent().extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
        }
        CoreSharedPreferences.tryInit(this)
        // Preferences are initialised first because isFirstSession is read from them.
        if (shouldSkipForFirstSession() && CoreSharedPreferences.isFirstSession) {
            goNext.run()
            return
        }
        if (showInterstitial && adsProvider != null) {
            adsProvider.getInterstitialLoader(
                this,
                "on_boarding_inters_enabled",
                null,
                null
            )?.apply {
                // The onFinished hook records the subscription flag as true only if the
                // interstitial was armed here and remote config still enables it at that moment.
                if (this is InterstitialAd) setOnFinished {
                    val enabledNow =
                        RemoteConfigHelper.getBoolean("on_boarding_inters_enabled")
                    SubscribeManager.createSubscribeManager()
                        .setSubscribed(
                            interstitialArmed && enabledNow
                        )
                }
            }
            adsProvider.showIfEnabled(
                this,
                "on_boarding_inters_enabled",
                getPlacement(),
                goNext
            )

        } else {
            // Without an interstitial the subscription flag is cleared before moving on.
            SubscribeManager.createSubscribeManager().setSubscribed(false)
            goNext.run()
        }
    }

    //endregion

    //region --- Utility & Visibility ---
    fun <T : ViewBinding> createForeground(block: (LayoutInflater, ViewGroup, Boolean) -> T): T {
        // Inflates with attachToRoot false and then adds the root to containerFront itself,
        // returning the binding; call this only after onCreate has set binding.
        val container = binding.containerFront
        val inflater = LayoutInflater.from(container.context)
        val viewBinding = block(inflater, container, false)
        container.addView(viewBinding.root)
        return viewBinding
    }

    private fun shouldShowOnBoarding(): Boolean {
        // Unknown or missing modes show onboarding. In once mode the flag is cleared as soon as it
        // is read, so only the first call returns true, and a null pref yields false.
        return when (RemoteConfigHelper.getString("on_boarding_launch_mode")) {
            "none" -> false
            "always" -> true
            "once" -> {
                val firstOpen = CoreSharedPreferences.pref?.getBoolean(
                    firstOpenKey,
                    true
                ) ?: false
                markFirstOpenDone()
                return firstOpen
            }

            "daily" -> {
                // In daily mode onboarding shows when at least 24 hours (86,400,000 ms) have
                // passed since the last stored show, and the stored time is then updated. For
                // example, if it was last shown at 09:00, a launch at 08:59 the next day is
                // skipped. A first launch reads 0 and so shows.
                val lastOpen = CoreSharedPreferences.pref?.getLong(
                    lastOpenTimeKey,
                    0L
                )

                val now = Calendar.getInstance().timeInMillis
                if (now - lastOpen!! >= 86400000L) {
                    saveLastOpenTime(now)
                    true
                } else false
            }

            else -> true
        }
    }

    private fun markFirstOpenDone() {
        CoreSharedPreferences.pref?.edit()?.putBoolean(
            firstOpenKey,
            false
        )?.apply()
    }

    private fun saveLastOpenTime(timeMillis: Long) {
        CoreSharedPreferences.pref?.edit()?.putLong(lastOpenTimeKey, timeMillis)?.apply()
    }

    private fun createFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    //endregion
}
