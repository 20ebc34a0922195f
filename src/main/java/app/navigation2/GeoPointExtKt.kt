/*
 * Treats a point as valid only when neither latitude nor longitude is exactly 0.0.
 */
package app.navigation2

import org.osmdroid.util.GeoPoint

public fun GeoPoint.isValid(): Boolean {
    return latitude != 0.0 && this.longitude != 0.0
}
