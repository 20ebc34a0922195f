package listeners

import android.location.Location

/**
 * Receives each accepted fix from a location service.
 */
interface LocationAware {
    fun onLocationChanged(location: Location)
}
