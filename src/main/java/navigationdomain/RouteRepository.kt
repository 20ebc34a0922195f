package navigationdomain

import model.Place
import navigationrepository.NavigationRepository

/**
 * Removes stored places: one, or the whole search history.
 */
class RouteRepository(private val repository: NavigationRepository) {
    suspend fun delete(place: Place): Int = repository.delete(place)

    suspend fun deleteAll() = repository.deleteSearchHistory()
}
