/*
 * Renders PlacesModel rows and reports taps on the go and remove buttons as ClickState values
 * through the constructor callback, leaving every action to the caller. DiffUtil treats rows with
 * the same id as the same item and compares their contents by hashCode.
 */
package com.zalvorix.trip.speedometer.ui.saved

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SavedPlaceItemBinding
import lib.module.mapmodule.domain.PlacesModel

class SavedPlacesAdapter(
    private val clickCallback: (ClickState) -> Unit
) : ListAdapter<PlacesModel, SavedPlacesAdapter.PlaceViewHolder>(
    object : DiffUtil.ItemCallback<PlacesModel>() {
        override fun areItemsTheSame(oldItem: PlacesModel, newItem: PlacesModel): Boolean =
            oldItem.id == newItem.id

        /**
         * Content equality rests on hashCode alone, so an edited place whose hash is unchanged is
         * not rebound.
         */
        override fun areContentsTheSame(oldItem: PlacesModel, newItem: PlacesModel): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }
) {
    companion object {
        /**
         * Both subclasses expose their item as place, so the caller can read state.place before
         * checking which button was tapped.
         */
        sealed class ClickState {
            abstract val place: PlacesModel

            data class GO(
                val item: PlacesModel
            ) : ClickState() {
                override val place: PlacesModel get() = item
            }

            data class REMOVE(
                val item: PlacesModel
            ) : ClickState() {
                override val place: PlacesModel get() = item
            }
        }
    }

    inner class PlaceViewHolder(
        private val binding: SavedPlaceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on every bind, so a recycled holder reports the item it
         * currently shows.
         */
        fun bind(item: PlacesModel) {
            binding.txtTitle.text = item.name
            binding.txtAddress.text = item.address
            binding.btnGo.setOnClickListener {
                clickCallback.invoke(
                    ClickState.GO(
                        item
                    )
                )
            }
            binding.btnRemove.setOnClickListener {
                clickCallback.invoke(
                    ClickState.REMOVE(
                        item
                    )
                )
            }
        }
    }

    // attachToParent is false because RecyclerView adds the row view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        return PlaceViewHolder(
            SavedPlaceItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
