package dao

import kotlinx.coroutines.flow.Flow
import lib.module.mapmodule.domain.PlacesModel

/**
 * The saved places of the map module (table saved_places), newest first.
 */
interface PlacesDao {
    fun getAll(): Flow<List<PlacesModel>>

    suspend fun insert(place: PlacesModel): Long

    suspend fun deleteById(id: Int): Int
}
