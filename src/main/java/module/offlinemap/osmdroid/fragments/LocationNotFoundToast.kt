/*
 * Shows a long toast saying the location was not found, using the fragment's context.
 */
package module.offlinemap.osmdroid.fragments

import android.widget.Toast

internal class LocationNotFoundToast(private val fragment: OsmdroidFragment) {
    operator fun invoke() {
        Toast.makeText(fragment.requireContext(), "Location Not Found", Toast.LENGTH_LONG).show()
    }
}
