package dao

import lib.module.mapmodule.domain.SearchHistoryModel

/**
 * The map search history of the map module (table search_history), newest first.
 */
interface SearchHistoryDao {
    suspend fun getAll(): List<SearchHistoryModel>

    suspend fun insert(model: SearchHistoryModel): Long
}
