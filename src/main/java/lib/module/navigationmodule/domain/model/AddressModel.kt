/*
 * Represents one saved address for list display. Its companion DiffUtil callback treats the id as
 * row identity and uses the data-class equality of every constructor property for content changes.
 * Display titles prefer a localized home label and otherwise fall back to a generic one.
 */
package lib.module.navigationmodule.domain.model

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import types.PlaceType as AddressType

import lib.module.navigationmodule.R

data class AddressModel(
    var id: Int,
    var title: String?,
    val address: String?,
    var lat: Double?,
    var long: Double?,
    var addressType: AddressType?,
    var adminArea: String?,
) {

    companion object {
        /**
         * One shared instance serves every adapter that diffs these models.
         */
        val diffCallback = object : DiffUtil.ItemCallback<AddressModel>() {
            override fun areItemsTheSame(oldItem: AddressModel, newItem: AddressModel): Boolean {
                // Rows are identified by id, so edits to other properties keep row identity.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: AddressModel,
                newItem: AddressModel
            ): Boolean {
                // All properties are compared, so a change to any of them rebinds the row.
                return oldItem == newItem
            }
        }
    }


    /**
     * A HOME address always shows the home string, even when it has a title. For other types a
     * null title such as title=null with addressType=null gives the generic address string.
     */
    fun getDisplayTitle(context: Context): String {
        return if (addressType == AddressType.HOME) {
            context.getString(R.string.navigation_module_home)
        } else {
            title ?: context.getString(R.string.navigation_module_address)
        }
    }

    /**
     * Spells out every property, including adminArea.
     */
    override fun toString(): String {
        return "AddressModel(id=$id, title=$title, address=$address, lat=$lat, long=$long, addressType=$addressType, adminArea=${adminArea})"
    }
}
