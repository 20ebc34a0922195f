/*
 * Loads the full saved search history and submits it unfiltered to the fragment's history adapter,
 * from within a coroutine.
 */
package module.offlinemap.osmdroid.fragments

import android.content.Context
import history.SearchHistoryLoader

internal class LoadHistoryAction(private val context: Context,
                                 private val fragment: OsmdroidFragment){
    suspend operator fun invoke() {
        val historyList = SearchHistoryLoader().load(context)
        fragment.searchHistoryAdapter.submitList(historyList)
    }
}
