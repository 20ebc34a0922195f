/*
 * Manages the navigation overlays on one osmdroid MapView: a user-location overlay, a POI icon,
 * current and target pins, a car-park marker, and lists of route and destination markers. Each
 * method that touches the map runs through withMap, which does nothing once the weakly held
 * MapView has been collected. Show methods remove the overlays held from the last call, build new
 * ones, store them in a field and add them, so repeated calls replace markers rather than stack
 * them. initPins must run before moveCurrentPin, which only moves a pin that already exists.
 */
package app.navigation.overlay

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import app.mapmodule.RouteModel
import app.mapmodule.addOverlay
import app.mapmodule.addOverlays
import app.mapmodule.removeOverlay
import app.mapmodule.removeOverlays
import app.navigation2.createDestinationMarker
import app.navigation2.createMarkerOverlay
import app.navigation2.getPoiDrawable
import app.navigation2.getRadarDrawable
import location.LocationOverlay
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import markers.PoiMarkerFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import poi.Poi
import mapstate.MapAction
import destination.DestinationInfo
import org.osmdroid.views.overlay.IconOverlay
import org.osmdroid.views.overlay.Marker

/**
 * Holding the map weakly keeps this manager from keeping the MapView alive.
 */
class MapOverlayManager(private val mapRef: WeakReference<MapView>) {
    private var currentLocation: LocationOverlay? = null
    private var poiMarker: IconOverlay? = null
    private var currentPin: Marker? = null
    private var targetPin: Marker? = null
    private var carParkMarker: Marker? = null
    /**
     * Both lists start empty, so the first show call has no earlier markers to remove.
     */
    private var poiOverlays = emptyList<Marker>()
    private var markerOverlays = emptyList<Marker>()

    fun clearCarPark() = withMap { removeCarParkOverlay(this) }

    fun clearMarkers() = withMap { removeMarkerOverlays(this) }

    // Runs the block only while the map is still alive.
    fun withMap(onSafe: MapView.() -> Unit) {
        val map = mapRef.get() ?: return
        onSafe(map)
    }

    private companion object {

        /**
         * Only the POI icon and the two pins are cleared here; the location overlay, car park and
         * marker lists stay.
         */
        fun MapOverlayManager.removePinOverlays(map: MapView) = map.run {
            removeOverlay(poiMarker)
            removeOverlay(currentPin)
            removeOverlay(targetPin)
            invalidate()
        }

        fun MapOverlayManager.removeCarParkOverlay(map: MapView) = map.run {
            removeOverlay(carParkMarker)
            invalidate()
        }

        fun MapOverlayManager.removeMarkerOverlays(map: MapView) = map.run {
            removeOverlays(markerOverlays)
            invalidate()
        }
    }

    fun setLocation(point: GeoPoint?, bearing: Float? = null) = withMap {
        // Nothing happens until showLocation has created the overlay; a null bearing keeps the
        // previous one, and no redraw is requested.
        currentLocation?.setLocation(point)
        bearing?.let { currentLocation?.setBearing(bearing) }
    }

    fun showState(
        state: MapAction.PoiResult, onMarkerClicked: () -> Unit,
        onClickedPoi: (RouteModel) -> Unit
    ) = withMap {
        removeOverlays(markerOverlays)
        // mapNotNull skips routes that yield no marker, so there can be fewer markers than routes.
        markerOverlays = state.routes.mapNotNull {
            it.createMarkerOverlay(
                view = this@withMap, drawable = getPoiDrawable(state.poi),
                onMarkerClicked = { onMarkerClicked.invoke() },
                onRouteClicked = {
                    clearMarkers()
                    onClickedPoi.invoke(it)
                })
        }
        addOverlays(markerOverlays)
        invalidate()
    }

    fun showPois(pois: List<DestinationInfo>) = withMap {
        removeOverlays(poiOverlays)
        poiOverlays = pois.mapNotNull {
            it.createDestinationMarker(
                view = this@withMap, drawable = getRadarDrawable()
            )
        }
        addOverlays(poiOverlays)
        invalidate()
    }

    fun showPoi(poi: Poi?) = withMap {
        removeOverlay(poiMarker)
        poiMarker = PoiMarkerFactory.create(
            poiType = poi?.category(), poiColor = R.color.navigation_module_orange, iconSize = 10F
        )
        addOverlay(poiMarker)
        invalidate()
    }

    fun moveCurrentPin(location: GeoPoint?) = withMap {
        // Without initPins, currentPin is null and no position is set; this path also skips
        // invalidate.
        removeOverlay(currentPin)
        currentPin?.position = location
        addOverlay(currentPin)
    }

    fun showCarParkAt(location: GeoPoint?, onClicked: () -> Unit) = withMap {
        removeOverlay(carParkMarker)
        carParkMarker = Marker(this).apply {
            icon = ContextCompat.getDrawable(this@withMap.context, R.drawable.navigation_module_ic_car_park)
            position = location
            // The listener clears route markers first, and returning true marks the tap as
            // handled.
            setOnMarkerClickListener { _, _ ->
                clearMarkers()
                onClicked.invoke()
                true
            }
        }
        addOverlay(carParkMarker)
        invalidate()
    }

    fun showLocation(context: Context) = withMap {
        removeOverlay(currentLocation)
        currentLocation = LocationOverlay(this.context).apply {
            // The drawable must be a BitmapDrawable, or this cast throws.
            val bitmap =
                context.resources.getDrawable(R.drawable.navigation_current_location_ic) as BitmapDrawable
            setIcon(bitmap.bitmap)
        }
        addOverlay(currentLocation)
    }

    fun initPins() = withMap {
        // The pins are only created here; moveCurrentPin is what adds currentPin to the map.
        currentPin = Marker(this).apply {
            icon = ContextCompat.getDrawable(this@withMap.context, R.drawable.navigation_module_pin_current)
        }
        targetPin = Marker(this).apply {
            icon = ContextCompat.getDrawable(this@withMap.context, R.drawable.navigation_module_pin_target)
        }
    }

    fun getPoiMarker(): IconOverlay? {
        // Reads the field without touching the map, so it works even after the map is gone.
        return poiMarker
    }

    fun clearCurrentPin() = withMap {
        // The pin object is kept, so a later moveCurrentPin can add it again.
        removeOverlay(currentPin)
        invalidate()
    }

    fun clearPins() = withMap { removePinOverlays(this) }
}
