/*
 * Shows an ad inside a caller-supplied LinearLayout by starting a load and then reacting to each
 * ad state the base class reports. While the ad loads it adds a spacer, on Ready it moves the ad
 * view into the container and logs a display event, and on Failed it empties the container. The
 * container and ad view are held weakly, and a stored visibility value is reapplied to whichever
 * ad view is current.
 */
package app.ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ads3.AdState
import app.loader.AdContainer
import app.loader.NativeBinder
import java.lang.ref.WeakReference

abstract class BaseAdContainer(adUnitId: String) : BaseAd(adUnitId), AdContainer {

    /**
     * Kept weakly so a container from a finished screen is not held in memory; it is read again on
     * the next show call to clear the old container.
     */
    private var containerRef: WeakReference<LinearLayout>? = null
    private var adViewRef: WeakReference<View>? = null
    /**
     * Only VISIBLE and GONE are passed on to the ad view; this value also decides whether a spacer
     * is added while loading.
     */
    private var visibility: Int = View.VISIBLE

    protected abstract val adViewLayoutId: Int

    @Synchronized
    override fun show(
        activity: Activity,
        enable: () -> Boolean,
        container: LinearLayout?,
        styleBuilder: (AdViewStyler.Builder.() -> Unit)?
    ) {
        // Clears the container from the previous show call before the new load starts, even when
        // the new container is null.
        containerRef?.get()?.removeAllViews()
        loadAd(activity)

        // With a null container the load has still been started, but nothing observes its states
        // or binds the ad.
        if (container == null) {
            return
        }
        containerRef = WeakReference(container)

        container.removeAllViews()
        val styler =
            styleBuilder?.let { AdViewStyler.Builder().apply(it).build() }
                ?: AdViewStyler.Builder().build()

        observeState { state ->
            when (state) {
                is AdState.Loading -> {
                    if (visibility == View.VISIBLE) {
                        styler.addSpacer(
                            containerView = container,
                            adViewLayoutId = adViewLayoutId
                        )
                    }
                }

                is AdState.Ready -> {
                    // enable is read again on each Ready state, so a value that changed after the
                    // load started still keeps the ad out of the container.
                    if (enable()) {
                        log("on attach to container")
                        // Empties the ad view's current parent so the view is free to be added to
                        // this container.
                        detachFromParent(state.ad)
                        styler.bindAd(
                            containerView = container,
                            adView = state.ad,
                            binder = getBinder()
                        )
                        applyVisibility(state.ad)
                        adViewRef = WeakReference(state.ad)
                        // DISPLAY is logged only when consumeTimestamp returns a value.
                        state.consumeTimestamp()?.let { ts ->
                            logAdEvent(
                                eventType = EventType.DISPLAY,
                                timestamp = ts,
                                position = getAdSlot()
                            )
                        }
                    } else {
                        log("Enable key is false cause ad view not visible")
                        container.removeAllViews()
                    }
                }

                is AdState.Failed -> {
                    container.removeAllViews()
                }

                else -> {}
            }
        }
    }

    abstract fun getAdSlot(): Int?

    protected open fun getBinder(): NativeBinder? = null

    override fun setVisibility(visibility: Int) {
        this.visibility = visibility
        applyVisibility()
    }

    /**
     * Example: setVisibility(View.INVISIBLE) stores the value but returns early here, so the ad
     * view keeps its old visibility and no spacer is added while loading.
     */
    private fun applyVisibility(adView: View? = null) {
        val targetVisibility = when (visibility) {
            View.VISIBLE -> View.VISIBLE
            View.GONE -> View.GONE
            else -> return
        }

        adView?.visibility = targetVisibility

        // Also updates the previously bound ad view, so setVisibility works when called without a
        // new view.
        adViewRef?.get()?.visibility = targetVisibility
    }


    /**
     * Removes every child of that parent, not only this view.
     */
    private fun detachFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeAllViews()
    }
}
