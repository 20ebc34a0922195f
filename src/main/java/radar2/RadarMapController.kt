/*
 * Sets up an osmdroid MapView and keeps three kinds of markers on it: unsaved radar pins in one
 * folder overlay, saved pins in another, and a single moving location marker built by RadarMarker.
 * showRadar creates that marker on its first call and afterwards moves, rotates and relabels it.
 * The map follows the location until the user touches it, and following resumes after recenter.
 * clearAll drops the location marker and its helper so the next showRadar starts over, and empties
 * both folders. Zoom and scroll changes arrive through a 100 ms delayed listener that updates
 * zoomLevel and the optional callbacks.
 */
package radar2

import android.content.Context
import android.location.Location
import android.view.MotionEvent
import androidx.preference.PreferenceManager
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker

class RadarMapController(private val context: Context, private val mapView: MapView) {

    /**
     * Starting zoom; it equals the minimum zoom set in setupMap and is refreshed from zoom and
     * scroll events.
     */
    private var zoomLevel = 4.5
    private var followEnabled = true
    /**
     * Metres the location must move away from the last centred point before follow mode recentres
     * the map.
     */
    private val followThreshold = 5f
    private var radarMarker: Marker? = null
    private var lastLocation: Location? = null
    private var lastRadarLocation: Location? = null
    private var onRemoveCallback: (() -> Unit)? = null
    private var zoomCallback: ((Double) -> Unit)? = null

    private val mapController: IMapController = mapView.controller

    private var radarMarkerHelper: RadarMarker? = null

    private val radarOverlay = FolderOverlay()
    private val savedOverlay = FolderOverlay()
    fun addRadarMarker(latitude: Double, longitude: Double, distance: String, speed: Int?, context: Context, isSaved: Boolean, onRemove: () -> Unit): Marker {
        val marker = Marker(mapView)
        marker.position = GeoPoint(latitude, longitude)
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)

        // The "saved_" prefix makes RadarLabelDrawable choose the saved pin and removal icon; the
        // drawable strips it again before drawing the text.
        val prefix = if(isSaved)"saved_" else ""

        // Only saved markers get a removal action; it captures this marker, so a tap removes
        // exactly this one before calling the caller's onRemove.
        val  _onRemove: (() -> Unit)? = if(isSaved) { { removeSavedMarker(marker, onRemove) } } else null

        marker.icon = RadarLabelDrawable(context, "$prefix$distance")
        if (speed != null) {
            marker.snippet = "Hız Limiti: $speed km/h"
        }
        // A tap on a saved marker removes it; the listener returns false in both cases, so the tap
        // is not reported as consumed.
        marker.setOnMarkerClickListener { m, mv ->
            if (isSaved) {
                val drawable = m.icon
                if(drawable is RadarLabelDrawable){

                    _onRemove?.invoke()
                }
            }
            false
        }

       if(isSaved){
           savedOverlay.add(marker)
       }else{
           radarOverlay.add(marker)

       }

