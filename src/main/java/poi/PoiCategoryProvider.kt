package poi

import module.offlinemap.osmdroid.R

/**
 * The travel guide's place categories: each name, lowercased, is the OpenStreetMap key the POI
 * search filters on (osm_tag), with the icon its markers and rows show.
 */
object PoiCategoryProvider {
    fun getCategories(): List<Pair<String, Int>> = listOf(
        "Tourism" to R.drawable.ic_pin_new,
        "Amenity" to R.drawable.ic_pin_new,
        "Shop" to R.drawable.ic_pin_new,
        "Leisure" to R.drawable.ic_pin_new,
        "Historic" to R.drawable.ic_pin_new,
    )
}
