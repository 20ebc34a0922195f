package navigationdi

import lib.module.navigationmodule.data.local.NavigationDatabase
import navigationdata.NavigationDao

/**
 * Dagger module factory: the DAO of the navigation database.
 */
object NavigationDaoProvider {
    @JvmStatic
    fun provide(database: NavigationDatabase): NavigationDao = database.navigationDao()
}
