package app.location2

import android.location.Address
import android.location.Geocoder
import android.os.Build

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Returns the NavController only when its current destination is destinationId. No current
 * destination yields null.
 */
fun Fragment.findNavControllerForDestination(destinationId: Int): NavController? {
    return if (NavHostFragment.findNavController(this).currentDestination?.id == destinationId) {
        // The current destination is the requested one
        NavHostFragment.findNavController(this)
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
