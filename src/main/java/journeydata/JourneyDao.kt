package journeydata

import androidx.room.Dao
import androidx.room.Query
import radar.RadarEntity

/**
 * Fixed radars of the bundled radar database; x is the longitude and y the latitude.
 */
@Dao
interface JourneyDao {

    /**
     * Nearest first, by the squared coordinate difference.
     */
    @Query("SELECT * FROM radars ORDER BY (y - :latitude) * (y - :latitude) + (x - :longitude) * (x - :longitude) LIMIT :limit")
    suspend fun getNearest(latitude: Double, longitude: Double, limit: Int): List<RadarEntity>
}
