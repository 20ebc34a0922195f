/*
 * Starts an asynchronous reverse lookup of a single address at the given coordinates when invoked;
 * the call returns at once and ReverseGeocodeListener resumes the continuation with the address or
 * null.
 */
package lib.module.navigationmodule.presentation

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation

class ReverseGeocodeTask(
    private val geocoder: Geocoder,
    private val latitude: Double,
    private val longitude: Double,
    private val continuation: Continuation<Address?>
) : () -> Unit {

    override fun invoke() {
        runReverseSearch()
    }

    private fun runReverseSearch() {
        geocoder.getFromLocation(
            latitude,
            longitude,
            1,
            ReverseGeocodeListener(continuation)
        )
    }
}
