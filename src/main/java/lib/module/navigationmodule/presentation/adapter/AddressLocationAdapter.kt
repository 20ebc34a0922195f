/*
 * Lists AddressModel rows with the address as text and the admin area as title, forwarding taps to
 * clickedItem and long presses and trash taps to optional callbacks. The trash icon shows only
 * when fromHistory is true; lists are diffed by AddressModel.diffCallback.
 */
package lib.module.navigationmodule.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import lib.module.navigationmodule.databinding.NavigationModuleItemAddressBinding
import lib.module.navigationmodule.domain.model.AddressModel

class AddressLocationAdapter(
    private val fromHistory: Boolean = false,
    private val deleteItem: ((item: AddressModel) -> Unit)? = null,
    private val clickedItem: (item: AddressModel) -> Unit,
    private val onLongClickedItem: ((item: AddressModel) -> Unit)? = null
) : androidx.recyclerview.widget.ListAdapter<AddressModel, AddressLocationAdapter.VH>(AddressModel.diffCallback) {

    inner class VH(val b: NavigationModuleItemAddressBinding) :
        RecyclerView.ViewHolder(b.root) {

        fun bind(item: AddressModel) = with(b) {
            /* ---- Trash ICon  ---- */
            b.imgTrash.isVisible = fromHistory

            /* ---- Address Text ---- */
            b.txtAddress.text = item.address
            b.txtTitle.text = item.adminArea
            root.setOnClickListener { clickedItem(item) }
            root.setOnLongClickListener {
                // The long press is reported as handled even when no callback was supplied.
                onLongClickedItem?.invoke(item); true
            }
            // With no deleteItem the trash tap does nothing; the icon stays hidden unless
            // fromHistory is set.
            b.imgTrash.setOnClickListener { deleteItem?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        val binding = NavigationModuleItemAddressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }
}
