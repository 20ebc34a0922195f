/*
 * Resolves a map point to an address through the view model and posts it as the start point; a
 * null point posts nothing, a null address posts null.
 */
package lib.module.navigationmodule.presentation

import app.navigation2.toNavigationPlace as toModel
import org.osmdroid.util.GeoPoint

class ResolvePointAddress(
    private val point: GeoPoint?,
    private val model: NavigatorViewModel
) {

    suspend fun run() {
        if (point == null) return

        val address = model.getAddress(point.latitude, point.longitude)
        model.getStartPointState().postValue(address?.toModel())
    }
}