        mapView.invalidate()
        return marker
    }

    fun recenter(location: Location,zoom: Double?) {
        followEnabled = true
        // Becomes the reference point for the follow threshold in showRadar.
        lastRadarLocation = location
        val gp = GeoPoint(location.latitude, location.longitude)
        mapController.setCenter(gp)
        if (zoom != null) {
            mapController.setZoom(zoom)
        }
    }

    fun clearAll() {
        // With the helper gone, the next showRadar builds a fresh location marker.
        radarMarkerHelper = null
        radarMarker?.let { mapView.overlays.remove(it) }
        radarMarker = null
        lastLocation = null
        lastRadarLocation = null
        clearRadarMarkers()
        clearSavedMarkers()
    }

    // A detached map view (the screen being closed) has already dropped the folders' items.
    fun clearRadarMarkers() {
        radarOverlay.items?.clear()
        mapView.invalidate()
    }

    fun clearSavedMarkers() {
        savedOverlay.items?.clear()
        mapView.invalidate()
    }

    fun removeSavedMarker(marker: Marker,onRemove: () -> Unit) {
        savedOverlay.remove(marker)
        mapView.overlays.remove(marker)
        mapView.invalidate()
        onRemove.invoke()
    }


    /**
     * Must stay below the properties it uses: Kotlin runs initializers in declaration order, so
     * radarOverlay and savedOverlay would still be null if setupMap ran earlier.
     */
    init {
        setupMap()
    }

    private fun setupMap() {
        Configuration.getInstance().userAgentValue = "com.library.radar"
        Configuration.getInstance().load(context, context.getSharedPreferences("osmdroid", 0))
        Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context))
        // Overlays draw in list order, so saved pins sit above unsaved ones, and the location
        // marker added later by showRadar sits above both.
        mapView.overlays.add(radarOverlay)
        mapView.overlays.add(savedOverlay)
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        mapController.setZoom(zoomLevel)
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        mapView.setMinZoomLevel(4.5)
        mapView.setMaxZoomLevel(19.5)
        setupListeners()
    }

    private fun setupListeners() {
        // Dokunma eventi
        mapView.setOnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_DOWN && followEnabled) {
                // Any touch-down while following turns follow off; returning false leaves the
                // gesture for the map to handle.
                followEnabled = false
            }
            false
        }

        // Delayed zoom/scroll dinleyicisi
        mapView.addMapListener(
            DelayedMapListener(
                object : MapListener {
                    // DelayedMapListener passes on only an event followed by 100 ms without
                    // another, so these run once a gesture settles rather than on every frame.
                    override fun onZoom(event: ZoomEvent?): Boolean {
                        event?.let {
                            zoomLevel = it.zoomLevel
                            zoomCallback?.invoke(it.zoomLevel)
                        }
                        return false
                    }

                    override fun onScroll(event: ScrollEvent?): Boolean {
                        zoomLevel = mapView.zoomLevelDouble
                        onRemoveCallback?.invoke()
                        return false
                    }
                },
                100
            )
        )
    }



    fun showRadar(location: Location,context: Context, distanceMeters: Float?) {
        if (radarMarkerHelper == null) {
            radarMarkerHelper = RadarMarker(context,mapView)
            // First call builds the marker and keeps it; later calls take the else branch and only
            // move it.
            val marker = radarMarkerHelper!!.createMarker(location)
            mapView.overlays.add(marker)
            radarMarker = marker
            lastLocation = location

            // İlk marker rotasyonunu uygula
            val bearing = location.bearing
            if (location.hasBearing()) {
                radarMarkerHelper?.updateRotation(bearing)
            }

            // Metres become kilometres for the bubble, e.g. 1500 gives 1.5; null shows the
            // no-radar state.
            radarMarkerHelper?.updateDistance(distanceMeters?.let { it / 1000f })

            if (followEnabled) {
                val gp = GeoPoint(location.latitude, location.longitude)
                mapController.setCenter(gp)
                lastRadarLocation = location
            }
            mapView.invalidate()
        } else {
            lastLocation = location
            // updateLocation may set a heading from the movement; the location's own bearing, when
            // present, is applied after it and overrides it.
            radarMarkerHelper!!.updateLocation(location)

            val bearing = location.bearing
            if (location.hasBearing()) {
                radarMarkerHelper?.updateRotation(bearing)
            }

            radarMarkerHelper?.updateDistance(distanceMeters?.let { it / 1000f })

            if (followEnabled) {
                // With no previous centred point the distance is Float.MAX_VALUE, so the map
                // recentres; otherwise a 3 m move is ignored and a 6 m move recentres.
                val dist = lastRadarLocation?.distanceTo(location) ?: Float.MAX_VALUE
                if (dist >= followThreshold) {
                    val gp = GeoPoint(location.latitude, location.longitude)
                    mapController.setCenter(gp)
                    lastRadarLocation = location
                }
            }
            mapView.invalidate()
        }
    }


    fun updateRadarDistance(distanceMeters: Float?){
        radarMarkerHelper?.updateDistance(distanceMeters?.let { it / 1000f })
        mapView.invalidate()
    }


}
