/*
 * Shows a paged list of history entries in which at most one row at a time is expanded into a
 * detail layout. Expansion lives on each entry's selected flag. getItemViewType reads that flag,
 * onCreateViewHolder inflates the matching layout, and the holder's bind either fills the detail
 * fields or wires an open listener. Opening a row clears the flag on all loaded items, sets it on
 * the tapped entry and notifies both rows so they are rebuilt. The delete icon hands the position
 * and entry to the caller's onItemClick callback.
 */
package com.zalvorix.trip.speedometer.ui.fragments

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
import com.zalvorix.trip.speedometer.R
import com.zalvorix.trip.speedometer.ui.viewmodels.HistoryViewModel
import app.repository.HistoryRecord as HistoryEntry

class HistoryAdapter(
    historyViewModel: HistoryViewModel,
    val onItemClick: (Int, HistoryEntry?) -> Unit,
) :
    PagingDataAdapter<HistoryEntry, HistoryAdapter.HistoryViewHolder>(Comparator) {

    /**
     * Used only to log an event each time a collapsed row is opened.
     */
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    companion object {
        /**
         * View type codes returned by getItemViewType and tested in onCreateViewHolder.
         */
        private const val CLOSE = 0
        private const val OPEN = 1
    }


    /**
     * The view type follows the selected flag, so bind finds the detail views only in rows inflated
     * from row_history_detail.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.isSelected() == true)
            OPEN
        else
            CLOSE
    }

    /**
     * Reaches only items in the current snapshot, so entries that are not loaded keep their flag.
     * It does not notify, so callers must refresh the rows that changed.
     */
    private fun closeAll() {
        snapshot().items.forEach {
            it.setSelected(false)
        }
    }


    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
        holder.bind(getItem(position))
    }


    /**
     * Both layouts need tv_date, tv_time and img_delete, because the holder looks them up when it
     * is constructed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {

        val view = if (viewType == OPEN) {
            LayoutInflater.from(parent.context).inflate(R.layout.row_history_detail, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.row_history, parent, false)
        }

        return HistoryViewHolder(view)
    }

    object Comparator : DiffUtil.ItemCallback<HistoryEntry>() {
        override fun areItemsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry): Boolean {
            // Rows are matched by id, so an entry whose fields change keeps its row and is rebound
            // rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry): Boolean {
            return oldItem == newItem
        }
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val date: TextView = itemView.findViewById(R.id.tv_date)
        private val time: TextView = itemView.findViewById(R.id.tv_time)
        private val delete: ImageView = itemView.findViewById(R.id.img_delete)
        /**
         * These lateinit views are assigned only in the bind branch that matches the inflated
         * layout. Reading one from the other branch throws UninitializedPropertyAccessException.
         */
        private lateinit var tripShow: ImageView

        private lateinit var startTime: TextView
        private lateinit var maxSpeed: TextView
        private lateinit var distance: TextView
        private lateinit var avgSpeed: TextView
        private lateinit var duration: TextView
        private lateinit var fuel: TextView

        fun bind(history: HistoryEntry?) {

            // A null entry (a not yet loaded placeholder) takes the collapsed branch. Tapping it
            // still clears every selection, but the setSelected call on the null entry does
            // nothing.
            if (history?.isSelected() == true) {
                //open
                startTime = itemView.findViewById(R.id.tv_start_time)

                maxSpeed = itemView.findViewById(R.id.tv_max_speed)
                distance = itemView.findViewById(R.id.tv_distance)
                avgSpeed = itemView.findViewById(R.id.tv_avg_speed)

                duration = itemView.findViewById(R.id.tv_duration)

                fuel = itemView.findViewById(R.id.tv_fuel)

                startTime.text = history?.phone

                maxSpeed.text = history?.city
                distance.text = history?.email
                avgSpeed.text = history?.note

                duration.text = history?.address
                fuel.text = history?.country

            } else {
                //close
                tripShow = itemView.findViewById(R.id.img_trip)
                tripShow.setOnClickListener {
                    // Clearing every loaded item first leaves at most one selected, so only one
                    // row holds the detail layout at a time.
                    val previous = snapshot().indexOfFirst { it?.isSelected() == true }
                    closeAll()
                    history?.setSelected(true)
                    // Notifying makes getItemViewType run again, so each row is recreated with its
                    // other layout. For example, if row 2 is open and row 5 is tapped, previous is
                    // 2, both rows are notified, row 2 returns collapsed and row 5 returns in
                    // detail form.
                    if (previous >= 0) notifyItemChanged(previous)
                    notifyItemChanged(absoluteAdapterPosition)
                    firebaseAnalytics.logEvent("btn_open_history_detail", null)
                }
            }

            // The position is read when the click happens, not at bind time, so it follows the row
            // if items shift after binding.
            delete.setOnClickListener {
                onItemClick.invoke(absoluteAdapterPosition, history)
            }


            // Filled in both layouts, because date and time exist in expanded and collapsed rows
            // alike.
            date.text = history?.name
            time.text = history?.phone

        }


    }


}
