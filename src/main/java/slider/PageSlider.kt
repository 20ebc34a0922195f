/*
 * Builds onboarding pages in call order: each page() call makes a Page from a layout and a binding
 * factory, runs the configure block on it and appends it to pages. A Page keeps its bind and
 * transform callbacks and its auto-slide settings, and toOnboardingPage turns it into an
 * OnboardingPage whose modifier forwards attach and slide calls to those callbacks.
 */
package slider

import android.view.View
import androidx.viewbinding.ViewBinding
import com.helper.ads.library.core.onboarding.OnboardingPage
import com.helper.ads.library.core.onboarding.PageModifier

/**
 * Builds the onboarding pages: page(layout, bind) { onPageBind { ... }; onPageTransform { ... } }.
 */
class PageSlider {
    internal val pages = mutableListOf<Page<*>>()

    fun <B : ViewBinding> page(layoutRes: Int, bind: (View) -> B, configure: Page<B>.() -> Unit) {
        // configure runs before the page is added, so the list holds only configured pages.
        pages += Page(layoutRes, bind).apply(configure)
    }

    /**
     * A page auto-slides to the next one after autoSlideDuration ms, or after the remote
     * duration when that is null.
     */
    class Page<B : ViewBinding>(private val layoutRes: Int, private val bind: (View) -> B) {
        private var onBind: (B.() -> Unit)? = null
        private var onTransform: ((B, Float) -> Unit)? = null
        private var autoSlide = true
        private var autoSlideDuration: Long? = null

        fun onPageBind(block: B.() -> Unit) {
            // A second call replaces the first block, so only the last one runs.
            onBind = block
        }

        fun onPageTransform(block: (B, Float) -> Unit) {
            onTransform = block
        }

        fun setAutoSlide(enabled: Boolean, durationMs: Long? = null) {
            autoSlide = enabled
            // durationMs defaults to null, so a plain setAutoSlide(false) also clears a duration
            // set earlier.
            autoSlideDuration = durationMs
        }

        fun isAutoSlide(): Boolean = autoSlide

        fun getAutoSlideDuration(): Long? = autoSlideDuration

        internal fun toOnboardingPage() = OnboardingPage(layoutRes) { view ->
            val binding = bind(view)
            // The callbacks are read when attach or slide runs, not when the page is built, and
            // the one binding made above from the view serves every call.
            object : PageModifier {
                override fun attach() {
                    onBind?.invoke(binding)
                }

                override fun slide(progress: Float) {
                    onTransform?.invoke(binding, progress)
                }
            }
        }
    }
}
