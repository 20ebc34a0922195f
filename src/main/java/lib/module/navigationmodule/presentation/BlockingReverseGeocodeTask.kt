/*
 * Performs a blocking reverse lookup of one address at the given coordinates when invoked and
 * hands the outcome to the waiting coroutine through its continuation.
 */
package lib.module.navigationmodule.presentation

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import navigation.NavigationViewModel

class BlockingReverseGeocodeTask(
    private val geocoder: Geocoder,
    private val latitude: Double,
    private val longitude: Double,
    private val model: NavigationViewModel,
    private val continuation: Continuation<Address?>
) : () -> Unit {

    override fun invoke() {
        runReverseSearchBlocking()
    }

    private fun runReverseSearchBlocking() {
        val results = geocoder.getFromLocation(latitude, longitude, 1)
        // A null or empty result resumes with null; otherwise the first non-null address is passed
        // on.
        if (results != null && results.isNotEmpty()) continuation.resume(results.filterNotNull().first())
        else continuation.resume(null)
    }
}
