package lib.module.navigationmodule.data.local

import dao.NavigationDao
import n5.s_2

/**
 * Subclasses supply navigationDao(); the empty companion allows companion extension functions.
 */
abstract class NavigationDatabase : s_2() {
    abstract fun navigationDao(): NavigationDao

    companion object
}
