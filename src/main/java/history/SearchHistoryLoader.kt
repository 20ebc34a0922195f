package history

import android.content.Context
import lib.module.mapmodule.data.local.Database
import lib.module.mapmodule.data.local.getInstance
import lib.module.mapmodule.domain.SearchHistoryModel

/**
 * The map searches made so far, newest first.
 */
class SearchHistoryLoader {
    suspend fun load(context: Context): List<SearchHistoryModel> =
        Database.getInstance(context).searchHistoryDao().getAll()
}
