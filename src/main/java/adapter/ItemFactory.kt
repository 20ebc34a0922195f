package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Creates the view holder for an item's row. */
interface ItemFactory {
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
