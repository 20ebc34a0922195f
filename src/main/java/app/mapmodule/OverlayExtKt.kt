package app.mapmodule

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/** Null overlays are skipped, so callers can pass markers that were never built. */
fun MapView.addOverlay(overlay: Overlay?) {
    overlay?.let { overlays.add(it) }
}

fun MapView.addOverlays(list: List<Overlay>) {
    overlays.addAll(list)
}

fun MapView.removeOverlay(overlay: Overlay?) {
    overlay?.let { overlays.remove(it) }
}

fun MapView.removeOverlays(list: List<Overlay>) {
    overlays.removeAll(list)
}
