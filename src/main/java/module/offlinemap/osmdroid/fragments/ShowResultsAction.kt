/*
 * Passes the given result strings to the fragment for display.
 */
package module.offlinemap.osmdroid.fragments

internal class ShowResultsAction(private val fragment: OsmdroidFragment, private val results: ArrayList<String>) {
    operator fun invoke() {
        fragment.showSearchResults(results)
    }
}
