/*
 * A FrameLayout that shows banner items in a ViewPager2 and moves to the next page on a timer tied
 * to a lifecycle owner. show() fills the lazily created adapter's data source, attaches the
 * adapter only when there are items, and registers a lifecycle observer. On resume the observer
 * posts a runnable that advances one page and reposts itself. On pause the observer removes it. A
 * page-change callback keeps currentPage in step with manual swipes, so the timer advances from
 * the page the user is on. Heights reported by the adapter are applied to the inner pager's layout
 * params.
 */
package lib.feature.ourapps.banner

import adapter.BannerDataSource
import adapter.OurAppsBannerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.OurAppsBannerBinding
import model.BannerItem

class OurAppsBannerPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Delay in milliseconds, used both before the first advance after resume and between later
     * advances.
     */
    private val autoScrollDelay = 4000L
    /**
     * Index the runnable advances from; both the runnable and the page-change callback write it.
     */
    private var currentPage = 0
    /**
     * Lazy, so the adapter, which holds this view through its height callback, is built on the
     * first show call.
     */
    private val pagerAdapterDelegate = lazy { createPagerAdapter(context, this) }
    private val pagerAdapter: OurAppsBannerAdapter
        get() = pagerAdapterDelegate.value

    private val binding =
        OurAppsBannerBinding.inflate(LayoutInflater.from(context), this).also { binding ->
            binding.pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                }
            })
        }

    private val autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.pager.adapter?.let { adapter ->
                currentPage = (currentPage + 1) % adapter.itemCount
                binding.pager.setCurrentItem(currentPage, true)
                // Reposting itself keeps one post looping until removeCallbacks; with no adapter
                // attached nothing is reposted and the loop ends.
                binding.pager.postDelayed(this, autoScrollDelay)
            }
        }
    }

    private inner class AutoScrollObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    binding.pager.postDelayed(autoScrollRunnable, autoScrollDelay)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    binding.pager.removeCallbacks(autoScrollRunnable)
                }

                else -> {}
            }
        }
    }

    private val lifecycleObserver = AutoScrollObserver()

    /**
     * Shows the given apps, one page each, auto-scrolling while owner is resumed. With no apps the
     * banner stays hidden.
     */
    fun show(owner: LifecycleOwner, apps: List<BannerItem>) {
        pagerAdapter.dataSource.items = apps
        // For an empty list the pager gets no adapter, so the runnable skips its body.
        binding.pager.adapter = pagerAdapter.takeIf { apps.isNotEmpty() }
        visibility = if (apps.isEmpty()) GONE else VISIBLE
        // Removing first keeps repeated show calls with the same owner from registering the
        // observer twice, and clearing pending posts stops two loops from running at once.
        owner.lifecycle.removeObserver(lifecycleObserver)
        binding.pager.removeCallbacks(autoScrollRunnable)
        // Adding replays lifecycle events up to the owner's current state, so an owner that is
        // already resumed starts the timer right away.
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    companion object {
        /**
         * Applies the height the adapter reports to the inner ViewPager2, not to this FrameLayout.
         */
        private fun setPagerHeight(pager: OurAppsBannerPager, height: Int) {
            pager.binding.pager.updateLayoutParams {
                this.height = height
            }
        }

        private fun onBannerClick(context: Context, item: BannerItem) {
            trackBannerClick(context, item)
        }

        private fun trackBannerClick(context: Context, item: BannerItem) {
            FirebaseAnalytics.getInstance(context)
            throw NullPointerException()
        }

        private fun createPagerAdapter(
            context: Context,
            pager: OurAppsBannerPager,
        ): OurAppsBannerAdapter =
            OurAppsBannerAdapter(BannerDataSource(context)) { height ->
                setPagerHeight(pager, height)
            }
    }
}
