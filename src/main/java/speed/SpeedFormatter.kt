package speed

import android.location.Location

/**
 * Speed figures of the older location service (com.zalvorix…utils.LocationUpdatesService), its
 * only caller.
 */
object SpeedFormatter {

    /**
     * The fix's speed in the chosen unit: "KM" gives km/h, anything else mph.
     */
    fun getSpeed(location: Location, unit: String): Float =
        (location.speed * if (unit == "KM") 3.6 else 2.23694).toFloat()

    /**
     * The mean of the current speed and the value the service was started with.
     */
    fun calculateAverageSpeed(currentSpeed: Float, distance: Double): Double =
        (currentSpeed + distance) / 2
}
