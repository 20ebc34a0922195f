/*
 * Tells the user there were no results with a short toast and makes the fragment's empty view
 * visible.
 */
package module.offlinemap.osmdroid.fragments

import android.view.View
import android.widget.Toast
import module.offlinemap.osmdroid.R

internal class NoResultsToast(private val fragment: OsmdroidFragment) {
    operator fun invoke() {
        Toast.makeText(fragment.context, fragment.getString(R.string.str_no_any_item), Toast.LENGTH_SHORT).show()
        fragment.binding.emptyView.visibility = View.VISIBLE
    }
}
