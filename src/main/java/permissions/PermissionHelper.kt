/*
 * Starts permission requests and settings screens from an activity. The answers arrive later in
 * the activity's onRequestPermissionsResult, told apart by request code.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

/**
 * Permission requests of the older screens; MainActivity hears request 101 (location) in
 * onRequestPermissionsResult.
 */
object PermissionHelper {

    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, PermissionType.Location.permissions, 101)
    }

    fun requestNotificationPermission(activity: Activity) {
        // Uses request code 103 for the notification permission.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 103)
    }

    /**
     * Opens the device's location settings, not this app's page.
     */
    fun openLocationSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * The "package" URI holding this app's own name opens its details page, where a permanently
     * denied permission can still be granted.
     */
    fun openAppSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
