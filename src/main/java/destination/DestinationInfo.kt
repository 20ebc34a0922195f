package destination

/**
 * A speed radar near the route: its position and speed limit.
 */
data class DestinationInfo(
    var latitude: Double?,
    var longitude: Double?,
    var speed: Int?,
)
