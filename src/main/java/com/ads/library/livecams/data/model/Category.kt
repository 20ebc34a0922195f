/*
 * Defines the Category display model and a fixed catalogue of fourteen categories with ids 0
 * through 13, each pairing a drawable, a string resource and two colors. The companion's DiffUtil
 * callback lets list adapters match categories by id and redraw one only when any field differs.
 * getCategories builds a new list on every call, parsing each hex color string at that time.
 */
package com.ads.library.livecams.data.model

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.DiffUtil
import com.ads.library.livecams.R

/**
 * imageResId and nameResId are Android resource ids, and startColor and endColor hold packed ARGB
 * ints as produced by toColorInt. Both colors default to 0 when a caller omits them. count
 * defaults to 0, and no entry in getCategories sets it. colorOrientation defaults to "V", but
 * every entry in getCategories passes "H". The string is stored as given and not checked here.
 */
data class Category(
    val id: Int,
    val imageResId: Int,
    val startColor: Int = 0,
    val endColor: Int = 0,
    val colorOrientation: String = "V",
    val nameResId: Int,
    val count: Int = 0
) {
    companion object {
        /**
         * A single shared instance, so adapters can pass it straight to a ListAdapter or
         * AsyncListDiffer.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            // Identity is the id alone, so two categories with the same id count as the same row
            // even if their resources differ. Ids must therefore stay unique within one list.
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.id == newItem.id
            }

            // Data-class equality compares all seven constructor fields. A change in count alone,
            // e.g. 0 to 5 for the same id, makes DiffUtil rebind that row.
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * Returns a fresh list on each call, ordered by id from 0 to 13, so each item's id equals
         * its index.
         */
        fun getCategories(): List<Category> {
            // toColorInt parses each #RRGGBB string into an opaque ARGB int, e.g. "#000000"
            // becomes 0xFF000000. A malformed string would throw IllegalArgumentException while
            // this list is being built.
            return listOf(
                Category(
                    id = 0,
                    imageResId = R.drawable.live_cams_category_live_traffic,
                    startColor = "#512C69".toColorInt(),
                    endColor = "#9F57CF".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_live_traffic
                ),
                Category(
                    id = 1,
                    imageResId = R.drawable.live_cams_category_rain_thunder,
                    startColor = "#408945".toColorInt(),
                    endColor = "#102312".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_rain_thunder
                ),
                Category(
                    id = 2,
                    imageResId = R.drawable.live_cams_category_sbeach,
                    startColor = "#348ADB".toColorInt(),
                    endColor = "#1C4A75".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_beachs
                ),
                Category(
                    id = 3,
                    imageResId = R.drawable.live_cams_category_birds,
                    startColor = "#C47729".toColorInt(),
                    endColor = "#5E3914".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_birds
                ),
                Category(
                    id = 4,
                    imageResId = R.drawable.live_cams_category_ambience,
                    startColor = "#9627D7".toColorInt(),
                    endColor = "#4F1471".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_ambience
                ),
                Category(
                    id = 5,
                    imageResId = R.drawable.live_cams_category_cities_skylines,
                    startColor = "#4C4C4C".toColorInt(),
                    endColor = "#B2B2B2".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_cities_skylines
                ),
                Category(
                    id = 6,
                    imageResId = R.drawable.live_cams_category_study,
                    startColor = "#9F882C".toColorInt(),
                    endColor = "#393110".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_study
                ),
                Category(
                    id = 7,
                    imageResId = R.drawable.live_cams_category_trail_railways,
                    startColor = "#44948B".toColorInt(),
                    endColor = "#152E2B".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_trail_railways
                ),
                Category(
                    id = 8,
                    imageResId = R.drawable.live_cams_category_airport_planes,
                    startColor = "#163015".toColorInt(),
                    endColor = "#459641".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_airport_planes
                ),
                Category(
                    id = 9,
                    imageResId = R.drawable.live_cams_category_underwater,
                    startColor = "#2A74FE".toColorInt(),
                    endColor = "#194698".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_underwater
                ),
                Category(
                    id = 10,
                    imageResId = R.drawable.live_cams_category_animals,
                    startColor = "#2F7082".toColorInt(),
                    endColor = "#12414E".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_animals
                ),
                Category(
                    id = 11,
                    imageResId = R.drawable.live_cams_category_mountains,
                    startColor = "#0D5F65".toColorInt(),
                    endColor = "#1ABFCB".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_mountains
                ),
                Category(
                    id = 12,
                    imageResId = R.drawable.live_cams_category_space_science,
                    startColor = "#738EA7".toColorInt(),
                    endColor = "#2D3741".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_space_science
                ),
                Category(
                    id = 13,
                    imageResId = R.drawable.live_cams_category_african_waterholes,
                    startColor = "#000000".toColorInt(),
                    endColor = "#666666".toColorInt(),
                    colorOrientation = "H",
                    nameResId = R.string.live_cams_category_african_waterholes
                ),
            )
        }
    }
}
