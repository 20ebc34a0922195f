package navigationrepository

import kotlinx.coroutines.flow.Flow
import model.Place
import navigationdata.NavigationDao
import types.PlaceType

/**
 * The places of the navigation module: home address, saved places and search history.
 */
class NavigationRepository(private val dao: NavigationDao) {
    suspend fun insert(place: Place): Long = dao.insert(place)

    suspend fun delete(place: Place): Int = dao.delete(place)

    /** Empties the search history; home and saved places stay. */
    suspend fun deleteSearchHistory() = dao.deleteByCategory(PlaceType.SEARCH.name)

    fun getAll(): Flow<List<Place>> = dao.getAll()

    fun observeByType(type: PlaceType): Flow<List<Place>> = dao.observeByCategory(type.name)

    suspend fun getByType(type: PlaceType): List<Place> = dao.getByCategory(type.name)

    suspend fun exists(): Boolean = dao.count() > 0
}
