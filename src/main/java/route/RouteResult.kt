package route

import mapstate.TravelMode
import org.osmdroid.bonuspack.routing.Road

/**
 * A computed route: its travel mode, clock time of arrival, remaining duration text, distance text
 * and the road the router returned.
 */
data class RouteResult(
    val mode: TravelMode,
    val eta: String,
    val duration: String,
    val distance: String,
    val road: Road,
)
