package lib.module.mapmodule.data.local

import android.content.Context
import androidx.room.Room

@Volatile
private var instance: Database? = null

/**
 * The map module's database file "map_module_database", built once per process.
 */
fun Database.Companion.getInstance(context: Context): Database =
    instance ?: synchronized(Database::class) {
        instance ?: Room.databaseBuilder(context.applicationContext, Database::class.java, "map_module_database")
            .build().also { instance = it }
    }
