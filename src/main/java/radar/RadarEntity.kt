/*
 * Room entity for the "radars" table, keyed by id, holding a radar's coordinates, type, speed and
 * direction values.
 */
package radar

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "radars")
data class RadarEntity(
    @PrimaryKey
    private val id: Long?,
    private val x: Double?,
    private val y: Double?,
    private val type: Int?,
    private val speed: Int?,
    private val DIRTYPE: Int?,
    private val DIRECTION: Int?
){
    /**
     * Getters cover id, speed, type, x and y only; DIRTYPE and DIRECTION have none.
     */
    fun getId():Long?{
        return id
    }
    fun getSpeed():Int?{
        return speed
    }
    fun getType():Int?{
        return type
    }
    fun getX():Double?{
        return x
    }
    fun getY():Double?{
        return y
    }

    companion object

}
