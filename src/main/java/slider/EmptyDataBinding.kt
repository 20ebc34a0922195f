package slider

import androidx.recyclerview.widget.RecyclerView
import com.helper.ads.library.core.onboarding.SliderAdapter

/**
 * The onboarding pages and their pager adapter; isLastPage tells the last page, where the
 * onboarding can end.
 */
open class EmptyDataBinding(private val pages: List<PageSlider.Page<*>>) {
    private val adapter by lazy { SliderAdapter(pages.map { it.toOnboardingPage() }) }

    fun getPages(): List<PageSlider.Page<*>> = pages

    fun getAdapter(): RecyclerView.Adapter<*> = adapter

    fun lastIndex(): Int = pages.lastIndex

    fun isLastPage(position: Int): Boolean = position == lastIndex()

    companion object {
        fun Slider(block: PageSlider.() -> Unit): EmptyDataBinding = EmptyDataBinding(PageSlider().apply(block).pages)
    }
}
