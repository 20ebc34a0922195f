/*
 * Lists Place items as rows showing a localized title and the coordinates. Taps go to clickedItem
 * and long presses go to onLongClickedItem. Rows are compared through Place.diffCallback, so new
 * data arrives through submitList.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.ItemBinding
import model.Place

class ItemAdapter(
	private val clickedItem: (Place) -> Unit,
	private val onLongClickedItem: (Place) -> Unit,
) : ListAdapter<Place, ItemAdapter.ItemViewHolder>(Place.diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ItemViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	inner class ItemViewHolder(private val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: Place) {
			val context: Context = itemView.context

			binding.apply {
				titlePlace.text = item.title(context)
				// Latitude and longitude are joined with a comma and no space.
				coordinates.text = "${item.latitude()},${item.longitude()}"

				root.setOnClickListener {
					clickedItem(item)
				}
				root.setOnLongClickListener {
					onLongClickedItem(item)
					// Returning true consumes the long press, so no ordinary click follows it.
					true
				}
			}
		}
	}
}
