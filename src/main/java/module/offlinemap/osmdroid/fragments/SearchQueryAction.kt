/*
 * Searches for whatever text the map search field currently holds.
 */
package module.offlinemap.osmdroid.fragments

internal class SearchQueryAction(private val fragment: OsmdroidFragment) {
    suspend operator fun invoke() {
        val query = fragment.binding.edittextMapSearch.text.toString()
        fragment.searchLocation(query)
    }
}
