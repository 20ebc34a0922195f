package navigationdi

import android.content.Context
import androidx.room.Room
import lib.module.navigationmodule.data.local.NavigationDatabase

/**
 * Dagger module factory: builds the navigation module's database file "navigation_database".
 */
object NavigationDatabaseProvider {
    @JvmStatic
    fun provide(context: Context): NavigationDatabase =
        Room.databaseBuilder(context, NavigationDatabase::class.java, "navigation_database").build()
}
