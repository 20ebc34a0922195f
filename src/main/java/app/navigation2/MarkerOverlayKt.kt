/*
 * Turns a RouteModel into an osmdroid marker whose icon is the given drawable painted on a white
 * rounded card, with a route info window attached. A marker tap closes every marker info window,
 * runs the caller's callback, pans to the marker and opens its window. A route tap in the window
 * closes all windows and passes the model on.
 */
package app.navigation2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import overlay.RouteOverlayListener
import app.mapmodule.RouteModel

public fun RouteModel.createMarkerOverlay(
    view: MapView?,
    drawable: Drawable?,
    onMarkerClicked: () -> Unit,
    onRouteClicked: (RouteModel) -> Unit,
): Marker? {
    if (view == null) return null

    if (drawable == null) return null
    val marker = Marker(view)
    marker.position = point
    marker.setInfoWindow(
        RouteOverlayListener(view, this) { routeModel ->
            handleRouteClick(onRouteClicked, view, routeModel)
        },
    )

    // The icon is drawn with a 20px padding on a white rounded card
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth + 40,
        drawable.intrinsicHeight + 40,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    val strokePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 4f
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    // The rect runs 1px past the bitmap edge. A 48x48 icon gives an 88x88 bitmap, with the icon
    // drawn from (20,20) to (68,68) and 24px corners.
    val rect = RectF(0f, 0f, bitmap.width.toFloat() + 1f, bitmap.height.toFloat() + 1f)
    canvas.drawRoundRect(rect, 24f, 24f, paint)
    canvas.drawRoundRect(rect, 24f, 24f, strokePaint)
    canvas.drawBitmap(drawable.toBitmap(), 20f, 20f, null)

    val resources: Resources = view.context.resources
    marker.icon = BitmapDrawable(resources, bitmap)
    marker.setOnMarkerClickListener { clickedMarker, mapView ->
        handleMarkerClick(
            onMarkerClicked,
            marker,
            view,
            clickedMarker,
            mapView,
        )
    }

    return marker
}

/**
 * A null view does nothing; every Marker overlay on the map is visited.
 */
fun clearInfoWindows(view: MapView?) {
    // Overlays that are not Markers, and markers without an info window, are skipped.
    view?.overlays?.forEach { element ->
        (element as? Marker)?.let {
            it.infoWindow?.close()
        }
    }
}

fun handleMarkerClick(
    onMarkerClicked: () -> Unit,
    marker: Marker,
    view: MapView?,
    clickedMarker: Marker,
    mapView: MapView,
): Boolean {
    // Windows are closed before this marker's window is shown; reversing the order would close the
    // new one too.
    clearInfoWindows(view)
    onMarkerClicked()
    mapView.controller.animateTo(clickedMarker.position)
    marker.showInfoWindow()

    // Returning true marks the tap as handled for osmdroid.
    return true
}

fun handleRouteClick(
    onRouteClicked: (RouteModel) -> Unit,
    view: MapView?,
    model: RouteModel,
) {
    clearInfoWindows(view)
    onRouteClicked(model)
}
