/*
 * Supplies the diff rules for address rows: identity decides whether two entries are one item, and
 * equals decides whether that row needs redrawing.
 */
package module.offlinemap.osmdroid.fragments

import androidx.recyclerview.widget.DiffUtil

abstract class AddressListItem {
    companion object {
        val diffCallback: DiffUtil.ItemCallback<AddressListItem> = object : DiffUtil.ItemCallback<AddressListItem>() {
            override fun areItemsTheSame(
                oldItem: AddressListItem,
                newItem: AddressListItem
            ): Boolean {
                // Identity check, so an equal but newly created instance is treated as one item
                // removed and another inserted.
                return oldItem === newItem
            }

            override fun areContentsTheSame(
                oldItem: AddressListItem,
                newItem: AddressListItem
            ): Boolean {
                return oldItem == newItem
            }
        };
    }

}
