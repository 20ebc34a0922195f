package poi

import model.PoiCategory
import org.osmdroid.util.GeoPoint

/**
 * One place of a category on the map.
 */
class Poi(val name: String?, val location: GeoPoint, private val type: PoiCategory) {
    fun category(): PoiCategory = type
}
