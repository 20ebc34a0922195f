/*
 * Shows a fixed list of radar items, one row each, with a road name, a measurement and an image.
 * Each row reads its data straight from radarList by position.
 */
package com.library.radar.ui.radar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.radar.R
import radar.data.RadarModel as RadarItem

/**
 * radarList is a public var, so assigning it directly skips the notify call in setNewList and
 * leaves the rows stale.
 */
class RadarAdapter(var radarList: List<RadarItem>) :
    RecyclerView.Adapter<RadarAdapter.RadarViewHolder>() {

    override fun getItemCount(): Int {
        return radarList.size
    }

    /**
     * Replaces the whole list and then rebinds every row, with no per-item animations. Positions
     * stay within bounds because getItemCount reads the new size.
     */
    fun setNewList(radarList: List<RadarItem>) {
        this.radarList = radarList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RadarViewHolder, position: Int) {
        holder.bindItems(radarList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadarViewHolder {
        val view: View =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_radar_layout, parent, false)

        return RadarViewHolder(view)
    }

    inner class RadarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val radarName: TextView = itemView.findViewById(R.id.txt_radar_title)
        val measurement: TextView = itemView.findViewById(R.id.txt_radar_measurement)
        val flagImage: ImageView = itemView.findViewById(R.id.img_radar)

        fun bindItems(item: RadarItem) {
            radarName.text = item.roadName
            measurement.text = item.measurement
            // flagImage must be a drawable resource id, because it is passed straight to
            // setImageResource.
            flagImage.setImageResource(item.flagImage)
        }
    }
}
