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
import f3.b_2
import java.lang.ref.WeakReference
import markers.PoiMarkerFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import poi.Poi
import action.MapAction
import destination.DestinationInfo
import yp.e_2
import yp.l_2

/**
 * The map is held weakly, so every operation goes through withMap and does nothing once the
 * MapView has been collected.
 */
class MapOverlayManager(private val mapRef: WeakReference<MapView>) {
    private var currentLocation: LocationOverlay? = null
    private var poiMarker: l_2? = null
    private var currentPin: e_2? = null
    private var targetPin: e_2? = null
    private var carParkMarker: e_2? = null
    private var poiOverlays = emptyList<e_2>()
    private var markerOverlays = emptyList<e_2>()

    fun clearCarPark() = withMap { removeCarParkOverlay(this) }

    fun clearMarkers() = withMap { removeMarkerOverlays(this) }

    // Runs the block only while the map is still alive.
    fun withMap(onSafe: MapView.() -> Unit) {
        // A collected map skips the block silently; no field is changed in that case.
        val map = mapRef.get() ?: return
        onSafe(map)
    }

    private companion object {

        /**
         * Removes only the POI marker and both pins. Car park, route markers, destination overlays
         * and location stay.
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
        currentLocation?.setLocation(point)
        bearing?.let { currentLocation?.setBearing(bearing) }
    }

    fun showState(
        state: MapAction.State, onMarkerClicked: () -> Unit,
        onClickedPoi: (RouteModel) -> Unit
    ) = withMap {
        // mapNotNull drops routes for which createMarkerOverlay returns null, so those routes get
        // no overlay.
        markerOverlays = state.routes.mapNotNull {
            createMarkerOverlay(
                route = it, map = this@withMap, poiIcon = getPoiDrawable(this, state.poi),
                onRemoveMarkers = { onMarkerClicked.invoke() },
                onClickedPin = {
                    clearMarkers()
                    onClickedPoi.invoke(it)
                })
        }
        addOverlays(markerOverlays)
        invalidate()
    }

    fun showPois(pois: List<DestinationInfo>) = withMap {
        // The previous batch must be removed before the list is replaced. Otherwise the old
        // overlays stay on the map with nothing left to remove them.
        removeOverlays(poiOverlays)
        poiOverlays = pois.mapNotNull {
            createDestinationMarker(
                destinationInfo = it, map = this@withMap, poiIcon = getRadarDrawable(this)
            )
        }
        addOverlays(poiOverlays)
        invalidate()
    }

    fun showPoi(poi: Poi?) = withMap {
        // With a null poi, a null category is passed on to the factory.
        removeOverlay(poiMarker)
        poiMarker = PoiMarkerFactory.create(
            poiType = poi?.category(), poiColor = R.color.navigation_module_orange, iconSize = 10F
        )
        addOverlay(poiMarker)
        invalidate()
    }

    fun moveCurrentPin(location: GeoPoint?) = withMap {
        removeOverlay(currentPin)
        // Before initPins runs, currentPin is null and the position update is skipped.
        currentPin?.X(location)
        addOverlay(currentPin)
    }

    fun showCarParkAt(location: GeoPoint?, onClicked: () -> Unit) = withMap {
        removeOverlay(carParkMarker)
        carParkMarker = e_2(this).apply {
            T(b_2.getDrawable(this@withMap.context, R.drawable.navigation_module_ic_car_park))
            X(location)
            // The route markers are cleared before the caller's callback runs.
            V { _, _ ->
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
            val bitmap =
                context.resources.getDrawable(R.drawable.navigation_current_location_ic) as BitmapDrawable
            setIcon(bitmap.bitmap)
        }
        addOverlay(currentLocation)
    }

    /**
     * This must run before moveCurrentPin and clearPins. It creates the pins but does not add them
     * to the map.
     */
    fun initPins() = withMap {
        currentPin = e_2(this).apply {
            T(
                b_2.getDrawable(this@withMap.context, R.drawable.navigation_module_pin_current))
        }
        targetPin = e_2(this).apply {
            T(
                b_2.getDrawable(this@withMap.context, R.drawable.navigation_module_pin_target))
        }
    }

    fun getPoiMarker(): l_2? {
        return poiMarker
    }

    fun clearCurrentPin() = withMap {
        removeOverlay(currentPin)
        invalidate()
    }

    fun clearPins() = withMap { removePinOverlays(this) }
}
