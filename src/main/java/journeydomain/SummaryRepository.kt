package journeydomain

import journeyrepository.JourneyRepository
import radar.RadarEntity

/**
 * The radars near a point, for the navigation map.
 */
class SummaryRepository(private val journeyRepository: JourneyRepository) {

    suspend fun fetch(latitude: Double, longitude: Double, limit: Int): List<RadarEntity> =
        journeyRepository.getNearest(latitude, longitude, limit)
}
