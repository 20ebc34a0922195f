package model

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.navigation.overlay.NavigationModuleStrings
import types.PlaceType

/**
 * A place of the navigation module, stored in the places table of NavigationDatabase. id -1 marks
 * a place built from a geocoder address and not stored yet; 0 lets the insert pick a new id.
 */
data class Place(
    var id: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var category: PlaceType = PlaceType.SEARCH,
    var city: String? = null,
    var label: String? = null,
) {
    fun title(context: Context): String =
        if (category == PlaceType.HOME) context.getString(NavigationModuleStrings.navigation_module_home)
        else label ?: name ?: description ?: context.getString(NavigationModuleStrings.navigation_module_address)

    fun latitude(): String = latitude.toString()

    fun longitude(): String = longitude.toString()

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Place>() {
            override fun areItemsTheSame(oldItem: Place, newItem: Place): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Place, newItem: Place): Boolean = oldItem == newItem
        }
    }
}
