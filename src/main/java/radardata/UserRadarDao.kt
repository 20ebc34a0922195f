/*
 * Declares suspending access to the user_radars table: insert returns the new row id, loadAll
 * reads every row in no set order, and deleteById removes a row by its id.
 */
package radardata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.repository.UserRadarLocal

/**
 * Radars the user placed on the map himself.
 */
@Dao
interface UserRadarDao {

    @Insert
    suspend fun insert(item: UserRadarLocal): Long

    @Query("SELECT * FROM user_radars")
    suspend fun loadAll(): List<UserRadarLocal>

    @Query("DELETE FROM user_radars WHERE id = :id")
    suspend fun deleteById(id: Long)
}
