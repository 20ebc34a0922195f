/*
 * Bridges the asynchronous Geocoder callback to a suspended caller: the first address of a
 * non-empty result resumes the continuation, while an empty result or an error resumes it with
 * null.
 */
package lib.module.navigationmodule.presentation

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReverseGeocodeListener(
    private val continuation: Continuation<Address?>
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.isNotEmpty()) continuation.resume(addresses.filterNotNull().first())
        else continuation.resume(null)
    }

    override fun onError(errorMessage: String?) {
        continuation.resume(null)
    }
}
