/*
 * Builds a RadarDatabase by passing the application to RadarDatabase.create.
 */
package journeydi

import android.app.Application
import lib.module.radardbmodule.local.RadarDatabase

object RadarDatabaseProvider {
    @JvmStatic
    fun provide(application: Application): RadarDatabase = RadarDatabase.create(application)
}
