package tracking

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.os.Build
import app.viewmodels.SettingsViewModel
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object LocationUtils {
    /**
     * @func check the connection state of the device
     * */
    fun Context.isNetworkAvailable(): Boolean {
        // A missing connectivity service ends in the catch and is reported as no network. Any
        // active network counts, validated or not.
        val activeNetwork = try {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            return false
        }
        return activeNetwork!=null
    }

    /**
     * @func last recorded location and the total distance accumulated from it by [accumulateDistance]
     * */
    var lastLocation: Location? = null
    /**
     * This is shared state in the object: every caller adds to the same total, and nothing here
     * resets it or lastLocation.
     */
    var totalDistance = 0f

    /**
     * @accumulateDistance implements totalDistance recording
     * @return the TOTAL DISTANCE COVERED [Float]
     * */
    fun accumulateDistance(newLocation: Location, unit: String): Float {
        // The first fix only seeds lastLocation and adds nothing, so the total starts counting
        // from the second fix.
        if (lastLocation==null) {
            lastLocation = newLocation
            return totalDistance
        }
        // calculate the distance from the last location to a new location
        val distanceIncrement = if (unit=="KM") (newLocation.distanceTo(lastLocation!!).div(1000)).toFloat() else {
            (newLocation.distanceTo(lastLocation!!) / 1609.344).toFloat()
        }
        // Each increment is in that call's unit. "KM" divides metres by 1000 and anything else
        // gives miles, so 1609.344 m adds 1.609 or 1.0. Switching units between calls mixes both
        // in the total.
        totalDistance += distanceIncrement
        // update the last location
        lastLocation = newLocation
        return totalDistance
    }

    /**
     * @func [formatDistance] calculates the remaining distance between a user and a destination
     * @return [String]
     * */
    fun formatDistance(locationTarget: Location, latitude: Double?, longitude: Double?, unit: String): String {
        // define the target location first
        val location = Location("Destination").apply {
            // A null coordinate becomes 0.0, so the distance is measured toward that point instead
            // of failing.
            this.longitude = longitude ?: 0.0
            this.latitude = latitude ?: 0.0
        }
        // distance in kilometres or miles depending on the unit
        val distance = if (unit=="KMPH") locationTarget.distanceTo(location).div(1000).run {
            Pair(this, "KM") } else locationTarget.distanceTo(location).div(1609.344).toFloat().run { Pair(this, "MI") }
        // Here the unit is a speed name: only "KMPH" gives kilometres, so 2500 m becomes "2.50
        // KM", and anything else gives miles. Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.2f", distance.first) + " ${distance.second}"
    }

    /**
     * @func [formatElapsed] the elapsed time
     * @param startDateTime the date the timer started
     * @return Duration string
     * */
    fun formatElapsed(startDateTime: Date): String {
        val differenceInMilliseconds = Date().time - startDateTime.time
        // For example, 3,725,000 ms gives 1 h, 2 min, 5 s, formatted "01:02:05", and 125,000 ms
        // gives "02:05". Hours are not wrapped at 24.
        val hours = TimeUnit.MILLISECONDS.toHours(differenceInMilliseconds)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliseconds) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(differenceInMilliseconds) % 60
        return if (hours>0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            // under an hour: minutes and seconds only
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * @func [getSpeedUnit] returns the speed unit matching the stored length unit
     * */
    suspend fun getSpeedUnit(viewModel: SettingsViewModel): String {
        val unit = viewModel.readString("unit_length")
        // Any stored value other than the KM setting yields "MPH".
        return if (unit == SettingsUnit.KM.key) "KMPH" else "MPH"
    }
    /**
     * @other reverse geocodes the first address; uses the listener on Android 13 and later, else the deprecated blocking [Geocoder.getFromLocation] method
     * */
    fun Geocoder.reverseGeocode(latitude: Double, longitude: Double, address: (Address?)->Unit) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            // The listener result arrives asynchronously; the return stops the blocking branch
            // from running too.
            getFromLocation(latitude, longitude, 1) { locationChannels ->
                return@getFromLocation address(locationChannels.firstOrNull()) }
            return
        }
        try {
            val addresses = getFromLocation(latitude, longitude, 1)
            // An empty result makes first() throw, which the catch turns into address(null), the
            // same as a geocoder failure.
            address(addresses?.first())
        } catch (e: Exception) { address(null) }
    }

    /**
     * @func [percentOf] the given percentage of a magnitude
     * @param d1 -> percentage
     * @param d2 -> magnitude
     * */
    fun percentOf(d1: Float, d2: Double): Double {
        // d1/100 is computed as a Float before widening, so percentOf(25f, 80.0) gives 20.0.
        return (d1/100*d2)
    }
}
