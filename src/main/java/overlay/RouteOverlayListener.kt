package overlay

import android.widget.TextView
import app.mapmodule.RouteModel
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * Info window of a found place: its name (or street); a tap on it hands the place to onRoute and
 * closes the window.
 */
class RouteOverlayListener(
    mapView: MapView,
    private val model: RouteModel,
    private val onRoute: (RouteModel) -> Unit,
) : InfoWindow(TextView(mapView.context).apply { setPadding(24, 16, 24, 16); setBackgroundColor(0xFFFFFFFF.toInt()); setTextColor(0xFF000000.toInt()) }, mapView) {

    override fun onOpen(item: Any?) {
        (mView as TextView).text = model.name ?: model.address ?: ""
        mView.setOnClickListener {
            close()
            onRoute(model)
        }
    }

    override fun onClose() {
    }
}
