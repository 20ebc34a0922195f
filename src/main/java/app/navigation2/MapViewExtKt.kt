/*
 * Resolves marker icons through the map view's own context: either a POI category's icon resource
 * or the module's fixed radar pin drawable.
 */
package app.navigation2

import android.graphics.drawable.Drawable
import model.PoiCategory
import org.osmdroid.views.MapView
import lib.module.navigationmodule.R

public fun MapView.getPoiDrawable(poiCategoryModel: PoiCategory): Drawable? {
    return androidx.core.content.ContextCompat.getDrawable(context, poiCategoryModel.icon)
}

public fun MapView.getRadarDrawable(): Drawable? {
    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.navigation_module_pin_radar)
}
