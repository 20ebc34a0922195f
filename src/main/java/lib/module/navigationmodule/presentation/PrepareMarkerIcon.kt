/*
 * Collects the view model's bitmap-decoding flow and reloads the map on each emitted value. The
 * reload happens only while the fragment's activity is alive and is both an AppCompatActivity and
 * a NavigationHost.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.core.isActivityAlive
import host.NavigationHost
import kotlinx.coroutines.flow.collectLatest

internal class PrepareMarkerIcon(
    private val fragment: NavigationModuleNavigationFragment,
    private val context: Context,
    private val bitmap: Bitmap
) {

    private class OnNameReceived(private val fragment: NavigationModuleNavigationFragment) {

        /**
         * The name itself is never read, so every emission triggers the same check and reload.
         */
        fun invokeWithName(name: String) {
            val activity = fragment.activity

            if (isActivityAlive(activity) && activity is AppCompatActivity && activity is NavigationHost) {
                fragment.reloadMap()
            }
        }
    }

    suspend operator fun invoke() {
        fragment.navigatorViewModel
            .decodeBitmapFlow(context, bitmap)
            .collectLatest { name ->
                OnNameReceived(fragment).invokeWithName(name.toString())
            }
    }
}
