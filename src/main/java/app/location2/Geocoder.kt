package app.location2

import android.location.Address
import android.location.Geocoder
import android.os.Build

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.a_2

import z4.j0_2

/**
 * Returns a_2.a(this) only when s()?.p() equals destinationId. A null s() yields null.
 */
fun Fragment.findNavControllerForDestination(destinationId: Int): j0_2? {
    return if (a_2.a(this).s()?.p() == destinationId) {
        // The current destination is the requested one
        a_2.a(this)
    } else {
        null
    }
}


@Suppress("DEPRECATION")
fun Geocoder.reverseGeocode(
    latitude: Double,
    longitude: Double,
    address: (Address?) -> Unit
) {
    // The callback gets null when no address is found or, below 33, when the blocking lookup
    // throws.
    if (Build.VERSION.SDK_INT >= 33) {
        getFromLocation(latitude, longitude, 1) { addresses ->
            address(addresses.firstOrNull())
        }
    } else {
        try {
            address(getFromLocation(latitude, longitude, 1)?.firstOrNull())
        } catch (e: Exception) {
            address(null)
        }
    }
}
