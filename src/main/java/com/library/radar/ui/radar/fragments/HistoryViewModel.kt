/*
 * Exposes history records as a paged Flow and deletes records off the main thread. Each call to
 * getPages builds a new Pager. The UI should therefore collect one returned flow rather than
 * calling it repeatedly.
 */
package com.library.radar.ui.radar.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import pg.HistoryPagingSource as MainPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.repository.HistoryRecord as HistoryItem
import app.repository.HistoryRepository

class HistoryViewModel(private val historyRepository: HistoryRepository) : ViewModel() {

    /**
     * Runs on the IO dispatcher in viewModelScope, so it is cancelled when the ViewModel is
     * cleared. The returned Job lets callers wait for it.
     */
    fun delete(item: HistoryItem) =
        viewModelScope.launch(Dispatchers.IO) {
            historyRepository.deleteRecord(item)
        }

    /**
     * The first load asks for 10 items and each later page for 20. The factory creates a fresh
     * source on every invalidation, because a paging source cannot be reused.
     */
    fun getPages(): Flow<PagingData<HistoryItem>> = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 10),
        pagingSourceFactory = { MainPagingSource(historyRepository) }
    ).flow.cachedIn(viewModelScope)
}
