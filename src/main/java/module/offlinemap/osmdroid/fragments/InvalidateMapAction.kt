/*
 * Asks the given map view to redraw itself when invoked.
 */
package module.offlinemap.osmdroid.fragments

import org.osmdroid.views.MapView

internal class InvalidateMapAction(private val mapView: MapView) {
    operator fun invoke() {
        mapView.invalidate()
    }
}
