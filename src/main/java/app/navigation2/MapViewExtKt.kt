package app.navigation2

import android.graphics.drawable.Drawable
import model.PoiCategory
import org.osmdroid.views.MapView
import app.navigation.overlay.NavigationDrawables

/**
 * The result may be null; createMarkerOverlay then returns no marker.
 */
public fun MapView.getPoiDrawable(poiCategoryModel: PoiCategory): Drawable? {
    return f3.b_2.getDrawable(context, poiCategoryModel.icon)
}

public fun MapView.getRadarDrawable(): Drawable? {
    return f3.b_2.getDrawable(context, NavigationDrawables.navigation_module_pin_radar)
}
