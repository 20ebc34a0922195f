package locationresult

import android.location.Location

/**
 * What a location screen is told: the permission outcome and the device fixes that follow it, or
 * the outcome of the IP lookup made when the permission is refused.
 */
sealed interface LocationResult {

    sealed interface Permission : LocationResult {
        object Granted : Permission

        class Located(val location: Location) : Permission
    }
}

/** The IP lookup found a location. */
class Found(val location: Location) : LocationResult

/** The IP lookup gave no location. */
object NoLocation : LocationResult

/** No location permission, so no lookup was made. */
object NotPermitted : LocationResult
