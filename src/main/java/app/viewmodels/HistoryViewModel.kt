/*
 * Holds history state for screens: a cached, paged stream of records and one LiveData slot for a
 * single chosen record. Repository work runs on the IO dispatcher in viewModelScope, so it stops
 * when the ViewModel is cleared.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.repository.HistoryRecord
import app.repository.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pg.HistoryPagingSource

class HistoryViewModel(private val repository: HistoryRepository) : ViewModel() {

    private val mutableHistory = MutableLiveData<HistoryRecord?>()
    val history: LiveData<HistoryRecord?> = mutableHistory

    private fun createPagingSource(): PagingSource<Int, HistoryRecord> = HistoryPagingSource(repository)

    /**
     * Pages of 20 follow a first load of 10, with no placeholders. cachedIn keeps loaded pages
     * across collectors, and the factory builds a fresh source whenever the pager asks for one.
     */
    private val historyFlow: Flow<PagingData<HistoryRecord>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 10
        ),
        pagingSourceFactory = { createPagingSource() }
    ).flow.cachedIn(viewModelScope)

    fun getHistoryFlow(): Flow<PagingData<HistoryRecord>> = historyFlow

    /**
     * Returns the launched Job so callers can wait for or cancel the write.
     */
    fun saveEntry(entry: HistoryRecord): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.saveRecord(entry)
    }

    fun deleteEntry(entry: HistoryRecord?): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteRecord(entry)
    }

    fun loadHistory(id: Long) {
        // postValue is used because this coroutine runs off the main thread. Observers get the
        // result once it reaches the main thread.
        viewModelScope.launch(Dispatchers.IO) { mutableHistory.postValue(repository.loadById(id)) }
    }

    /**
     * Shows the newest record, or null when there is none.
     */
    fun getLastRecord() {
        viewModelScope.launch(Dispatchers.IO) { mutableHistory.postValue(repository.loadLast()) }
    }

    /**
     * Clears the shown record; the summary screens then show nothing.
     */
    fun clearHistory() {
        mutableHistory.postValue(null)
    }
}
