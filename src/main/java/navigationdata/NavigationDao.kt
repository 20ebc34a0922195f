package navigationdata

import kotlinx.coroutines.flow.Flow
import model.Place

/**
 * Reads and writes the places table of NavigationDatabase: the home address, saved places and the
 * search history. category holds the PlaceType name.
 */
interface NavigationDao {
    suspend fun insert(place: Place): Long

    suspend fun delete(place: Place): Int

    suspend fun deleteByCategory(category: String)

    fun getAll(): Flow<List<Place>>

    fun observeByCategory(category: String): Flow<List<Place>>

    suspend fun getByCategory(category: String): List<Place>

    suspend fun count(): Int
}
