package app.area

import androidx.core.content.ContextCompat
import app.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon

/**
 * The measured shape: a closed polygon for three or more points, a line for two. Creating one
 * replaces the previous one on the map.
 */
class AreaOverlay(mapView: MapView, points: List<GeoPoint>) : Polygon(mapView) {

    init {
        clear(mapView)
        val color = ContextCompat.getColor(mapView.context, R.color.map_distance_color_blue)
        outlinePaint.color = color
        outlinePaint.strokeWidth = 6f
        fillPaint.color = color and 0x00FFFFFF or 0x40000000
        setPoints(points)
        // Taps go on to the map's own overlays, which add the points.
        setOnClickListener { _, _, _ -> false }
        mapView.overlays.add(this)
    }

    companion object {
        fun clear(mapView: MapView) {
            mapView.overlays.removeAll { it is AreaOverlay }
        }
    }
}
