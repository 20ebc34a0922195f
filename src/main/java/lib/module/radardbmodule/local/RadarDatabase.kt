/*
 * Opens the radar database through Room under the file radar_data.db, seeded from the asset; each
 * call to create builds a new database object.
 */
package lib.module.radardbmodule.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import journeydata.JourneyDao
import radar.RadarEntity

/**
 * The fixed radar list, copied from the bundled asset databases/data.sqlite on first open.
 */
@Database(entities = [RadarEntity::class], version = 1, exportSchema = false)
abstract class RadarDatabase : RoomDatabase() {

    abstract fun journeyDao(): JourneyDao

    companion object {
        /**
         * Room copies the asset only when radar_data.db does not exist yet.
         */
        fun create(application: Application): RadarDatabase =
            Room.databaseBuilder(application, RadarDatabase::class.java, "radar_data.db")
                .createFromAsset("databases/data.sqlite")
                .build()
    }
}
