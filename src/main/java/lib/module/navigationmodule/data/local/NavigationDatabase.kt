/*
 * Room database base class whose only abstract accessor returns the navigation DAO.
 */
package lib.module.navigationmodule.data.local

import navigationdata.NavigationDao
import androidx.room.RoomDatabase

abstract class NavigationDatabase : RoomDatabase() {
    abstract fun navigationDao(): NavigationDao

    companion object
}
