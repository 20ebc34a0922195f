/*
 * Gives the great-circle distance in kilometres between two points in degrees, using the haversine
 * formula on a sphere of radius 6371.
 */
package lib.module.navigationmodule.presentation

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal object DistanceKmCalculator {
    // Haversine distance in kilometres
    fun calculate(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        val radius = 6371
        // The arguments come in the order lat1, lat2, lon1, lon2.
        val dLat = Math.toRadians(lat1 - lat2)
        val dLon = Math.toRadians(lon1 - lon2)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat2)) * cos(Math.toRadians(lat1)) *
                sin(dLon / 2) * sin(dLon / 2)

        // Two equal points give a = 0, so c = 0 and the distance is 0.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return radius * c
    }
}
