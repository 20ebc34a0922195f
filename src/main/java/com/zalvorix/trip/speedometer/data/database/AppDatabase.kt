/*
 * Room database over the history and radar tables, shared as one instance per process and built
 * under double-checked locking. The first build fills the database from a bundled SQLite asset.
 * Callers reach the tables through the two DAOs on that instance.
 */
package com.zalvorix.trip.speedometer.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.HistoryDao
import dao.RadarDao
import entity.HistoryEntity
import entity.RadarEntity

@Database(entities = [HistoryEntity::class, RadarEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun radarDao(): RadarDao

    companion object {
        /**
         * Volatile makes a newly stored instance visible to the unlocked read on other threads.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The outer read skips the lock once the instance is built. The second check inside
            // the lock stops two threads from both building one.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "radar_database"
                )
                    .createFromAsset("databases/data.sqlite")
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
