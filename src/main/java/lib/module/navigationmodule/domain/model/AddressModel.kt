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
        val diffCallback = object : DiffUtil.ItemCallback<AddressModel>() {
            override fun areItemsTheSame(oldItem: AddressModel, newItem: AddressModel): Boolean {
                // Mutating any var property used in hashCode changes row identity for DiffUtil.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: AddressModel,
                newItem: AddressModel
            ): Boolean {
                // Title, coordinates, type and area are ignored, so changes only to them are not
                // rebound.
                return oldItem.address == newItem.address && oldItem.id == newItem.id
            }
        }
    }


    fun getDisplayTitle(context: Context): String {
        // HOME always shows the home label, even when a title is set.
        return if (addressType == AddressType.HOME) {
            context.getString(R.string.navigation_module_home)
        } else {
            title ?: context.getString(R.string.navigation_module_address)
        }
    }

    override fun toString(): String {
        return "AddressModel(id=$id, title=$title, address=$address, lat=$lat, long=$long, addressType=$addressType, adminArea=${adminArea})"
    }
}
