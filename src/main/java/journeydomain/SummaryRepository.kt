package journeydomain

import journeyrepository.JourneyRepository
import app.repository.LocationBatch

/**
 * The radars near a point, for the navigation map.
 */
class SummaryRepository(private val journeyRepository: JourneyRepository) {

    suspend fun fetch(latitude: Double, longitude: Double, limit: Int): List<LocationBatch> =
        journeyRepository.getNearest(latitude, longitude, limit)
}
