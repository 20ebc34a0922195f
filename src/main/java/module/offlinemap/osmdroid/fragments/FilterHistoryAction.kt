/*
 * Reloads the saved search history and gives the fragment's adapter either the whole list or only
 * entries whose name contains the typed text, ignoring case.
 */
package module.offlinemap.osmdroid.fragments

import android.content.Context
import android.text.Editable
import history.SearchHistoryLoader

internal class FilterHistoryAction(
    private val context: Context,
    private val editable: Editable?,
    private val fragment: OsmdroidFragment) {

    suspend operator fun invoke() {
        val historyList = SearchHistoryLoader().load(context)
        val filteredList = if (editable.isNullOrEmpty()) {
            historyList
        } else {
            // Entries with a null name never match.
            historyList.filter { it.name?.contains(editable.toString(), ignoreCase = true) ?: false }
        }
        fragment.searchHistoryAdapter.submitList(filteredList)
    }
}
