/*
 * Unpacks a radar pair into the current Location and a list, then passes both to the fragment. The
 * casts throw if the pair holds other types.
 */
package lib.module.navigationmodule.presentation

import android.location.Location

internal object LocationCollector {
    fun invokeWithScope(fragment: NavigationModuleNavigationFragment, result: Pair<*, *>) {
        val currentLocation = result.first as Location
        val locationList = result.second as List<*>
        fragment.onLocationsUpdated(
            locationList,
            currentLocation
        )
    }
}
