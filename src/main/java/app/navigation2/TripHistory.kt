/*
 * Holds mutable trip accumulators. reset returns every field to its constructor default, so one
 * instance can track a new trip.
 */
package app.navigation2

import java.util.Date

public data class TripHistory(
    var totalDistance: Float = 0.0f,
    var speedSum: Float = 0f,
    var maxSpeed: Float = 0f,
    var startDate: Date? = null,
    var locationChangeCount: Int = 0,
) {
    fun reset() {
        totalDistance = 0.0f
        speedSum = 0f
        maxSpeed = 0f
        startDate = null
        locationChangeCount = 0
    }
}
