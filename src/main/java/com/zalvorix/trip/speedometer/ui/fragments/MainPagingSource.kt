/*
 * Loads history records from the DAO in fixed-size pages, keyed by a zero-based page index. Each
 * load turns the page index into a row offset, and the refresh key maps the anchor position back
 * to the closest page's index.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.HistoryRecord as HistoryEntry
import radardata.HistoryDao

class MainPagingSource(
    private val dao: HistoryDao,
) : PagingSource<Int, HistoryEntry>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryEntry> {
        // A null key means the first load, so loading starts at page 0; page 3 with a load size of
        // 20 reads from row 60.
        val page = params.key ?: STARTING_PAGE_INDEX
        return try {
            val entries = dao.getRange(
                count = params.loadSize, start = page * params.loadSize
            )
            // An empty result ends forward paging, and page 0 has no previous page.
            LoadResult.Page(
                data = entries,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if (entries.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HistoryEntry>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // Recovers the anchor page's own index from a neighbour key, so a prevKey of 2 gives 3.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }
}
