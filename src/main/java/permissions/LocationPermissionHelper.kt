package permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Asks for the location permissions from an activity; the result goes to the activity's
 * onRequestPermissionsResult.
 */
object LocationPermissionHelper {
    private const val REQUEST_CODE = 1001

    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, PermissionType.Location.permissions, REQUEST_CODE)
    }
}
