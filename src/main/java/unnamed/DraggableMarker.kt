/*
 * Places numbered, draggable osmdroid markers on a MapView and reads their positions back.
 * addMarkers creates one DraggableMarker per point, draws the point's 1-based index onto a copy of
 * the marker_area drawable, and adds the marker to the map overlays. Each marker calls the shared
 * callback when a drag ends. getMarkerPositions and removeMarkers pick markers out of the overlays
 * by type, so other overlays stay untouched and positions come back in overlay order.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class DraggableMarker(mapView: MapView, geoPoint: GeoPoint, val onMarkerDragged: () -> Unit) : Marker(mapView) {

	init {
		position = geoPoint
		isDraggable = true
		// A bottom-centre anchor puts the icon's lower edge, not its middle, on the geo point.
		setAnchor(ANCHOR_CENTER, ANCHOR_BOTTOM)

		setOnMarkerDragListener(object : OnMarkerDragListener {
			override fun onMarkerDragStart(marker: Marker?) {
			}

			// Only the end of a drag is reported, so the callback sees the final position rather
			// than each move.
			override fun onMarkerDragEnd(marker: Marker?) {
				onMarkerDragged.invoke()
			}

			override fun onMarkerDrag(marker: Marker?) {
			}
		})
	}

	companion object MarkerFactory {
		fun addMarkers(mapView: MapView, points: List<GeoPoint>, dragCallback: () -> Unit) {
			points.forEachIndexed { index, geoPoint ->
				DraggableMarker( mapView, geoPoint, dragCallback).apply {
					val icon = createNumberedIcon(mapView, index)
					this.icon = BitmapDrawable(mapView.context.resources, icon)
					mapView.overlays.add(this)
				}
			}
		}

		fun createNumberedIcon(view: MapView, i: Int): Bitmap {
			val drawable = ContextCompat.getDrawable(view.context, R.drawable.marker_area)!!
			// The bitmap takes the drawable's intrinsic size, and ARGB_8888 keeps its transparent
			// areas.
			val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(bitmap)
			drawable.setBounds(0, 0, canvas.width, canvas.height)
			drawable.draw(canvas)
			val paint = Paint().apply {
				color = ContextCompat.getColor(view.context, R.color.map_distance_color_blue)
				textSize = 40f
				textAlign = Paint.Align.CENTER
				typeface = Typeface.DEFAULT_BOLD
			}
			val x = canvas.width / 2f
			// This centres the text vertically, because ascent is negative and descent positive.
			// For example, with a height of 100, ascent -37 and descent 9, the baseline is 50 -
			// (-28)/2 = 64. Index 0 is drawn as 1.
			val y = canvas.height / 2f - (paint.descent() + paint.ascent()) / 2
			canvas.drawText((i + 1).toString(), x, y, paint)
			return bitmap
		}

		fun getMarkerPositions(mapView: MapView): List<GeoPoint> {
			return mapView.overlays
				.filterIsInstance<DraggableMarker>()
				.map { it.position }
		}

		fun removeMarkers(mapView: MapView) {
			val markersToRemove = mapView.overlays.filterIsInstance<DraggableMarker>()
			mapView.overlays.removeAll(markersToRemove)
		}
	}
}
