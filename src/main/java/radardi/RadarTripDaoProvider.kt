package radardi

import com.library.baseradar.data.database.AppDatabase
import radardata.RadarTripDao

/**
 * Takes the RadarTripDao from the given database on each call.
 */
object RadarTripDaoProvider {
    @JvmStatic
    fun provide(database: AppDatabase): RadarTripDao = database.radarTripDao()
}
