package com.module.locationfinder.database

import android.content.Context
import data.dao.FollowerDao
import data.dao.UserDao
import n5.o_2
import n5.s_2

/**
 * Only one instance is meant to exist per process; callers reach it through getDatabase.
 */
abstract class LocFinderDatabase : s_2() {

    abstract fun locationDao(): UserDao
    abstract fun followerDao(): FollowerDao

    companion object {
        @Volatile
        private var INSTANCE: LocFinderDatabase? = null

        fun getDatabase(context: Context): LocFinderDatabase {
            return INSTANCE ?: synchronized(this) {
                // The application context is passed so the cached singleton never holds an
                // Activity.
                val instance = o_2.a(
                    context.applicationContext,
                    LocFinderDatabase::class.java,
                    "location_finder_database"
                )
                        .d()
                INSTANCE = instance
                instance
            }
        }
    }

}
