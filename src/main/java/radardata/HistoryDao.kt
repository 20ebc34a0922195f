package radardata

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import app.repository.HistoryRecord

/**
 * Finished radar sessions, newest last by id.
 */
@Dao
interface HistoryDao {

    @Insert
    suspend fun insert(item: HistoryRecord?): Long

    @Upsert
    suspend fun upsert(item: HistoryRecord)

    @Delete
    suspend fun delete(item: HistoryRecord?)

    @Query("SELECT * FROM history ORDER BY id")
    suspend fun getAll(): List<HistoryRecord>

    @Query("SELECT * FROM history WHERE id = :id")
    suspend fun getById(id: Long): HistoryRecord?

    /**
     * The newest session (highest id), or null when there is none.
     */
    @Query("SELECT * FROM history ORDER BY id DESC LIMIT 1")
    suspend fun getLast(): HistoryRecord?

    /**
     * start is the row offset and count the page size.
     */
    @Query("SELECT * FROM history ORDER BY id LIMIT :count OFFSET :start")
    suspend fun getRange(start: Int, count: Int): List<HistoryRecord>
}
