/*
 * Shows a list of AddressModel rows, each with a display title and an address line, and forwards
 * taps and long presses on a row to the two callbacks given at construction. Updates go through
 * ListAdapter with AddressModel.diffCallback, so callers submit new lists rather than editing
 * rows.
 */
package lib.module.navigationmodule.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lib.module.navigationmodule.databinding.NavigationModuleLayoutItemAddressBinding
import lib.module.navigationmodule.domain.model.AddressModel

class AddressInfoAdapter(
    private val clickedItem: (AddressModel) -> Unit,
    private val onLongClickedItem: (AddressModel) -> Unit
) : ListAdapter<AddressModel, AddressInfoAdapter.VH>(AddressModel.diffCallback) {

    inner class VH(val b: NavigationModuleLayoutItemAddressBinding) :
        RecyclerView.ViewHolder(b.root) {

        fun bind(item: AddressModel) = with(b) {

            /* ---- Address Name ---- */
            txtAddressName.text = item.getDisplayTitle(root.context)

            /* ---- Address Text ---- */
            txtAddress.text = buildString {
                // The line joins address and admin area with a bare comma and no space, so address
                // "12 Main St" and area "Ontario" give "12 Main St,Ontario".
                append(item.address)
                append(",")
                append(item.adminArea)
            }
            root.setOnClickListener { clickedItem(item) }
            // Returning true marks the long press as handled, so no click follows it.
            root.setOnLongClickListener {
                onLongClickedItem(item); true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = NavigationModuleLayoutItemAddressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }
}
