package journeyrepository

import app.repository.LocationBatch
import journeydata.JourneyDao

class JourneyRepository(private val journeyDao: JourneyDao) {

    /**
     * Nearest first; x of a stored radar is its longitude and y its latitude.
     */
    suspend fun getNearest(latitude: Double, longitude: Double, limit: Int = 5): List<LocationBatch> =
        journeyDao.getNearest(latitude, longitude, limit).map {
            LocationBatch(it.getId(), it.getY(), it.getX(), it.getType(), it.getSpeed())
        }
}
