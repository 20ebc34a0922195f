package app.loader

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/**
 * A full-screen ad unit as BaseAdManager drives it: show loads it (reporting whether it became
 * ready within the timeout), showDefault shows it when ready, showFrequency shows it once the
 * requests reach the range. Every path that shows nothing still runs the end callback.
 */
interface FullScreenLoader {
    fun show(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, lifecycleAware: Boolean, onLoaded: (Boolean) -> Unit)

    fun showDefault(activity: Activity, tag: String?, onEnd: Runnable?)

    fun showFrequency(activity: Activity, range: Long, tag: String?, onEnd: Runnable?)
}

interface AppOpenLoader : FullScreenLoader

interface InterstitialLoader : FullScreenLoader
