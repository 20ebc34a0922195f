/*
 * Each call runs AppDatabase.create(context) again; nothing is cached here.
 */
package radardi

import android.content.Context
import com.library.baseradar.data.database.AppDatabase

object AppDatabaseProvider {
    @JvmStatic
    fun provide(context: Context): AppDatabase = AppDatabase.create(context)
}
