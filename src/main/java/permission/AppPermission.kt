/*
 * Wraps each permission the app needs in a class that reports its manifest name, a short key and
 * whether it is granted right now, and PermissionFactory builds instances from the class. Classes
 * that override createSettingsIntent are granted on a system settings screen the intent opens, and
 * isAvailable is read again afterwards. The EmptyDataBinding classes are runtime permissions: they
 * launch a request through an ActivityResultLauncher and say whether a rationale should be shown
 * from an activity or fragment. ExactAlarmPermission and NotificationPermission report themselves
 * granted below Android 12 and 13 respectively.
 */
package permission

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

sealed interface AppPermission {

    /**
     * Keeps one zero-argument constructor per class, so callers can ask for a permission by its
     * KClass without knowing how to build it.
     */
    companion object PermissionFactory {
        // each permission class mapped to its constructor
        private val constructors: MutableMap<KClass<out PermissionHandler>, () -> PermissionHandler?> =
          mutableMapOf(
            ExactAlarmPermission::class to { ExactAlarmPermission() },
        OverlayPermission::class to { OverlayPermission() },
            LocationPermission::class to { LocationPermission() },
            CameraPermission::class to { CameraPermission() },
            MicrophonePermission::class to { MicrophonePermission() },
            WriteSettingsPermission::class to { WriteSettingsPermission() },
            StoragePermission::class to { StoragePermission() },
            NotificationPermission::class to { NotificationPermission() }
          )
        /**
         * Builds a new instance on every call, so callers share no state. A class missing from
         * constructors gives null rather than throwing. Example: create(CameraPermission::class)
         * returns a new CameraPermission.
         */
        fun create(cls: KClass<out PermissionHandler>) : PermissionHandler? = constructors[cls]?.invoke()
    }

    class OverlayPermission: PermissionHandler, AppPermission {
        /**
         * @func overlay permission
         * @param context context
         * @return intent which navigates toward overlay settings
         * */
        override fun createSettingsIntent(context: Context): Intent? {
            // The "package:" URI opens the screen for this app only. Returning from it carries no
            // grant result, so callers must call isAvailable again to learn the outcome.
            return Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
        }
        override fun getName(): String {
            return Manifest.permission.SYSTEM_ALERT_WINDOW
        }
        override fun isAvailable(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }
        override fun getKey(): String {
            // Each class in this file returns a different key (DRAW_OVER, WRITE_SYS, CAMERA, MIC,
            // LOCATION, ALARM, NOTIF, WEXT_STORAGE). This lets permissions be told apart by a
            // short string, separate from the manifest name.
            return "DRAW_OVER"
        }
    }

    class WriteSettingsPermission: PermissionHandler, AppPermission {
        /**
         * @func write settings permission
         * @param context context
         * @return intent which navigates toward write settings
         * */
        override fun createSettingsIntent(context: Context): Intent? {
            return Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${context.packageName}"))
        }
        override fun getName(): String {
            return Manifest.permission.WRITE_SETTINGS
        }
        override fun isAvailable(context: Context): Boolean {
            // Write-settings access is a special grant reported by Settings.System.canWrite, not
            // by checkSelfPermission. That is why this class reads it here instead of through the
            // manifest name.
            return Settings.System.canWrite(context)
        }
        override fun getKey(): String {
            return "WRITE_SYS"
        }
    }

    /**
     * @func runtime permission for the camera
     * */
    class CameraPermission : EmptyDataBinding, AppPermission {
        /**
         * This single string feeds getName, the grant check, the request and both rationale
         * checks, so all of them refer to the same permission.
         */
        val permission = Manifest.permission.CAMERA
        override fun shouldShowRationaleInActivity(activity: ComponentActivity): Boolean {
            // Android returns true only after the user has denied the permission once without
            // choosing not to be asked again. A first request or a permanent denial both give
            // false.
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        override fun getName(): String = permission
        override fun isAvailable(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission)==PackageManager.PERMISSION_GRANTED

        override fun getKey(): String = "CAMERA"

        /**
         * launch only starts the system dialog and the grant arrives later in the launcher's
         * callback. So true means the request was sent, not that it was granted.
         */
        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override fun shouldShowRationaleInFragment(fragment: Fragment): Boolean {
            // This is the fragment counterpart of shouldShowRationaleInActivity and follows the
            // same true/false rules for the same permission string.
            return fragment.shouldShowRequestPermissionRationale(permission)
        }

    }

