package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Starts the default FirebaseApp once, from the app's resources, before analytics or remote
 * config are read.
 */
object AppInitializer {
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
