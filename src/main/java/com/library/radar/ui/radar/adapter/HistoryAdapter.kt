/*
 * Shows paged history records as rows that expand to reveal extra fields. The expanded state is
 * kept on each record through isSelected and setSelected, and bind reads it to pick a layout
 * state. Tapping the expand icon on a collapsed row clears the flag on every loaded record, flags
 * the tapped one and rebinds it. The delete icon and the row itself both report to onItemClick,
 * and the isDelete argument tells them apart. The caller decides what each tap does.
 */
package com.library.radar.ui.radar.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.viewmodels.HistoryViewModel
import com.library.radar.R
import app.repository.HistoryRecord

class HistoryAdapter(historyViewModel: HistoryViewModel, val onItemClick: (position: Int, item: HistoryRecord?, isDelete: Boolean) -> Unit) :
    PagingDataAdapter<HistoryRecord, HistoryAdapter.HistoryViewHolder>(Comparator) {

    /**
     * Obtained once per adapter and used only to log the expand tap.
     */
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Clears the selected flag on every item in the current snapshot and rebinds the rows that were
     * selected. Items not loaded yet are not part of the snapshot and keep their flag.
     */
    private fun closeAll() {
        snapshot().forEachIndexed { index, record ->
            if (record?.isSelected() == true) {
                record.setSelected(false)
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // Paging's getItem also tells the pager which position is in view, which can trigger the
        // next page load. A null result leaves the recycled holder showing its previous contents.
        val currentItem = getItem(position)
        currentItem?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view: View =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_history, parent, false)

        return HistoryViewHolder(view)
    }

    /**
     * Inner so that its listeners can reach the adapter's closeAll, notifyItemChanged and
     * onItemClick.
     */
    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val date: TextView = itemView.findViewById(R.id.tv_date)
        private val time: TextView = itemView.findViewById(R.id.tv_time)
        private val delete: ImageView = itemView.findViewById(R.id.img_delete)
        // The row itself opens the summary; img_trip is the expand icon.
        private val detail: View = itemView

        /**
         * These fields are assigned only in the selected branch of bind, before they are read
         * there.
         */
        private lateinit var startTime: TextView
        private lateinit var maxSpeed: TextView
        private lateinit var distance: TextView
        private lateinit var avgSpeed: TextView
        private lateinit var duration: TextView
        private lateinit var fuel: TextView

        private lateinit var tripShow: ImageView

        fun bind(item: HistoryRecord?) {
            // A selected row fills in the trip details. An unselected row instead clears them and
            // gets a listener that selects it when tapped.
            if (item?.isSelected() == true) {
                startTime = itemView.findViewById(R.id.tv_start_time)
                maxSpeed = itemView.findViewById(R.id.tv_max_speed)
                distance = itemView.findViewById(R.id.tv_distance)
                avgSpeed = itemView.findViewById(R.id.tv_avg_speed)
                duration = itemView.findViewById(R.id.tv_duration)
                fuel = itemView.findViewById(R.id.tv_fuel)

                startTime.text = item.phone
                maxSpeed.text = item.city
                distance.text = item.email
                avgSpeed.text = item.note
                duration.text = item.address
                fuel.text = item.country

            } else {
                // Holders are recycled, so a row that was expanded for an earlier record would
                // otherwise keep that record's detail texts.
                listOf(R.id.tv_start_time, R.id.tv_max_speed, R.id.tv_distance, R.id.tv_avg_speed, R.id.tv_duration, R.id.tv_fuel)
                    .forEach { itemView.findViewById<TextView>(it).text = null }
                tripShow = itemView.findViewById(R.id.img_trip)
                // The lambda captures the item from this bind, and the next bind of the holder
                // replaces it.
                tripShow.setOnClickListener {
                    // Collapse every other row before expanding this one
                    closeAll()
                    item?.setSelected(true)

                    // The position is read when the tap happens, not at bind time, so it follows
                    // moves since binding. It is NO_POSITION (-1) if the row has been removed.
                    notifyItemChanged(absoluteAdapterPosition)

                    firebaseAnalytics.logEvent("btn_open_history_detail", null)
                }
            }

            // Both listeners are reset on every bind so they report the currently bound item.
            // Example: a delete tap on the third row calls onItemClick(2, item, true).
            delete.setOnClickListener {
                onItemClick(this.absoluteAdapterPosition, item, true)
            }

            detail.setOnClickListener {
                onItemClick(this.absoluteAdapterPosition, item, false)
            }

            date.text = item?.name
            time.text = item?.phone
        }
    }

    object Comparator : DiffUtil.ItemCallback<HistoryRecord>() {
        /**
         * Identity by id lets DiffUtil treat an edited record with the same id as a change rather
         * than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: HistoryRecord, newItem: HistoryRecord): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * The lint check is suppressed. The result depends entirely on HistoryRecord's own equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: HistoryRecord, newItem: HistoryRecord): Boolean {
            return oldItem == newItem
        }
    }
}
