/*
 * Binds one banner item into a pager row by loading its image URL with Glide into an anonymous
 * target and sending row clicks to the click callback. Holders are recycled, so boundItem records
 * the latest item, and both the load result and the posted height report are dropped unless it
 * still points at that item. A slow load from an earlier bind therefore cannot overwrite a newer
 * one.
 */
package lib.feature.ourapps.banner

import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import h1.c

import i1.b_2

import lib.feature.ourapps.banner.databinding.LayoutItemOurAppsBannerPagerSingleItemBinding

import ourapps.BannerItem

internal class CustomBannerPagerNewHolder(
    private val binding: LayoutItemOurAppsBannerPagerSingleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    // The item most recently bound to this holder.
    private var boundItem: BannerItem? = null


    fun bind(
        item: BannerItem,
        clickListener: (BannerItem) -> Unit,
        loadListener: (Int) -> Unit,
    ) {
        // The view then sizes itself to the drawable's aspect ratio, which gives the reported
        // height its meaning.
        binding.img.adjustViewBounds = true
        boundItem = item
        Glide.with(binding.img)
            .load(item.imageUrl)
            .into(object : c<Drawable>() {
                override fun e(
                    placeholder: Drawable?
                ) {
                }

                override fun h(
                    resource: Drawable,
                    transition: b_2<in Drawable>?
                ) {
                    // Identity check: rebinding to another instance, even an equal one, discards
                    // this result.
                    if (boundItem !== item) return
                    showResource(resource, transition)
                }

                fun showResource(
                    resource: Drawable,
                    transition: b_2<in Drawable>?
                ) {
                    binding.img.setImageDrawable(resource)

                    // Report the height once the image has been laid out
                    binding.img.post {
                        // Checked again because the holder can be rebound between setting the
                        // drawable and this posted run.
                        if (boundItem === item) onImageMeasured(loadListener)
                    }
                }
            })
        binding.root.setOnClickListener {
            clickListener.invoke(item)
        }
    }

    /**
     * Only the height reaches the callback, read after layout because the caller posts it.
     */
    private fun onImageMeasured(onLoad: (Int) -> Unit) {
        val height = binding.img.height
        val width = binding.img.width
        onLoad(height)
    }
}
