package permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * A runtime permission: asked for through the system dialog (requestPermission), with the
 * rationale check of an activity or a fragment. Once denied for good it can only be granted on
 * the app's settings page.
 */
interface EmptyDataBinding : PermissionHandler {
    fun shouldShowRationaleInActivity(activity: ComponentActivity): Boolean

    fun shouldShowRationaleInFragment(fragment: Fragment): Boolean

    /**
     * Launches the system dialog; true when it was launched.
     */
    fun requestPermission(request: ActivityResultLauncher<String>): Boolean

    override fun createSettingsIntent(context: Context): Intent? =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
}

fun EmptyDataBinding.shouldShowRationale(activity: ComponentActivity): Boolean = shouldShowRationaleInActivity(activity)

fun EmptyDataBinding.requestWith(request: ActivityResultLauncher<String>): Boolean = requestPermission(request)

fun EmptyDataBinding.shouldShowRationale(fragment: Fragment): Boolean = shouldShowRationaleInFragment(fragment)
