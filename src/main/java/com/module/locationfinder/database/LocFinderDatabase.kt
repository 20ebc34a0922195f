/*
 * Room database exposing user and follower DAOs, created once per process through a lazily built,
 * lock-guarded singleton.
 */
package com.module.locationfinder.database

import android.content.Context
import data.dao.FollowerDao
import data.dao.UserDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class LocFinderDatabase : RoomDatabase() {

    abstract fun locationDao(): UserDao
    abstract fun followerDao(): FollowerDao

    companion object {
        /**
         * Volatile lets threads reading outside the lock see the published instance.
         */
        @Volatile
        private var INSTANCE: LocFinderDatabase? = null

        fun getDatabase(context: Context): LocFinderDatabase {
            return INSTANCE ?: synchronized(this) {
                // Re-check under the lock so a thread that waited returns the instance another
                // just built.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    LocFinderDatabase::class.java,
                    "location_finder_database"
                )
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }

}
