/*
 * Builds the location marker from an inflated layout rendered to a bitmap, keeping the layout's
 * views so later calls can change them. View changes reach the map only when the bitmap is
 * captured again. updateRotation and updateDistance do this after their changes, while
 * showNoRadar, showRadarIn and updateBubbleTint alone do not. updateLocation moves the marker and
 * turns the icon along the direction travelled. createMarker must run first, since the other
 * methods work on the views and marker it stores.
 */
package radar2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import radar.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("StaticFieldLeak")
class RadarMarker(
    private val context: Context,
    private val mapView: MapView
) {

    private var marker: Marker? = null

    private var markerView: View? = null



    private var iconView: ImageView? = null
    private var bubbleLayout: ConstraintLayout? = null
    private var titleText: TextView? = null
    private var distanceText: TextView? = null
    private var kmText: TextView? = null
    private var circleBackground: View? = null

    private var lastLocation: Location? = null


    // Initial bearing from one location to another, in degrees within [0, 360)
    fun bearingBetween(from: Location, to: Location): Float {
        val lat1 = Math.toRadians(from.latitude)
        val lon1 = Math.toRadians(from.longitude)
        val lat2 = Math.toRadians(to.latitude)
        val lon2 = Math.toRadians(to.longitude)

        // Initial great-circle bearing: from (0, 0) to (0, 1), y is sin 1° and x is 0, giving 90
        // (east); a westward result of -90 becomes 270.
        val y = sin(lon2 - lon1) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(lon2 - lon1)
        var brng = Math.toDegrees(atan2(y, x))
        if (brng < 0) brng += 360
        return brng.toFloat()
    }

    fun createMarker(location: Location): Marker {
        val inflater = LayoutInflater.from(context)
        markerView = inflater.inflate(R.layout.radar_current_location_marker_layout, null)

        iconView = markerView?.findViewById(R.id.current_location_icon)
        bubbleLayout = markerView?.findViewById(R.id.bubble)
        titleText = markerView?.findViewById(R.id.bubble_title_text)
        distanceText = markerView?.findViewById(R.id.bubble_distance_text)
        kmText = markerView?.findViewById(R.id.bubble_km_text)
        circleBackground = markerView?.findViewById(R.id.bubble_circle_bg)

        val gp = GeoPoint(location.latitude, location.longitude)
        val marker = Marker(mapView)
        marker.position = gp
        // The icon's bottom centre sits on the marker position.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)

        // A null capture leaves the marker's icon null.
        marker.icon = markerView?.let {
            ViewBitmaps.capture(it)?.let { bitmap ->
                BitmapDrawable(context.resources, bitmap)
            }
        }

        // Returning true marks every tap on this marker as handled.
        marker.setOnMarkerClickListener { _, _ -> true }
        this.marker = marker

        return marker
    }

    fun showNoRadar() {
        titleText?.text = "No radar"
        distanceText?.text = "-"
        kmText?.visibility = View.GONE
    }


    fun showRadarIn(distance: Float) {
        titleText?.text = "Radar in"
        // One decimal in the default locale, e.g. 2.34 gives "2.3".
        distanceText?.text = String.format("%.1f", distance)
        kmText?.visibility = View.VISIBLE
    }

    fun updateRotation(angle: Float) {
        iconView?.rotation = angle
        marker?.icon = markerView?.let { view ->
            ViewBitmaps.capture(view)?.let { BitmapDrawable(context.resources, it) }
        }
    }

    fun updateBubbleTint(distance: Float?) {
        // Red at 0.5 km or closer, yellow up to 1 km, white beyond that or with no radar; 0.7
        // gives yellow.
        val color = when {
            distance == null -> ContextCompat.getColor(context, android.R.color.white)
            distance <= 0.5f -> ContextCompat.getColor(context, R.color.radarBubbleRed)
            distance <= 1f -> ContextCompat.getColor(context, R.color.radarBubbleYellow)
            else -> ContextCompat.getColor(context, android.R.color.white)
        }

        circleBackground?.backgroundTintList = ColorStateList.valueOf(color)
    }


    fun updateLocation(location: Location) {
        val latE6 = (location.latitude * 1e6).toInt()
        val lngE6 = (location.longitude * 1e6).toInt()

        lastLocation?.let { previous ->
            // Yön hesapla (önceki konum varsa)
            val distanceMoved = previous.distanceTo(location)
            // Moves of 2 m or less keep the previous heading; the first call has no previous
            // location and never rotates.
            if (distanceMoved > 2f) {

                val bearing = bearingBetween(previous, location)
                updateRotation(bearing)

            }
        }

        val gp = GeoPoint(location.latitude, location.longitude)
        marker?.position = gp
        gp.latitude
        gp.longitude


        marker?.setPosition(gp)

        // Stored last so the next call measures movement from this point.
        lastLocation = location
    }

    fun updateDistance(distanceKm: Float?) {
        // Text and tint change first so the single recapture below includes both.
        if (distanceKm == null) showNoRadar() else showRadarIn(distanceKm)

        updateBubbleTint(distanceKm)   // renk

        marker?.icon = markerView?.let { view ->
            ViewBitmaps.capture(view)?.let { BitmapDrawable(context.resources, it) }
        }
    }
}
