/*
 * For a non-empty query, shows a preloaded interstitial on the live offline map activity, and in
 * the callback passed to it adds a marker for the found address on the main thread in the
 * fragment's view lifecycle scope.
 */
package module.offlinemap.osmdroid.fragments

import android.location.Address
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.LifecycleAdUtils
import app.core.isActivityAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import module.offlinemap.osmdroid.OfflineMapActivity

internal class LocationSearchAd(
    private val query: String,
    private val fragment: OsmdroidFragment,
    private val address: Address,
) {
    operator fun invoke() {
        // An empty query shows no ad and adds no marker.
        if (query.isNotEmpty()) {
            val activity = fragment.activity
            // If the activity is gone or of another type, no marker is added either.
            if (isActivityAlive(activity) && activity is OfflineMapActivity) {
                val keys = activity.keys
                // The marker is added once the interstitial flow has finished
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    activity,
                    keys?.interstitialEnableKey,
                    "MapLocationSearch"
                ) { launchLocationAd(fragment, query, address) }
            }
        }
    }

    private companion object {
        fun launchLocationAd(fragment: OsmdroidFragment, query: String, address: Address) {
            // Tying the launch to the view lifecycle cancels it if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                AddLocationMarker(fragment, query, address).invoke()
            }
        }
    }
}
