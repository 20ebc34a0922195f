/*
 * Read-only access to stored places: two Flows that re-emit on table changes, a one-shot list of
 * one type, and an emptiness check.
 */
package navigationdomain

import kotlinx.coroutines.flow.Flow
import model.Place
import navigationrepository.NavigationRepository
import types.PlaceType

/**
 * Reads the stored places.
 */
class RouteHistoryRepository(private val repository: NavigationRepository) {
    fun getAll(type: PlaceType): Flow<List<Place>> = repository.observeByType(type)

    fun getAllAddresses(): Flow<List<Place>> = repository.getAll()

    suspend fun getByType(type: PlaceType): List<Place> = repository.getByType(type)

    /**
     * True as soon as one place of any type is stored.
     */
    suspend fun exists(): Boolean = repository.exists()
}
