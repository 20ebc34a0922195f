/*
 * Supplies the native ad format for a container: it reports the NATIVE target, matches targets and
 * hands out the layout value through the given binder, and resolves the bound content only once,
 * on first request. Its show passes the call on to the base container but puts in a styling step.
 * That step sets four colours on the styler builder first and runs the caller's builder callback
 * last.
 */
package app.ads2

import android.app.Activity
import android.widget.LinearLayout
import app.ads.AdTarget
import app.ads.NativeAd
import app.core.parseColorOrNull

abstract class NativeAdController(
    adUnit: String,
    private val binder: AdBinder
) : BaseAdContainer(adUnit), NativeAd {
    override val adType: InjectorTarget = InjectorTarget.NATIVE
    /**
     * Runs binder.bound() only on the first getLazyContent call, then returns the cached value
     * from then on.
     */
    private val lazyContent = lazy { resolveBinder(this) }

    // Height is read once, when the controller is created
    private val adViewHeight = binder.binder.height

    override fun getBinder(): AdTarget = binder.binder

    fun getLazyContent(): Any? = lazyContent.value

    override fun show(
        activity: Activity,
        enable: () -> Boolean,
        layout: LinearLayout?,
        callback: ((AdViewStyler.Builder) -> Unit)?
    ) {
        // The caller's callback is wrapped, not passed through, so the default colours are always
        // applied before it runs.
        super.show(activity, enable, layout) { builder ->
            configureNativeStyle(callback, builder)
            Unit
        }
    }

    override fun supportsTarget(target: AdTarget): Boolean = binder.matchesBinder(target)
    override fun getAdViewLayoutId(): Int = adViewHeight


    companion object {
        private fun resolveBinder(
            controller: NativeAdController
        ): Any? = controller.binder.bound()

        private fun configureNativeStyle(
            overrides: ((AdViewStyler.Builder) -> Unit)?,
            builder: AdViewStyler.Builder
        ) {
            // Each colour comes from parseColorOrNull with a fixed key and may be null; the
            // overrides run afterwards, so a caller's setting wins over these defaults.
            builder.setTitleColor(parseColorOrNull("native_title_text_color"))
            builder.setBodyColor(parseColorOrNull("native_body_text_color"))
            builder.setBackgroundTint(parseColorOrNull("native_border_color"))
            builder.setAccentTint(parseColorOrNull("native_action_button_color"))
            overrides?.invoke(builder)
        }
    }
}
