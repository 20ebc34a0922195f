package places

import android.content.Context
import lib.module.mapmodule.data.local.Database
import lib.module.mapmodule.data.local.getInstance

/**
 * Removes a saved place; true when a place with that id was there.
 */
class PlacesRemover {
    suspend fun removePlace(context: Context, id: Int): Boolean =
        Database.getInstance(context).placesDao().deleteById(id) > 0
}
