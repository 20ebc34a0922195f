/*
 * Lists RadarModel items in a RecyclerView, one itemradar row per item, showing the road name, the
 * measurement text and an image. The adapter reads radarList on every bind and count query, so
 * setNewList is how the data is swapped and the rows refreshed.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvorix.trip.speedometer.R
import radar.data.RadarModel

class RadarAdapter(
    var radarList: List<RadarModel>
) :
    RecyclerView.Adapter<RadarAdapter.RadarViewHolder>() {
    fun setNewList(radarList: List<RadarModel>) {
        this.radarList = radarList
        // Refreshes every row at once with no per-item change tracking, so all visible rows
        // rebind.
        this.notifyDataSetChanged()
    }

    inner class RadarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radarName: TextView = itemView.findViewById(R.id.txt_radar_title)

        val measurement: TextView = itemView.findViewById(R.id.txt_radar_measurement)

        val flagImage: ImageView = itemView.findViewById(R.id.img_radar)

        fun bindItems(item: RadarModel) {
            radarName.text = item.roadName
            measurement.text = item.measurement
            // flagImage is used as a drawable resource id.
            flagImage.setImageResource(item.flagImage)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadarViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.itemradar, parent, false
        )
        return RadarViewHolder(view)
    }

    override fun onBindViewHolder(holder: RadarViewHolder, position: Int) {
        // position runs from 0 to radarList.size - 1, as reported by getItemCount.
        val oneSensor: RadarModel = radarList[position]
        holder.bindItems(oneSensor)
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows.
        return radarList.size
    }
}
