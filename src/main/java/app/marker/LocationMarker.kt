/*
 * Map overlay that draws one bitmap centred on a geographic point. Nothing is drawn until both
 * position and icon are set. The pixel spot is recomputed from the map projection on each draw, so
 * the icon follows panning and zooming.
 */
package app.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/** The user's location on the map: icon drawn centred on position. */
class LocationMarker(context: Context) : Overlay(context) {
    var position: GeoPoint? = null
    var icon: Bitmap? = null
    /**
     * Reused on each draw as the projection's output.
     */
    private val point = Point()

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        val at = position ?: return
        val bitmap = icon ?: return
        if (shadow) return
        mapView.projection.toPixels(at, point)
        // Offsets by half the bitmap's size to centre it. For example, a 48×48 icon at pixel (200,
        // 300) is drawn from (176, 276).
        canvas.drawBitmap(bitmap, point.x - bitmap.width / 2f, point.y - bitmap.height / 2f, null)
    }
}
