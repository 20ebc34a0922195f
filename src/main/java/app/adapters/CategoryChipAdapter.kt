/*
 * Shows every PoiCategory as a checkable chip, with the selected flag stored on the PoiCategory
 * objects themselves. A chip press clears every selected category, stores the new checked state on
 * the pressed one, refreshes the affected rows and reports the category through clickedItem. That
 * way a press leaves at most one category selected, and hasSelection and clearSelection read and
 * change the same shared flags.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.ChipBinding
import model.PoiCategory

class CategoryChipAdapter(private val clickedItem: (PoiCategory) -> Unit) :
	ListAdapter<PoiCategory, CategoryChipAdapter.ChipViewHolder>(PoiCategory.diffCallback) {

	init {
		submitList(PoiCategory.values().toList())
	}

	fun hasSelection(): Boolean = currentList.any { it.isSelected() }

	fun clearSelection() {
		currentList.filter { it.isSelected() }.forEach { category ->
			category.apply { setSelected(false) }
			// indexOf finds each category's row position, so only the chips whose state changed
			// are rebound.
			notifyItemChanged(currentList.indexOf(category))
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
		val binding = ChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ChipViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	inner class ChipViewHolder(private val binding: ChipBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: PoiCategory) {
			binding.apply {
				root.setText(item.label())
				root.setChipIconResource(item.iconRes())
				root.isChecked = item.isSelected()

				// The isPressed check ignores changes from the isChecked assignment during a
				// rebind, which would otherwise hit the listener left from the previous bind and
				// clear selections again.
				root.setOnCheckedChangeListener { buttonView, isChecked ->
					if (buttonView.isPressed) {
						// Clear all previous selections
						clearSelection()

						// Set current selection
						item.setSelected(isChecked)
						notifyItemChanged(currentList.indexOf(item))

						clickedItem(item)
					}
				}
			}
		}
	}
}
