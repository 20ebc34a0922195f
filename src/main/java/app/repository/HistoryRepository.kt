/*
 * Suspend wrapper that forwards history reads and writes to HistoryDao, so it must be called from
 * a coroutine.
 */
package app.repository

import radardata.HistoryDao

class HistoryRepository(val historyDao: HistoryDao) {

    suspend fun insertRecord(item: HistoryRecord?) = historyDao.insert(item)

    suspend fun saveRecord(item: HistoryRecord?) {
        // A null record is ignored here, while insertRecord and deleteRecord pass null straight to
        // the DAO.
        if (item == null) return
        historyDao.upsert(item)
    }

    suspend fun deleteRecord(item: HistoryRecord?) {
        historyDao.delete(item)
    }

    suspend fun loadAll() = historyDao.getAll()
    suspend fun loadById(id: Long) = historyDao.getById(id)
    suspend fun loadLast() = historyDao.getLast()
    suspend fun loadRange(start: Int, count: Int) = historyDao.getRange(start, count)
}
