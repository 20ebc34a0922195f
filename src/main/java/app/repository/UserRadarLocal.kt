package app.repository

/**
 * timestamp defaults to wall-clock milliseconds when the object is constructed.
 */
data class UserRadarLocal(
    val id: Long? = null,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long = System.currentTimeMillis()
)
