/*
 * Defines a live-cam category item and a fixed catalogue of fourteen entries with ids 0 to 13.
 * Each entry pairs a drawable and a string resource with two parsed gradient colors and an
 * orientation flag. The companion's diffCallback lets list diffing tell a moved item from a
 * changed one: it matches items by id, then compares every property. Callers read categories to
 * get the whole catalogue, which can be diffed against an older copy with the same callback.
 */
package app.ralnerio

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import ralnerio.Drawables
import ralnerio.Strings

/**
 * When omitted, the colors default to 0 and the orientation to "V". Every built-in entry passes
 * "H" and explicit colors, so these defaults apply only to categories built without them.
 */
data class Category(
    val id: Int,
    @DrawableRes val imageResId: Int,
    val startColor: Int = 0,
    val endColor: Int = 0,
    val colorOrientation: String = "V",
    @StringRes val nameResId: Int,
    val count: Int = 0
) {
    companion object {
        /**
         * This is the item callback for list diffing. Rows with the same id are treated as the
         * same item, and their contents are then compared to decide whether they changed.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            // Identity is the id alone. Two entries with the same id but different names or colors
            // count as the same item, so ids must stay unique for diffing to pair rows correctly.
            override fun areItemsTheSame(oldItem: Category, newItem: Category) =
                oldItem.id == newItem.id

            // This uses data class equality over all seven properties. A change in count alone,
            // for example from 3 to 4, is therefore reported as a content change.
            override fun areContentsTheSame(oldItem: Category, newItem: Category) =
                oldItem == newItem
        }

        /**
         * This is a getter with no backing field. Every read builds a new list of new Category
         * objects and parses all 28 color strings again. Successive results are equal by value but
         * are never the same instance.
         */
        val categories: List<Category>
            get() {
                // Entries are listed in id order from 0, so each item's index in this list equals
                // its id, and none sets count, leaving it at 0. Color.parseColor throws
                // IllegalArgumentException for a malformed string, which would surface from this
                // getter.
                return listOf(
                    Category(
                        id = 0,
                        imageResId = Drawables.live_cams_category_live_traffic,
                        startColor = Color.parseColor("#512C69"),
                        endColor = Color.parseColor("#9F57CF"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_live_traffic
                    ),
                    Category(
                        id = 1,
                        imageResId = Drawables.live_cams_category_rain_thunder,
                        startColor = Color.parseColor("#408945"),
                        endColor = Color.parseColor("#102312"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_rain_thunder
                    ),
                    Category(
                        id = 2,
                        imageResId = Drawables.live_cams_category_sbeach,
                        startColor = Color.parseColor("#348ADB"),
                        endColor = Color.parseColor("#1C4A75"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_beachs
                    ),
                    Category(
                        id = 3,
                        imageResId = Drawables.live_cams_category_birds,
                        startColor = Color.parseColor("#C47729"),
                        endColor = Color.parseColor("#5E3914"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_birds,
                    ),
                    Category(
                        id = 4,
                        imageResId = Drawables.live_cams_category_ambience,
                        startColor = Color.parseColor("#9627D7"),
                        endColor = Color.parseColor("#4F1471"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_ambience
                    ),
                    Category(
                        id = 5,
                        imageResId = Drawables.live_cams_category_cities_skylines,
                        startColor = Color.parseColor("#4C4C4C"),
                        endColor = Color.parseColor("#B2B2B2"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_cities_skylines
                    ),
                    Category(
                        id = 6,
                        imageResId = Drawables.live_cams_category_study,
                        startColor = Color.parseColor("#9F882C"),
                        endColor = Color.parseColor("#393110"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_study,
                    ),
                    Category(
                        id = 7,
                        imageResId = Drawables.live_cams_category_trail_railways,
                        startColor = Color.parseColor("#44948B"),
                        endColor = Color.parseColor("#152E2B"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_trail_railways
                    ),
                    Category(
                        id = 8,
                        imageResId = Drawables.live_cams_category_airport_planes,
                        startColor = Color.parseColor("#163015"),
                        endColor = Color.parseColor("#459641"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_airport_planes
                    ),
                    Category(
                        id = 9,
                        imageResId = Drawables.live_cams_category_underwater,
                        startColor = Color.parseColor("#2A74FE"),
                        endColor = Color.parseColor("#194698"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_underwater
                    ),
                    Category(
                        id = 10,
                        imageResId = Drawables.live_cams_category_animals,
                        startColor = Color.parseColor("#2F7082"),
                        endColor = Color.parseColor("#12414E"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_animals
                    ),
                    Category(
                        id = 11,
                        imageResId = Drawables.live_cams_category_mountains,
                        startColor = Color.parseColor("#0D5F65"),
                        endColor = Color.parseColor("#1ABFCB"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_mountains
                    ),
                    Category(
                        id = 12,
                        imageResId = Drawables.live_cams_category_space_science,
                        startColor = Color.parseColor("#738EA7"),
                        endColor = Color.parseColor("#2D3741"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_space_science
                    ),
                    Category(
                        id = 13,
                        imageResId = Drawables.live_cams_category_african_waterholes,
                        startColor = Color.parseColor("#000000"),
                        endColor = Color.parseColor("#666666"),
                        colorOrientation = "H",
                        nameResId = Strings.live_cams_category_african_waterholes,
                    )
                )
            }
    }
}
