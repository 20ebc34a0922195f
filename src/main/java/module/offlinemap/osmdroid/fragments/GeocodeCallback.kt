package module.offlinemap.osmdroid.fragments

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GeocodeCallback(
    private val addressRef: Ref.ObjectRef<Address?>,
    private val continuation: Continuation<Address?>,
    private val fragment: OsmdroidFragment,
    private val query: String
) : Geocoder.GeocodeListener {
    // Resumes the waiting search with the first match, or shows a toast when nothing was found
    override fun onGeocode(addresses: MutableList<Address>) {
        // An empty result list leaves the reference null.
        addressRef.element = addresses.firstOrNull()
        // The waiting caller resumes before the marker or toast work starts, receiving null when
        // nothing matched.
        continuation.resumeWith(Result.success(addressRef.element))
        addressRef.element?.apply {
            fragment.onAddressFound(query, this)
        } ?: fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
            LocationNotFoundToast(fragment).invoke()
        }
    }

    // Resumes the waiting search with null when the lookup fails
    override fun onError(errorMessage: String?) {
        continuation.resumeWith(Result.success(null))
    }
}
