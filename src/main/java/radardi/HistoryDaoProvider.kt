package radardi

import com.library.baseradar.data.database.AppDatabase
import radardata.HistoryDao

/**
 * Takes the HistoryDao from the given database on each call.
 */
object HistoryDaoProvider {
    @JvmStatic
    fun provide(database: AppDatabase): HistoryDao = database.historyDao()
}
