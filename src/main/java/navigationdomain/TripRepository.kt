package navigationdomain

import model.Place
import navigationrepository.NavigationRepository

/**
 * Saves a place (home, saved place or searched place).
 */
class TripRepository(private val repository: NavigationRepository) {
    suspend fun insert(place: Place): Long = repository.insert(place)
}
