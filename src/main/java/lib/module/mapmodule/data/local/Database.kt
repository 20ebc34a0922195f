/*
 * Abstract Room database that gives callers the search-history and places DAOs.
 */
package lib.module.mapmodule.data.local

import dao.PlacesDao
import dao.SearchHistoryDao
import androidx.room.RoomDatabase

abstract class Database : RoomDatabase() {
    abstract  fun searchHistoryDao(): SearchHistoryDao
    abstract  fun placesDao(): PlacesDao

    companion object
}
