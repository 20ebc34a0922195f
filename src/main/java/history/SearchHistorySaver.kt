/*
 * Writes through the one shared map database, so save must run inside a coroutine, off the main
 * thread.
 */
package history

import android.content.Context
import lib.module.mapmodule.data.local.Database
import lib.module.mapmodule.data.local.getInstance
import lib.module.mapmodule.domain.SearchHistoryModel

/**
 * Keeps a map search in the history.
 */
class SearchHistorySaver {
    suspend fun save(context: Context, model: SearchHistoryModel) {
        Database.getInstance(context).searchHistoryDao().insert(model)
    }
}
