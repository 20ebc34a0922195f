/*
 * Covers an activity's window with a full-screen view while an app-open ad is showing, and takes
 * the view away when the ad finishes. buildOverlay must run first: it configures the ad loader and
 * creates the view and the optional exit animation. Without it, overlayView is null and the
 * overlay attaches nothing. setActivity stores the target activity. tryShow then shows a ready ad,
 * attaches the overlay when the ad presents, and removes it through fadeOutAndRemove in the show
 * callback.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import app.ads2.AppOpenAd
import app.ads2.BaseAdManager
import app.ads3.AdState
import app.manager.AdManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class AdOverlay private constructor(
    private val appOpenAd: BaseAdManager,
    private val enableKey: String,
    private val backgroundColor: Int,
    private val layoutResId: Int?,
    private val animationResId: Int?,
    private val onShown: ((View) -> Unit)?,
    private val oneShot: Boolean
) {
    /**
     * A weak reference keeps the overlay from holding the activity alive. It is null until
     * setActivity runs and is cleared again by reset.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Created once per buildOverlay call and reused for every show: it is detached and added again
     * each time.
     */
    private var overlayView: View? = null
    private var exitAnimation: Animation? = null
    /**
     * Set only when oneShot is true and an ad has actually presented. Nothing here clears it,
     * reset included.
     */
    private val shownFlag = AtomicBoolean(false)

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun tryShow() {
        if (oneShot && shownFlag.get()) return
        findResumedAdActivity()?.let { tuple ->
            val activity = tuple.first
            val ad = tuple.second
            // Any state other than Ready returns quietly without registering a callback.
            if (ad.currentState is AdState.Ready<*>) {
                // The overlay is added at present time rather than before showAd, so it stays
                // off-screen if the ad never presents.
                ad.setOnPresent {
                    if (RemoteConfigHelper.getBoolean("on_resume_ad_clear_click_freq")) {
                        AdManager.getInstance().clearClickFreq()
                    }
                    attachToActivity(activity)
                    // Setting the flag inside the present callback means a failed show does not
                    // use up the single allowed show.
                    if (oneShot) shownFlag.set(true)
                }
                ad.showAd(activity, "on_resumed") { fadeOutAndRemove() }
            }
        }
    }

    fun buildOverlay(activity: Activity) {
        val loader = appOpenAd.getAppOpenLoader(activity, enableKey, null)
        val ad = loader as? AppOpenAd
        // The flags are inverted: with oneShot true the loader is told not to show after loading,
        // and with oneShot false it is.
        ad?.setShowAfterLoad(!oneShot)
        ad?.prepareActivity(activity)
        // Being focusable and clickable makes the frame consume touches, so views under the
        // overlay get none while it is up.
        val frameLayout = FrameLayout(activity).apply {
            isFocusable = true
            isClickable = true
            setBackgroundColor(backgroundColor)
        }

        layoutResId?.let { layoutId ->
            val child = activity.layoutInflater.inflate(layoutId, frameLayout, false)
            frameLayout.addView(child)
        }
        overlayView = frameLayout
        // A null animation resource leaves exitAnimation null, which makes removal immediate.
        exitAnimation = animationResId?.let { AnimationUtils.loadAnimation(activity, it) }
    }

    private fun findResumedAdActivity(): Pair<Activity, AppOpenAd>? {
        // Returns null when setActivity was never called, after reset, or once the activity has
        // been garbage-collected.
        val activity = activityRef?.get() ?: return null
        val ad = appOpenAd.getAppOpenLoader(activity, enableKey, null) as? AppOpenAd ?: return null
        return activity to ad
    }

    /**
     * overlayView is kept, so a later show can reattach it without rebuilding. With the animation
     * dropped, removal is instant until buildOverlay runs again.
     */
    fun reset() {
        activityRef = null
        exitAnimation = null
        (overlayView?.parent as? ViewGroup)?.removeView(overlayView)
    }

    /**
     * Nothing happens unless the decor view is a FrameLayout. The view is detached from any
     * earlier parent first, because adding a view that already has a parent throws.
     */
    private fun attachToActivity(activity: Activity) {
         (activity.window.decorView as? FrameLayout)?.also { decor ->
            overlayView?.also { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                decor.addView(view)
                onShown?.invoke(view)
            }
        }
    }

    private fun fadeOutAndRemove() {
        // cancel resets an animation that may still be running from an earlier dismissal. The
        // listener is replaced on each call.
        exitAnimation?.apply {
            cancel()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    (overlayView?.parent as? ViewGroup)?.removeView(overlayView)
                }
            })
            overlayView?.startAnimation(this)
        } ?: run {
            (overlayView?.parent as? ViewGroup)?.removeView(overlayView)
        }
    }

    class Builder(private val appOpen: BaseAdManager, private val enableKey: String) {
        /**
         * 0 is a fully transparent ARGB color, so by default only the inflated layout is visible.
         */
        private var backgroundColor: Int = 0
        private var layoutResId: Int? = null
        private var animationResId: Int? = null
        private var onShown: ((View) -> Unit)? = null
        private var oneShot: Boolean = false

        fun setLayoutRes(@LayoutRes layoutRes: Int?) { layoutResId = layoutRes }
        fun setAnimationRes(@AnimRes animationRes: Int?) { animationResId = animationRes }
        fun setBackgroundColor(@ColorInt color: Int) { backgroundColor = color }
        fun setOnShown(block: (View) -> Unit) { this.onShown = block }
        fun setOneShot(oneShot: Boolean) { this.oneShot = oneShot }

        /**
         * Copies the builder's current values, so later setter calls do not affect an overlay that
         * is already built.
         */
        fun build() = AdOverlay(
            appOpenAd = appOpen,
            enableKey = enableKey,
            backgroundColor = backgroundColor,
            layoutResId = layoutResId,
            animationResId = animationResId,
            onShown = onShown,
            oneShot = oneShot
        )
    }
}
