package radardata

import androidx.room.Dao

/**
 * Trip DAO of the radar database; RadarTripRepository only holds it.
 */
@Dao
interface RadarTripDao
