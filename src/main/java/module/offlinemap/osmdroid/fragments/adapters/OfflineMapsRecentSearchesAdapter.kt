/*
 * Lists recent searches by name and reports a tapped entry's SearchHistoryModel to clickCallback.
 * Changes are diffed with SearchHistoryModel.getCallback when a new list is submitted.
 */
package module.offlinemap.osmdroid.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lib.module.mapmodule.domain.SearchHistoryModel
import module.offlinemap.osmdroid.databinding.OfflineMapsLayoutItemRecentSearchesBinding

class OfflineMapsRecentSearchesAdapter(
    val clickCallback: (SearchHistoryModel) -> Unit
) : ListAdapter<SearchHistoryModel, OfflineMapsRecentSearchesAdapter.VH>(SearchHistoryModel.getCallback()) {

    inner class VH(val b: OfflineMapsLayoutItemRecentSearchesBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: SearchHistoryModel, position: Int) {
            b.txt.text=  item.name
            // The listener is replaced on every bind, so a recycled row reports the entry it now
            // shows.
            b.root.setOnClickListener {
                clickCallback.invoke(item)
            }

        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Reads from currentList, the last submitted list, which is the same source getItem would
        // use.
        val model = currentList[position]
        holder.bind(model,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(OfflineMapsLayoutItemRecentSearchesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    }
