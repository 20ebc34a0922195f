/*
 * Shows AddressListItem values as rows whose text comes from each item's toString, and passes a
 * tapped row's item to the constructor's callback. New lists are diffed through
 * AddressListItem.diffCallback.
 */
package module.offlinemap.osmdroid.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import module.offlinemap.osmdroid.databinding.OfflineMapsItemAddressBinding

/**
 * clickedItem receives the bound item itself, not its position.
 */
class AddressAdapter(private val clickedItem: (AddressListItem) -> Unit) :
    ListAdapter<AddressListItem, AddressAdapter.VH>(AddressListItem.diffCallback) {
    inner class VH(val b: OfflineMapsItemAddressBinding) :
        RecyclerView.ViewHolder(b.root) {
        fun bind(item: AddressListItem) {
            b.txtAddress.text = item.toString()
            // Rebinding resets the listener, so a recycled row reports the item it now shows
            // rather than one it showed earlier.
            bindClick(this@AddressAdapter, item, b.root)
        }

        private fun bindClick(
            adapter: AddressAdapter,
            item: AddressListItem,
            root: View
        ) {
            root.setOnClickListener {
                adapter.clickedItem.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(OfflineMapsItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
