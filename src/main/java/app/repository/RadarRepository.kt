package app.repository

import journeydata.JourneyDao as RadarDao
import radar.RadarEntity as RadarEntry

class RadarRepository(private val radarDao: RadarDao) {

    /**
     * Which entries count as nearby is decided entirely by the DAO: the five nearest.
     */
    suspend fun findNearby(lat: Double, lng: Double): List<RadarEntry> {
        return radarDao.getNearest(lat, lng, limit = 5)
    }
}
