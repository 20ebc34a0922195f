/*
 * Suspend wrapper over UserRadarDao for storing, listing and removing saved coordinates.
 */
package app.repository

import radardata.UserRadarDao

class UserRadarRepository(private val userRadarDao: UserRadarDao) {

    /**
     * The id stays null and the timestamp defaults to now, so the caller supplies only the
     * coordinates.
     */
    suspend fun saveLocation(lat: Double, lng: Double) =
        userRadarDao.insert(UserRadarLocal(latitude = lat, longitude = lng))

    suspend fun loadAll(): List<UserRadarLocal> {
        return userRadarDao.loadAll()
    }
    suspend fun deleteById(id: Long) {
        userRadarDao.deleteById(id)
    }
}
