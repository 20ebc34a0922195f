/*
 * Declares the Room database of the radar module: two entity tables at version 1 and three DAO
 * accessors, which AppDatabase_Impl implements.
 */
package com.library.baseradar.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.repository.HistoryRecord
import app.repository.UserRadarLocal
import radardata.HistoryDao
import radardata.RadarTripDao
import radardata.UserRadarDao

/**
 * The radar module's own data: finished sessions and the radars the user added.
 */
@Database(entities = [HistoryRecord::class, UserRadarLocal::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun userRadarDao(): UserRadarDao
    abstract fun radarTripDao(): RadarTripDao

    companion object {
        /**
         * Opens on the application context, so no activity is kept alive; each call returns a new
         * instance over the same database file.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "base_radar_database")
                .build()
    }
}
