package places

import android.content.Context
import kotlinx.coroutines.flow.Flow
import lib.module.mapmodule.data.local.Database
import lib.module.mapmodule.data.local.getInstance
import lib.module.mapmodule.domain.PlacesModel

/**
 * The saved places, newest first; a new list on every change.
 */
class PlacesObserver {
    fun observe(context: Context): Flow<List<PlacesModel>> = Database.getInstance(context).placesDao().getAll()
}
