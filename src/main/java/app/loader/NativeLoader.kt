package app.loader

import android.app.Activity
import android.widget.LinearLayout
import app.ads2.AdViewStyler

/**
 * Loads a native ad into the container; isEnabled is asked when the ad is ready.
 */
interface NativeLoader {
    fun show(activity: Activity, isEnabled: () -> Boolean, container: LinearLayout?, styleBuilder: (AdViewStyler.Builder.() -> Unit)?)
}
