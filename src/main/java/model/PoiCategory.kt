/*
 * Each entry pairs an OpenStreetMap key:value tag with a label string and an icon, and carries one
 * mutable selected flag. Because enum entries are single shared instances, setSelected on an entry
 * changes what isSelected returns wherever that entry is used, and the flag starts false in each
 * new process.
 */
package model

import androidx.recyclerview.widget.DiffUtil
import app.navigation.overlay.NavigationModuleStrings
import lib.module.navigationmodule.R

/**
 * Place categories offered on the navigation map. id is the OpenStreetMap tag the POI search asks
 * for; selection lives in each entry, so one chip row at a time uses it.
 */
enum class PoiCategory(val id: String, val labelRes: Int, val icon: Int) {
    FUEL("amenity:fuel", NavigationModuleStrings.navigation_module_fuel, R.drawable.navigation_module_ic_poi),
    PARK("amenity:parking", NavigationModuleStrings.navigation_module_park, R.drawable.navigation_module_ic_poi),
    RESTAURANT("amenity:restaurant", NavigationModuleStrings.navigation_module_restaurant, R.drawable.navigation_module_ic_poi),
    COFFEE("amenity:cafe", NavigationModuleStrings.navigation_module_coffee, R.drawable.navigation_module_ic_poi),
    HOTEL("tourism:hotel", NavigationModuleStrings.navigation_module_hotel, R.drawable.navigation_module_ic_poi),
    HOSPITAL("amenity:hospital", NavigationModuleStrings.navigation_module_hospital, R.drawable.navigation_module_ic_poi),
    BANK("amenity:bank", NavigationModuleStrings.navigation_module_bank, R.drawable.navigation_module_ic_poi),
    SHOPPING("shop:mall", NavigationModuleStrings.navigation_module_shopping, R.drawable.navigation_module_ic_poi),
    WIFI("internet_access:wlan", NavigationModuleStrings.navigation_module_wifi, R.drawable.navigation_module_ic_poi);

    /**
     * Not a constructor value, so it is never part of the entry's identity; every entry begins
     * unselected.
     */
    private var selected = false

    fun label(): Int = labelRes

    fun iconRes(): Int = icon

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PoiCategory>() {
            // Enum entries are singletons, so equality is identity: each category matches only
            // itself across old and new lists.
            override fun areItemsTheSame(oldItem: PoiCategory, newItem: PoiCategory): Boolean = oldItem == newItem

            // Only the selected flag is compared, because the tag, label and icon never change for
            // an entry.
            override fun areContentsTheSame(oldItem: PoiCategory, newItem: PoiCategory): Boolean =
                oldItem.isSelected() == newItem.isSelected()
        }
    }
}
