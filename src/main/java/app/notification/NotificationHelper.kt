/*
 * Builds and posts the reminder notification, and schedules the repeating broadcast that leads to
 * it. alarmIntent identifies that broadcast by action, package and request code, so scheduleAlarm
 * and NotificationController's cancel both address the same alarm. showNotification posts nothing
 * without the Android 13 permission and creates the channel before each post on Android 8 and
 * later. It fills the icon and blank texts from the Application's CpmListener config or from the
 * icon NotificationController stored. createPermissionRequest lets an activity ask for that
 * permission.
 */
package app.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.CpmListener
import app.core.RemoteConfigHelper
import com.helper.ads.library.core.notification.FirebaseNotificationReceiver

/**
 * Posts the reminder notification and sets the alarm that triggers it.
 */
class NotificationHelper(private val context: Context) {

    /**
     * The broadcast FirebaseNotificationReceiver answers with a notification.
     */
    fun alarmIntent(): PendingIntent {
        // The action is the package name joined to the receiver's trigger constant. setPackage
        // keeps the broadcast within this app.
        val intent = Intent("${context.packageName}.${FirebaseNotificationReceiver.ACTION_NOTIFICATION_TRIGGER}")
            .setPackage(context.packageName)
        // The fixed request code and intent make every call yield the same PendingIntent, which
        // AlarmManager matches when setting or cancelling. FLAG_UPDATE_CURRENT refreshes its
        // extras, and FLAG_IMMUTABLE stops the sender from altering it.
        return PendingIntent.getBroadcast(context, REQUEST_ALARM, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Repeats every notification_time_interval hours (at least one; the app's 24 is daily), first
     * after one interval.
     */
    fun scheduleAlarm() {
        // A remote value of 0 or below becomes one hour, so the repeat interval is never zero or
        // negative.
        val hours = RemoteConfigHelper.getLong("notification_time_interval").coerceAtLeast(1L)
        // For example, 24 hours gives 24 × 3,600,000 = 86,400,000 ms.
        val interval = AlarmManager.INTERVAL_HOUR * hours
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC does not wake the device, and inexact repeating lets the system batch deliveries, so
        // a reminder can arrive later than the interval.
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, alarmIntent())
    }

    /**
     * Blank remote texts fall back to the app's default title and text; tapping opens the app as
     * a periodic-notification start.
     */
    fun showNotification(id: Int, title: String, description: String) {
        // On Android 13 and later, posting needs POST_NOTIFICATIONS. Without it the method returns
        // quietly and posts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        // The config is read only when the Application implements CpmListener. Otherwise it is
        // null and the fallbacks below apply.
        val config = (context.applicationContext as? CpmListener)?.getNotificationConfig()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every post. The channel is named after the app label.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // When the package has no launch intent, contentIntent stays null and the notification is
        // posted without a tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra("from_notif_type", 1)
        val contentIntent = launch?.let {
            PendingIntent.getActivity(context, REQUEST_OPEN, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        // The icon comes from the config's iconRes, else from the one NotificationController
        // stored at start. A 0 from either falls through to the app's own icon.
        val icon = config?.iconRes ?: NotificationController.iconRes
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(if (icon != 0) icon else context.applicationInfo.icon)
            .setContentTitle(title.ifBlank { config?.let { context.getString(it.titleRes) } ?: "" })
            .setContentText(description.ifBlank { config?.let { context.getString(it.textRes) } ?: "" })
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting with an id that is already shown replaces that notification rather than adding
        // another.
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "reminders"
        private const val REQUEST_ALARM = 600
        private const val REQUEST_OPEN = 601

        /**
         * Registers the notification-permission request with the activity (so call it while the
         * activity is created) and returns the function that asks; below Android 13 the answer is
         * true at once.
         */
        fun createPermissionRequest(activity: ComponentActivity): ((Boolean) -> Unit) -> Unit {
            // Holds the callback of the request in flight. A second ask before the first answer
            // replaces it, so only the latest caller is told.
            var pending: ((Boolean) -> Unit)? = null
            val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                pending?.invoke(granted)
                // Cleared after one delivery so that a later result reaches no earlier caller.
                pending = null
            }
            return { onResult ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Answers synchronously, without launching anything, when the permission is
                    // already granted or when below Android 13 no runtime permission exists.
                    onResult(true)
                } else {
                    pending = onResult
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}
