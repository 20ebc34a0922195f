package startup

import android.app.Activity
import com.helper.ads.library.core.utils.CoreSharedPreferences

/**
 * Readies the ad settings for a module screen opened without the splash (a link, a notification):
 * the ad calls read them from CoreSharedPreferences. Does nothing when they are ready.
 */
fun Activity.initializeAds() {
    CoreSharedPreferences.tryInit(this)
}
