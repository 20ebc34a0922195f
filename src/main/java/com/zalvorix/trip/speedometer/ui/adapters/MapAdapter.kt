/*
 * RecyclerView adapter that shows the given map items as rows with an icon and a name. When a row
 * is tapped, it passes that item's packageId to the callback. Each holder looks up its two views
 * once and fills them on bind. The click listener is reset on every bind, so a recycled row
 * reports the item it currently shows.
 */
package com.zalvorix.trip.speedometer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvorix.trip.speedometer.R
import app.map.MapItem

class MapAdapter(
    private val mapItems: List<MapItem>,
    val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<MapAdapter.MapViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row gets proper layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_map, parent, false)
        return MapViewHolder(view)
    }

    override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
        val mapItem = mapItems[position]
        holder.bind(mapItem)
        holder.itemView.setOnClickListener {
            onItemClick(mapItem.packageId)
        }
    }

    override fun getItemCount(): Int = mapItems.size

    class MapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so rebinding a recycled row does not search the view tree
         * again.
         */
        private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
        private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)

        fun bind(mapItem: MapItem) {
            iconImageView.setImageResource(mapItem.iconResId)
            nameTextView.text = mapItem.name
        }
    }
}
