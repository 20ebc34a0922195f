package app.location

import android.location.Location

/**
 * Told each device location fix, and the outcome of a one-off lookup (the IP location when the
 * permission is missing or before it is given): a location, or the error that stopped it.
 */
interface LocationCallback {
    fun onLocationChanged(location: Location)

    fun complete(location: Location?, error: Throwable?) {}
}
