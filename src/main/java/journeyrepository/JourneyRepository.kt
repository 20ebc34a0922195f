package journeyrepository

import journeydata.JourneyDao
import radar.RadarEntity

class JourneyRepository(private val journeyDao: JourneyDao) {

    suspend fun getNearest(latitude: Double, longitude: Double, limit: Int): List<RadarEntity> =
        journeyDao.getNearest(latitude, longitude, limit)
}
