package radardi

import com.library.baseradar.data.database.AppDatabase
import radardata.UserRadarDao

/**
 * Takes the UserRadarDao from the given database on each call.
 */
object UserRadarDaoProvider {
    @JvmStatic
    fun provide(database: AppDatabase): UserRadarDao = database.userRadarDao()
}
