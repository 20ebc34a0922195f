/*
 * Lists Place items as rows with latitude and longitude in separate fields and an optional trash
 * icon. showTrash is fixed when the adapter is built and applied on every bind. Taps always reach
 * clickedItem, while the trash and long-press callbacks are optional and do nothing when null.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.TrashableItemBinding
import model.Place

class TrashableItemAdapter(
	private val showTrash: Boolean = false,
	private val onTrashClicked: ((Place) -> Unit)? = null,
	private val clickedItem: (Place) -> Unit,
	private val onItemLongClicked: ((Place) -> Unit)? = null
) : ListAdapter<Place, TrashableItemAdapter.TrashableItemViewHolder>(Place.diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrashableItemViewHolder {
		val binding = TrashableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return TrashableItemViewHolder(binding)
	}

	override fun onBindViewHolder(holder: TrashableItemViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	inner class TrashableItemViewHolder(private val binding: TrashableItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: Place) {

			binding.apply {
				// GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
				imgTrash.visibility = if (showTrash) View.VISIBLE else View.GONE
				latitude.text = item.latitude()
				longitude.text = item.longitude()

				root.setOnClickListener {
					clickedItem(item)
				}
				root.setOnLongClickListener {
					onItemLongClicked?.invoke(item)
					// The long press is consumed even without an onItemLongClicked, so it never
					// falls through to a click.
					true
				}
				imgTrash.setOnClickListener {
					onTrashClicked?.invoke(item)
				}
			}
		}
	}
}
