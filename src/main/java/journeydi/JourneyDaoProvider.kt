/*
 * Returns the JourneyDao the given RadarDatabase hands out, unchanged.
 */
package journeydi

import journeydata.JourneyDao
import lib.module.radardbmodule.local.RadarDatabase

object JourneyDaoProvider {
    @JvmStatic
    fun provide(database: RadarDatabase): JourneyDao = database.journeyDao()
}
