package app.repository

import app.db.RadarDao

class RadarRepository(private val radarDao: RadarDao) {

    /**
     * Which entries count as nearby is decided entirely by the DAO.
     */
    suspend fun findNearby(lat: Double, lng: Double): List<RadarEntry> {
        return radarDao.findNearby(lat, lng)
    }
}
