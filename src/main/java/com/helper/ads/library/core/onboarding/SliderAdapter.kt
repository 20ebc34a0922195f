/*
 * Shows onboarding pages in a ViewPager2, and each page's view type is also the layout resource
 * inflated for it. On each bind, a holder can build and attach a PageModifier from the page's
 * factory, and `onSliding` passes slide progress to that modifier. Tapping a page scrolls the
 * pager to the next page.
 */
package com.helper.ads.library.core.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal class SliderAdapter(
    private val pages: List<OnboardingPage>,
) : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {

    override fun getItemCount(): Int = pages.size

    /**
     * The view type is passed straight to `inflate` in `onCreateViewHolder`, so each page's
     * `viewType` must be a valid layout resource id.
     */
    override fun getItemViewType(position: Int): Int = pages[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return SliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    inner class SliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var modifier: PageModifier? = null

        fun bind(page: OnboardingPage) {
            // A new modifier replaces the stored one on every bind. A page without a factory
            // leaves it null, so `onSliding` does nothing for that page.
            modifier = page.modifierFactory?.invoke(itemView)?.also { it.attach() }
            // This advances only from a page that is not the last one. For example, with 3 pages a
            // tap at position 1 goes to 2, and a tap at 2 does nothing. The `as?` cast yields
            // null, so nothing happens, when the grandparent view is not a ViewPager2.
            itemView.setOnClickListener { view ->
                if (itemCount > 1 && bindingAdapterPosition < itemCount - 1) {
                    (view.parent.parent as? ViewPager2)?.setCurrentItem(
                        bindingAdapterPosition + 1,
                        true,
                    )
                }
            }
        }

        fun onSliding(progress: Float) {
            modifier?.slide(progress)
        }
    }
}
