/*
 * Saves 45 history records into the app database, then reads them back through HistoryPagingSource
 * the way a Pager would: forward with append loads from a null-key refresh, and backward with
 * prepend loads from a refresh at key 25. Both passes must return each record once and in saved
 * order.
 */
package com.library.radar

import androidx.paging.PagingSource
import app.repository.HistoryRecord
import com.zalvorix.trip.speedometer.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import pg.HistoryPagingSource
import radardi.AppDatabaseProvider
import radardi.HistoryDaoProvider
import radardi.HistoryRepositoryProvider

@RunWith(AppTestRunner::class)
class RadarHistoryTest {

    /**
     * Pages as HistoryViewModel's Pager does (first 10, then 20 a page) until the source ends,
     * then back from a later refresh.
     */
    @Test
    fun historyPagingListsEverySavedRecord() = runBlocking {
        val database = AppDatabaseProvider.provide(RuntimeEnvironment.getApplication())
        val repository = HistoryRepositoryProvider.provide(HistoryDaoProvider.provide(database))
        // Names run from trip 0 to trip 44, so the expected lists can be built from the same index
        // range.
        repeat(45) { repository.saveRecord(HistoryRecord(name = "trip $it", phone = null)) }

        val source = HistoryPagingSource(repository)
        val names = mutableListOf<String?>()
        var page = source.load(PagingSource.LoadParams.Refresh(null, 10, false))
                as PagingSource.LoadResult.Page
        names += page.data.map { it.name }
        // After the first 10 rows, each append asks for up to 20 more, and the loop ends once a
        // page reports no next key.
        while (page.nextKey != null) {
            page = source.load(PagingSource.LoadParams.Append(page.nextKey!!, 20, false))
                    as PagingSource.LoadResult.Page
            names += page.data.map { it.name }
        }
        assertEquals((0 until 45).map { "trip $it" }, names)

        // Refreshed around a later row, as after a delete; prepending fills rows 0 to 24 once each.
        page = source.load(PagingSource.LoadParams.Refresh(25, 10, false)) as PagingSource.LoadResult.Page
        val around = page.data.map { it.name }.toMutableList()
        while (page.prevKey != null) {
            page = source.load(PagingSource.LoadParams.Prepend(page.prevKey!!, 20, false))
                    as PagingSource.LoadResult.Page
            // Each earlier page goes in front, which keeps the list in order. The refresh page
            // supplies the tail, which is why the expected range ends at trip 34.
            around.addAll(0, page.data.map { it.name })
        }
        assertEquals((0 until 35).map { "trip $it" }, around)
        database.close()
    }
}
