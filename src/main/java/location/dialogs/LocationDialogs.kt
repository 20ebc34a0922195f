/*
 * Builds and shows the dialog directly on the given activity, with nothing kept between calls.
 */
package location.dialogs

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import radar.R

/**
 * Asks the user to turn the device location on and opens the location settings.
 */
object LocationDialogs {
    fun show(activity: Activity) {
        // Once the activity is finishing or destroyed the call does nothing, since a new dialog
        // window would have no live host.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.location_permission_device)
            .setPositiveButton(R.string.settings) { dialog, _ ->
                dialog.dismiss()
                // Started from the activity itself, so back from settings returns to it.
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
