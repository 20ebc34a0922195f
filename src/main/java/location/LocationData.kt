package location

/**
 * Last known position of one user, as the LOCATION_NEW message and /location/last carry it.
 */
data class LocationData(
    val userId: String,
    val latitude: Double,
    val longitude: Double,
)
