/*
 * Pages history records by row offset. Refresh and append read loadSize rows starting at the key.
 * Prepend reads the rows just before the key.
 */
package pg

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.HistoryRecord
import app.repository.HistoryRepository

/**
 * Keys are row offsets, so a first load of 10 and later pages of 20 leave no row out.
 */
class HistoryPagingSource(
    private val repository: HistoryRepository
) : PagingSource<Int, HistoryRecord>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryRecord> {
        val key = params.key ?: 0
        // Prepend with key 30 and loadSize 20 gives offset 10 and limit 20. With key 10 it gives
        // offset 0 and limit 10, so rows are never read twice.
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        return try {
            val records = repository.loadRange(offset, limit)
            // prevKey is null at offset 0, and nextKey is null after an empty page; either one
            // ends paging in that direction.
            LoadResult.Page(
                data = records,
                prevKey = if (offset == 0) null else offset,
                nextKey = if (records.isEmpty()) null else offset + records.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HistoryRecord>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Centres the reload on the anchor row: anchor 50 with initialLoadSize 30 restarts at 35,
        // and an anchor below 15 restarts at 0.
        return maxOf(0, anchorPosition - state.config.initialLoadSize / 2)
    }
}
