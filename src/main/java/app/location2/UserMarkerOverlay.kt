/*
 * An osmdroid marker whose icon is a bitmap drawn from an inflated layout showing "@userName".
 * Tapping the marker opens MainLocationActivity with the user's id, name and phone, plus a
 * destination id, in its extras.
 */
package app.location2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.module.locationfinder.MainLocationActivity

import locationfinder.support.LayoutIds
import locationfinder.support.ViewIds

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class UserMarkerOverlay(
    private val activity: Activity,
    mapView: MapView,
    private val userId: String,
    private val userName: String,
    private val userPhone: String
) : Marker(mapView) {

    /**
     * The inflater is declared above init, so it is already set when init calls inflateMarkerView.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    init {
        inflateMarkerView(userName)
        setOnMarkerClickListener { _, _ -> onMarkerClick() }
    }

    private fun onMarkerClick(): Boolean {
        showDetails()
        // Returning true marks the tap as handled by this listener.
        return true
    }

    fun showDetails() {
        val extras = Bundle().also {
            it.putString("userId", userId)
            it.putString("userName", userName)
            it.putString("userPhone", userPhone)
            it.putInt("destId", ViewIds.nav_map_fragment)
        }
        MainLocationActivity.start(
            activity,
            extras
        )
    }


    fun inflateMarkerView(userName: String) {
        val markerView = inflater.inflate(LayoutIds.custom_marker, null).also {
            val userNamePopUp: TextView = it.findViewById(ViewIds.marker_user_name)
            val markerIcon: ImageView = it.findViewById(ViewIds.marker_icon)
            userNamePopUp.text = "@$userName"
        }

        icon = viewToDrawable(markerView)
    }

    fun viewToDrawable(view: View): Drawable {
        // Measuring with UNSPECIFIED lets the layout take its natural size. layout must follow, or
        // drawing would use a zero size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // If the layout measures 0 wide or 0 high, createBitmap throws.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))

        return BitmapDrawable(view.resources, bitmap)
    }


}
