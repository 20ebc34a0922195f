/*
 * Shows every PoiCategoryModel entry as a chip, keeps the selection on the category objects
 * themselves so a tap leaves at most one chip checked, and reports each user tap through
 * clickedItem.
 */
package lib.module.navigationmodule.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.ChipBinding as NavigationModuleLayoutItemPoiBinding
import model.PoiCategory as PoiCategoryModel

class PoiHorizontalAdapter(
    private val clickedItem: (PoiCategoryModel) -> Unit
) : ListAdapter<PoiCategoryModel, PoiHorizontalAdapter.VH>(PoiCategoryModel.diffCallback) {

    init {
        submitList(PoiCategoryModel.entries.toList())
    }

    fun anySelected(): Boolean = currentList.any { it.isSelected() }
    fun clearSelections() {
        // No new list is submitted, so each cleared row must be refreshed explicitly with
        // notifyItemChanged.
        currentList.filter { it.isSelected() }
            .forEach { it.setSelected(false) ;notifyItemChanged(currentList.indexOf(it)) }
    }

    inner class VH(val b: NavigationModuleLayoutItemPoiBinding) :
        RecyclerView.ViewHolder(b.root) {

        fun bind(item: PoiCategoryModel) = with(b) {
            root.setText(item.label())
            root.setChipIconResource(item.iconRes())
            // The check state is applied before the new listener is set, so a recycled chip's old
            // listener may fire here; the pressed guard below ignores it.
            root.isChecked = item.isSelected()
            root.setOnCheckedChangeListener { buttonView, isChecked ->
                // Only react to user taps, not to programmatic state changes
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                // Clearing first means tapping chip B while A is checked unchecks A then checks B,
                // and tapping the checked A leaves nothing selected.
                clearSelections()
                item.setSelected(isChecked)
                notifyItemChanged(currentList.indexOf(item))

                clickedItem(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = NavigationModuleLayoutItemPoiBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }
}
