package com.zalvorix.trip.speedometer.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.zalvorix.trip.speedometer.ui.fragments.MainPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.HistoryRecord as HistoryEntry
import radardata.HistoryDao

class HistoryViewModel(private val historyRepository: HistoryDao) : ViewModel() {

    /**
     * Runs on the IO dispatcher to keep the database write off the main thread; returns the
     * launched Job.
     */
    fun delete(historyEntry: HistoryEntry) =
        viewModelScope.launch(Dispatchers.IO) { historyRepository.delete(historyEntry) }

    /**
     * cachedIn keeps loaded pages in viewModelScope; the factory builds a new source on each
     * invalidation. The first load is one page long too, as MainPagingSource counts its offset in
     * pages of the load size.
     */
    val pages = Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20,
            )
        ) { MainPagingSource(historyRepository) }.flow.cachedIn(viewModelScope)

}
