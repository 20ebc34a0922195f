package mapstate

import org.osmdroid.bonuspack.routing.OSRMRoadManager

/**
 * mean is the routing profile handed to the road manager.
 */
enum class TravelMode(val mean: String) {
    CAR(OSRMRoadManager.MEAN_BY_CAR),
    BIKE(OSRMRoadManager.MEAN_BY_BIKE),
    FOOT(OSRMRoadManager.MEAN_BY_FOOT),
}
