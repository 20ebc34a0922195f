package adapi

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/**
 * A full-screen ad: loadAd reports whether it became ready, showAd shows it (or just runs
 * onDismiss), showAdWithFrequencyCap shows it once the show requests reach the cap.
 */
interface AdLoader {
    fun loadAd(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, lifecycleAware: Boolean, onCompleted: (Boolean) -> Unit)

    fun showAd(activity: Activity, placement: String?, onDismiss: Runnable?)

    fun showAdWithFrequencyCap(activity: Activity, frequencyCap: Long, placement: String?, onDismiss: Runnable?)
}
