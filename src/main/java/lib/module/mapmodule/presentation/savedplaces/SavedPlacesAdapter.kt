/*
 * Shows saved PlacesModel rows in a RecyclerView through ListAdapter diffing. Each row sets its
 * name and address and turns its two buttons into GO or REMOVE ClickState values. Those values go
 * to the constructor callback, so the adapter holds no action logic. The diff callback matches
 * rows by id and compares their contents by hashCode.
 */
package lib.module.mapmodule.presentation.savedplaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lib.module.mapmodule.databinding.MapModuleItemSavedPlaceBinding
import lib.module.mapmodule.domain.PlacesModel
import lib.module.mapmodule.presentation.savedplaces.SavedPlacesAdapter.Companion.ClickState

class SavedPlacesAdapter(
    private val clickCallback: (ClickState) -> Unit
) : ListAdapter<PlacesModel, SavedPlacesAdapter.PlaceViewHolder>(DIFF_CALLBACK) {

    /**
     * An inner class, so each holder can reach the adapter's clickCallback.
     */
    inner class PlaceViewHolder(
        private val binding: MapModuleItemSavedPlaceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on each bind, so a recycled holder reports the place it now
         * shows.
         */
        fun bindPlace(place: PlacesModel) {
            binding.nameText.text = place.name
            binding.addressText.text = place.address
            binding.goButton.setOnClickListener { onGoClicked(place) }
            binding.removeButton.setOnClickListener { onRemoveClicked(place) }
        }

        private fun onGoClicked(place: PlacesModel) {
            clickCallback(ClickState.GO(place))
        }

        private fun onRemoveClicked(place: PlacesModel) {
            clickCallback(ClickState.REMOVE(place))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        return PlaceViewHolder(
            MapModuleItemSavedPlaceBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        // Reads the item from ListAdapter's current list, which is the last list submitted.
        val place = currentList[position]
        holder.bindPlace(place)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PlacesModel>() {
            // Rows with the same id count as the same item even if other fields changed.
            // areContentsTheSame then decides whether the row is rebound.
            override fun areItemsTheSame(oldItem: PlacesModel, newItem: PlacesModel) =
                oldItem.id == newItem.id

            // Equal hash codes mark the contents as unchanged, so that row is not rebound.
            override fun areContentsTheSame(oldItem: PlacesModel, newItem: PlacesModel) =
                oldItem.hashCode() == newItem.hashCode()
        }

        /**
         * Because the class is sealed, the when in handleClick covers both cases without an else
         * branch.
         */
        sealed class ClickState(private val place: PlacesModel) {
            abstract val item: PlacesModel

            data class GO(override val item: PlacesModel) : ClickState(item)
            data class REMOVE(override val item: PlacesModel) : ClickState(item)
        }
    }
}
