/*
 * Stores a position, bearing and bitmap through plain setters and paints them on an osmdroid map.
 * draw works only in the non-shadow pass: it projects the position to pixels, turns the canvas
 * about that pixel and centres the bitmap there.
 */
package location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * Draws the user's position as an icon, turned to the bearing; nothing until a location is set.
 */
class LocationOverlay(private val context: Context) : Overlay() {
    private var location: GeoPoint? = null
    private var bearing = 0f
    private var icon: Bitmap? = null
    private val screenPoint = Point()

    fun setLocation(point: GeoPoint?) {
        location = point
    }

    fun setBearing(bearing: Float) {
        this.bearing = bearing
    }

    fun setIcon(bitmap: Bitmap) {
        icon = bitmap
    }

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        if (shadow) return
        val point = location ?: return
        val bitmap = icon ?: return
        mapView.projection.toPixels(point, screenPoint)
        // Save and restore limit the rotation to this icon, so overlays drawn later stay unturned.
        canvas.save()
        canvas.rotate(bearing, screenPoint.x.toFloat(), screenPoint.y.toFloat())
        // The icon is centred on the point: a 48-pixel icon at pixel (200, 300) has its top-left
        // corner at (176, 276).
        canvas.drawBitmap(bitmap, screenPoint.x - bitmap.width / 2f, screenPoint.y - bitmap.height / 2f, null)
        canvas.restore()
    }
}
