/*
 * Lists the map screens the activity can open by their names.
 */
package module.offlinemap.osmdroid.fragments.seperated

import androidx.annotation.Keep

@Keep
enum class MapType {
    OFFLINE_MAPS, MY_LOCATION, TRAVEL_GUIDE,MAP_LIST
}
