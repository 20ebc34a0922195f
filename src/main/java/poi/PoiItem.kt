package poi

import org.osmdroid.views.overlay.Marker

/**
 * One row of the travel guide's result list: a place (viewType 0) with its icon and marker, or an
 * ad row (any other viewType).
 */
class PoiItem(
    private val name: String?,
    private val iconRes: Int?,
    private val viewType: Int,
    private val marker: Marker?,
) {
    fun viewType(): Int = viewType

    fun itemDrawable(): Int? = iconRes

    /** "name,address": the list shows the part before the first comma as title, the rest below. */
    fun labels(): String = "${name.orEmpty()},${marker?.subDescription.orEmpty()}"

    /** What a tap on the row hands on: the place's marker. */
    fun clickTarget(): Any? = marker
}
