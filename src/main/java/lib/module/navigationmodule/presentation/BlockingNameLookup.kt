/*
 * Performs a blocking Geocoder name search for up to five matches when invoked, resuming the
 * continuation with the matches, or with an empty list when the geocoder returns null or none.
 */
package lib.module.navigationmodule.presentation

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BlockingNameLookup(
    private val geocoder: Geocoder,
    private val name: String,
    private val continuation: Continuation<List<Address>>
) : () -> Unit {

    override fun invoke() = runNameSearchBlocking()

    private fun runNameSearchBlocking() {
        val results: List<Address> = geocoder.getFromLocationName(name, 5) ?: emptyList()
        if (results.isNotEmpty()) continuation.resume(results)
        else continuation.resume(emptyList())
    }
}
