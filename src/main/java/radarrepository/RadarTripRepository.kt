/*
 * Keeps the given RadarTripDao privately and declares no methods of its own.
 */
package radarrepository

import radardata.RadarTripDao

class RadarTripRepository(private val radarTripDao: RadarTripDao)
