package app.repository

/**
 * One radar near the current position; speedLimit is in km/h.
 */
data class LocationBatch(
    val id: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val type: Int?,
    val speedLimit: Int?
)
