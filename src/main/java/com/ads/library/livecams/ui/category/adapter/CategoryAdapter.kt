/*
 * Turns Category items into grid cells for a RecyclerView, with ListAdapter working out changes
 * through Category.diffCallback. Each cell is clipped to its background outline. It shows the
 * item's image in two views and its name, is painted with a two-color gradient, and passes the
 * tapped item to the listener the caller supplied.
 */
package com.ads.library.livecams.ui.category.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ads.library.livecams.data.model.Category
import app.ralnerio.databinding.RalneRioListItemCategoryBinding

class CategoryAdapter(
    private val listener: (Category) -> Unit
) : ListAdapter<Category, CategoryAdapter.CategoryViewHolder>(Category.diffCallback) {
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // getOrNull leaves the holder unchanged if the position is out of range of the current
        // list.
        currentList.getOrNull(position)?.run {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RalneRioListItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(private val binding: RalneRioListItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Clipping to the background's outline cuts the cell's content to the background shape. It
         * doesn't depend on the item, so it is set once per holder.
         */
        init {
            binding.root.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
            }
        }

        fun bind(item: Category) {
            binding.apply {
                // The click listener is set again on every bind so that a recycled holder reports
                // the item it shows now.
                root.setOnClickListener {
                    listener.invoke(item)
                }
                bigImage.setImageResource(item.imageResId)
                image.setImageResource(item.imageResId)
                name.setText(item.nameResId)
                // Only the exact value "V" gives a top-to-bottom gradient; any other value gives
                // left-to-right.
                val gradientDrawableOrientation = if (item.colorOrientation == "V")
                    GradientDrawable.Orientation.TOP_BOTTOM
                else GradientDrawable.Orientation.LEFT_RIGHT
                // A new GradientDrawable from startColor to endColor is built on each bind.
                background.background = GradientDrawable(
                    gradientDrawableOrientation,
                    intArrayOf(item.startColor, item.endColor)
                )
            }
        }
    }
}
