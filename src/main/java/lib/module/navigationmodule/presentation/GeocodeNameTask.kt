/*
 * Starts an asynchronous Geocoder name search for up to five matches when invoked; the call
 * returns at once and GeocodeNameListener later resumes the continuation with the found addresses
 * or an empty list.
 */
package lib.module.navigationmodule.presentation

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation

class GeocodeNameTask(
    private val geocoder: Geocoder,
    private val name: String,
    private val continuation: Continuation<List<Address>>
) : () -> Unit {

    override fun invoke() = runNameSearch()

    private fun runNameSearch() {
        geocoder.getFromLocationName(
            name,
            5,
            0.0, 0.0,
            0.0, 0.0,
            GeocodeNameListener(continuation)
        )
    }
}
