package app.mapmodule

import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.OverlayWithIW

/** Adds the overlay once; null adds nothing. */
fun MapView.addMapOverlay(overlay: Overlay?) {
    if (overlay != null && !overlays.contains(overlay)) overlays.add(overlay)
}

fun MapView.removeMapOverlay(overlay: Overlay?) {
    if (overlay != null) overlays.remove(overlay)
}

/** Removes what is drawn on the map (markers, lines, shapes); plain overlays such as tap handlers stay. */
fun MapView.clearMapOverlays() {
    overlays.removeAll { it is OverlayWithIW }
}

/** The box grown on every side by the fraction of its span, e.g. 0.1 for a tenth. */
fun BoundingBox.expandBoundingBox(fraction: Double): BoundingBox {
    val dLat = latitudeSpan * fraction
    val dLon = longitudeSpanWithDateLine * fraction
    return BoundingBox(
        (latNorth + dLat).coerceAtMost(85.0), (lonEast + dLon).coerceAtMost(180.0),
        (latSouth - dLat).coerceAtLeast(-85.0), (lonWest - dLon).coerceAtLeast(-180.0)
    )
}
