package radardi

import app.repository.UserRadarRepository
import radardata.UserRadarDao

/**
 * Wraps the given UserRadarDao in a new UserRadarRepository on each call.
 */
object UserRadarRepositoryProvider {
    @JvmStatic
    fun provide(userRadarDao: UserRadarDao): UserRadarRepository = UserRadarRepository(userRadarDao)
}
