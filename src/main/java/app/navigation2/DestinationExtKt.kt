/*
 * Measures the distance from a reference point to a DestinationInfo's coordinates, formats it as a
 * label and builds an osmdroid marker there. Each path first checks both coordinates; distances
 * come from Location.distanceTo in metres, then are scaled to kilometres or miles.
 */
package app.navigation2

import android.graphics.drawable.Drawable
import android.location.Location
import destination.DestinationInfo
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

public fun DestinationInfo.distanceToDestination(locationTarget: Location, unit: String): Float {
    // With a coordinate missing, a fixed 100 is returned instead of a distance.
    if (longitude != null && latitude != null) {
        val destinationLocation = Location("Destination")
        destinationLocation.longitude = longitude!!
        destinationLocation.latitude = latitude!!

        // Only the exact string "KM" selects kilometres; any other unit divides the metres by
        // 1609.344 to get miles.
        return if (unit == "KM") {
            locationTarget.distanceTo(destinationLocation) / 1000
        } else {
            (locationTarget.distanceTo(destinationLocation) / 1609.344).toFloat()
        }
    } else {
        return 100f
    }
}

public fun DestinationInfo.formatDistance(
    targetLongitude: Double,
    targetLatitude: Double,
    unit: String,
): String {
    if (longitude != null && latitude != null) {
        val destinationLocation = Location("Destination")
        destinationLocation.longitude = longitude!!
        destinationLocation.latitude = latitude!!

        val targetLocation = Location("Target")
        targetLocation.longitude = targetLongitude
        targetLocation.latitude = targetLatitude

        val distance = if (unit == "KM") {
            targetLocation.distanceTo(destinationLocation) / 1000
        } else {
            (targetLocation.distanceTo(destinationLocation) / 1609.344).toFloat()
        }
        // Kilometre distances under 1 are shown as metres: 0.35 becomes "350.00 M", while 2.5
        // stays "2.50 KM". Miles are never scaled down.
        return if (unit == "KM") {
            if (distance < 1) {
                "${String.format("%.2f", distance * 1000)} M"
            } else {
                "${String.format("%.2f", distance)} KM"
            }
        } else {
            "${String.format("%.2f", distance)} Mile"
        }
    } else {
        return "100 KM"
    }
}

public fun DestinationInfo.createDestinationMarker(view: MapView?, drawable: Drawable?): Marker? {
    return try {
        // A missing coordinate makes the let chain yield null, and an exception while building the
        // marker also yields null.
        longitude?.let {
            latitude?.let {
                val marker: Marker = Marker(view)
                marker.position = GeoPoint(latitude!!, longitude!!)
                marker.icon = drawable
                marker.title = "Speed ${this.speed}"
                marker
            }
        }
    } catch (e: Exception) {
        null
    }
}
