package lib.module.mapmodule.data.local

import dao.PlacesDao
import dao.SearchHistoryDao
import n5.s_2

/**
 * Declares abstract accessors for the search history and places DAOs.
 */
abstract class Database : s_2() {
    abstract  fun searchHistoryDao(): SearchHistoryDao
    abstract  fun placesDao(): PlacesDao

    companion object
}
