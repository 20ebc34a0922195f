package radardi

import android.content.Context
import radarstore.RadarDataStore

/**
 * Builds a new RadarDataStore over the given context on each call.
 */
object RadarDataStoreProvider {
    @JvmStatic
    fun provide(context: Context): RadarDataStore = RadarDataStore(context)
}
