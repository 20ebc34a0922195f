package app.area

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.sin

/** Area of a polygon on the earth, and a distance or an area in the units the result lists. */
object AreaCalculator {
    private const val EARTH_RADIUS = 6371000.0

    /** Area in square meters of the polygon through the points, closed from last to first. */
    fun calculateArea(points: List<LatLng>): Double {
        if (points.size < 3) return 0.0
        var sum = 0.0
        for (i in points.indices) {
            val p1 = points[i]
            val p2 = points[(i + 1) % points.size]
            sum += Math.toRadians(p2.longitude - p1.longitude) *
                (2 + sin(Math.toRadians(p1.latitude)) + sin(Math.toRadians(p2.latitude)))
        }
        return abs(sum * EARTH_RADIUS * EARTH_RADIUS / 2)
    }

    /** A distance in meters as (value, unit) pairs. */
    fun distanceUnits(meters: Double): List<Pair<String, String>> = listOf(
        format(meters) to "m",
        format(meters / 1000) to "km",
        format(meters / 1609.344) to "mi",
        format(meters / 0.3048) to "ft"
    )

    /** An area in square meters as (value, unit) pairs. */
    fun areaUnits(squareMeters: Double): List<Pair<String, String>> = listOf(
        format(squareMeters) to "m\u00B2",
        format(squareMeters / 1_000_000) to "km\u00B2",
        format(squareMeters / 10_000) to "ha",
        format(squareMeters / 4046.8564224) to "acre",
        format(squareMeters / 0.09290304) to "ft\u00B2"
    )

    private fun format(value: Double) = String.format("%,.2f", value)
}
