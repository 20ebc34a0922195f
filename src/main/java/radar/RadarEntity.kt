package radar

/**
 * Every field is nullable, so each getter can return null and callers must handle it.
 */
data class RadarEntity(
    private val id: Long?,
    private val x: Double?,
    private val y: Double?,
    private val type: Int?,
    private val speed: Int?,
    private val DIRTYPE: Int?,
    private val DIRECTION: Int?
){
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
