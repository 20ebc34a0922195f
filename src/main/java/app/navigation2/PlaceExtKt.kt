/*
 * Measures the distance from a Place to given coordinates, and converts an Android Address into a
 * search Place.
 */
package app.navigation2

import android.location.Address
import android.location.Location
import model.Place
import types.PlaceType

public fun Place.distanceInUnit(
    targetLatitude: Double,
    targetLongitude: Double,
    unit: String,
): Float {
    val locationA = Location("Current")
    val latA = this.latitude
    // A null coordinate leaves the Location's default of 0.0 in place.
    latA?.let {
        locationA.latitude = it.toDouble()
    }
    val lngA = this.longitude
    lngA?.let {
        locationA.longitude = it.toDouble()
    }

    val locationB = Location("Target")
    locationB.longitude = targetLongitude
    locationB.latitude = targetLatitude

    // Here only lowercase "km" picks kilometres; any other unit gives miles.
    return if (unit == "km") {
        locationA.distanceTo(locationB) / 1000
    } else {
        (locationA.distanceTo(locationB) / 1609.344).toFloat()
    }


}

public fun Address.toNavigationPlace(
    addressType: PlaceType = PlaceType.SEARCH,
    name: String? = null,
): Place {


    // getAddressLine(0) is null when the Address has no lines.
    return Place(
        id = -1,
        name = name,
        description = getAddressLine(0),
        latitude = latitude,
        longitude = longitude,
        category = addressType,
        city = adminArea,
    )
}
