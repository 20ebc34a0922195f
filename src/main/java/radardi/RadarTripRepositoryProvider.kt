package radardi

import radardata.RadarTripDao
import radarrepository.RadarTripRepository

/**
 * Wraps the given RadarTripDao in a new RadarTripRepository on each call.
 */
object RadarTripRepositoryProvider {
    @JvmStatic
    fun provide(radarTripDao: RadarTripDao): RadarTripRepository = RadarTripRepository(radarTripDao)
}
