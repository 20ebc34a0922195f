/*
 * Places a marker with the given title at an address's coordinates on the fragment's map, sends
 * taps on it back to the fragment with that address, then zooms to 10.5 and centers the map on it.
 */
package module.offlinemap.osmdroid.fragments

import android.location.Address
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

internal class AddLocationMarker(
    private val fragment: OsmdroidFragment,
    private val title: String,
    private val address: Address
) {
    operator fun invoke() {
        val mapView = fragment.binding.mapview
        // Without a map view, nothing is added and the view is left unchanged.
        if (mapView != null) {
            val geoPoint = GeoPoint(address.latitude, address.longitude)
            val marker = Marker(mapView)
            marker.title = title
            marker.position = geoPoint
            marker.setOnMarkerClickListener { clickedMarker, map ->
                fragment.onMarkerClick(map!!, clickedMarker!!, address)
                // Returning true marks the tap as handled.
                true
            }
            mapView.overlays.add(marker)
            fragment.zoomLevel = 10.5
            val mapController = fragment.mapController
            mapController.setZoom(fragment.zoomLevel)
            // Moves the map to the new marker
            fragment.mapController.setCenter(marker.position)
            mapView.invalidate()
        }
    }
}
