package radardi

import app.repository.HistoryRepository
import radardata.HistoryDao

/**
 * Wraps the given HistoryDao in a new HistoryRepository on each call.
 */
object HistoryRepositoryProvider {
    @JvmStatic
    fun provide(historyDao: HistoryDao): HistoryRepository = HistoryRepository(historyDao)
}
