package lib.feature.ourapps.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lib.feature.ourapps.banner.databinding.LayoutItemOurAppsBannerPagerSingleItemBinding

import ourapps.BannerGroup
import ourapps.BannerItem

internal class CustomBannerPagerNewAdapter(
    private val onItemClicked: (BannerItem) -> Unit,
    private val onLoad: (Int) -> Unit,
) :
    RecyclerView.Adapter<CustomBannerPagerNewHolder>() {

    private val list = mutableListOf<BannerItem>()

    // Interleaves the banners of all groups by index; groups without a banner at an index are skipped
    fun submitList(items: List<BannerGroup>) {
        list.clear()
        // An empty group list gives a max size of zero and so an empty list.
        val maxSize = items.maxOfOrNull { it.banners.size } ?: 0
        val concup: MutableList<BannerItem> = mutableListOf()

        // Round-robin by index, e.g. groups [a0, a1] and [b0] give a0, b0, a1.
        for (i in 0 until maxSize) {
            val mergeResults = mutableListOf<BannerItem>()
            for (accumulator in items) {
                accumulator.banners.getOrNull(i)?.let { banner ->
                    BannerItem(accumulator.appName, banner.imageUrl, banner.clickUrl)
                }
                    ?.let(mergeResults::add)
            }
            concup.addAll(mergeResults)
        }

        this.list.addAll(concup)
        notifyDataSetChanged()
    }

    // Endless pager: positions wrap around the loaded items
    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: CustomBannerPagerNewHolder, position: Int) {
        // Position wraps by list.size, e.g. with 3 items position 7 shows item 1. This requires a
        // non-empty list, since modulo by zero throws.
        list[position % list.size].apply {
            holder.bind(this, onItemClicked, onLoad)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomBannerPagerNewHolder {

        val binding = LayoutItemOurAppsBannerPagerSingleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomBannerPagerNewHolder(binding)
    }
}
