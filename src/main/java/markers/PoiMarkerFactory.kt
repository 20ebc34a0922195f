package markers

import android.graphics.drawable.GradientDrawable
import model.PoiCategory
import org.osmdroid.views.overlay.IconOverlay

/**
 * A dot marker in the given colour for a place category; it shows once set() gives it a position.
 * No category gives no marker.
 */
object PoiMarkerFactory {
    fun create(poiType: PoiCategory?, poiColor: Int, iconSize: Float): IconOverlay? {
        poiType ?: return null
        val dot = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(poiColor)
            setSize((iconSize * 2).toInt(), (iconSize * 2).toInt())
        }
        return IconOverlay(null, dot)
    }
}
