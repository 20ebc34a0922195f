/*
 * Holds one radar entry's flag image, road name, measurement text and location, and compares
 * entries by road and location only.
 */
package radar.data

import android.location.Location

class RadarModel(
    val flagImage: Int,
    val roadName: String?,
    val measurement: String,
    val location: Location
) {

    /**
     * Two entries with the same road name and location are equal even when their flagImage or
     * measurement differs; the javaClass check means a subclass instance never equals a base
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as RadarModel

        if (roadName != other.roadName) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // A null road name contributes 0, keeping the hash consistent with equals, which treats
        // two null names as equal.
        var result = roadName?.hashCode() ?: 0
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "RadarModel(" +
                "flagImage=$flagImage, " +
                "roadName=$roadName, " +
                "measurement=$measurement, " +
                "location=$location)"
    }
}