    class MicrophonePermission : EmptyDataBinding, AppPermission {
        val permission = Manifest.permission.RECORD_AUDIO
        override fun shouldShowRationaleInActivity(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        override fun getName(): String = permission
        override fun isAvailable(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission)==PackageManager.PERMISSION_GRANTED
        override fun getKey(): String = "MIC"

        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override fun shouldShowRationaleInFragment(fragment: Fragment): Boolean {
            return fragment.shouldShowRequestPermissionRationale(permission)
        }

    }

    class LocationPermission : EmptyDataBinding, AppPermission {
        /**
         * Only fine location is checked and requested. A grant of coarse location alone makes
         * isAvailable return false.
         */
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        override fun shouldShowRationaleInActivity(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        override fun getName(): String = permission
        override fun isAvailable(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission)==PackageManager.PERMISSION_GRANTED

        override fun getKey(): String = "LOCATION"
        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override fun shouldShowRationaleInFragment(fragment: Fragment): Boolean {
            return fragment.shouldShowRequestPermissionRationale(permission)
        }

    }

    /**
     * @func exact alarm special permission
     * @condition below Android 12 it counts as granted
     * */
    class ExactAlarmPermission : PermissionHandler, AppPermission {
        override fun createSettingsIntent(context: Context): Intent? {
            // Below Android 12 there is no screen to open, so this returns null. That matches
            // isAvailable returning true on those versions.
            return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
            Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").also {
                // Uri.fromParts produces the same "package:<name>" form used by the other settings
                // intents, which scopes the screen to this app.
                it.data = Uri.fromParts("package", context.packageName, null) } else null
        }
        override fun getName(): String {
            return Manifest.permission.SCHEDULE_EXACT_ALARM
        }
        override fun isAvailable(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S) {
                val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
                // If no AlarmManager can be obtained, the method returns false instead of assuming
                // the grant.
                return alarmManager?.canScheduleExactAlarms() ?: return false
            } else true
        }
        override fun getKey(): String {
            return "ALARM"
        }
    }

    /**
     * @func runtime notification permission
     * @condition below Android 13 it counts as granted
     * */
    class NotificationPermission : EmptyDataBinding, AppPermission {
        val permission: String = Manifest.permission.POST_NOTIFICATIONS
        override fun getName(): String {
            return permission
        }
        override fun isAvailable(context: Context): Boolean {
            // POST_NOTIFICATIONS is checked only from Android 13 on. Older versions always return
            // true, so callers never request it there.
            return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) { return ContextCompat.checkSelfPermission(context, permission).run { this==PackageManager.PERMISSION_GRANTED } } else true
        }

        override fun getKey(): String {
            return "NOTIF"
        }

        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override fun shouldShowRationaleInFragment(fragment: Fragment): Boolean {
            return fragment.shouldShowRequestPermissionRationale(permission)
        }

        override fun shouldShowRationaleInActivity(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }

    /**
     * @func [StoragePermission] runtime permission for writing to external storage
     * */
    class StoragePermission: EmptyDataBinding, AppPermission {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        override fun getName(): String {
            return permission
        }
        override fun isAvailable(context: Context): Boolean {
            // Unlike NotificationPermission, there is no SDK branch here. The result is whatever
            // checkSelfPermission reports on the running version.
            return ContextCompat.checkSelfPermission(context, permission).run { this==PackageManager.PERMISSION_GRANTED }
        }

        override fun getKey(): String {
            return "WEXT_STORAGE"
        }

        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override fun shouldShowRationaleInFragment(fragment: Fragment): Boolean {
            return fragment.shouldShowRequestPermissionRationale(permission)
        }

        override fun shouldShowRationaleInActivity(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}
