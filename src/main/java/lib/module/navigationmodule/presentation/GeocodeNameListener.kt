package lib.module.navigationmodule.presentation

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GeocodeNameListener(
    private val continuation: Continuation<List<Address>>
) : Geocoder.GeocodeListener {

    /**
     * Null entries are dropped, and an empty result resumes with an empty list, never null.
     */
    override fun onGeocode(addressList: MutableList<Address>) {
        if (addressList.filterNotNull().isNotEmpty()) continuation.resume(addressList.filterNotNull())
        else continuation.resume(emptyList())
    }

    /**
     * A failed lookup resumes with an empty list, so the awaiting coroutine always continues.
     */
    override fun onError(errorMessage: String?) {
        continuation.resume(emptyList())
    }
}
