package app.area

import org.osmdroid.util.GeoPoint

/** A host that knows the last point to fall back on when no location arrives. */
interface LastPointProvider {
    fun getLastPoint(): GeoPoint?
}
