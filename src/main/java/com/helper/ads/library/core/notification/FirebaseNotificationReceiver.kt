/*
 * Handles broadcasts that either rebuild the notification schedule after boot or show a single
 * notification with text from remote config. Shared preferences are initialised first so purchase
 * status can be checked, and users with an active purchase get nothing. A boot broadcast
 * reschedules the alarm regardless of the remote enabled flag. The trigger action must match the
 * package-qualified name and pass both the remote flag and the local NotificationPrefs setting.
 */
package com.helper.ads.library.core.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.notification.NotificationHelper
import app.notification.NotificationPrefs
import app.core.RemoteConfigHelper

class FirebaseNotificationReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_NOTIFICATION_TRIGGER = "firebase_notification"
        const val NOTIFICATION_ID = 600
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        CoreSharedPreferences.tryInit(context)
        if (CoreSharedPreferences.purchaseIsActive) return
        val action = intent.getAction()

        // For example, package com.example.app expects the action
        // com.example.app.firebase_notification.
        val notificationTriggerAction = "${context.getPackageName()}.$ACTION_NOTIFICATION_TRIGGER"

        val notificationHelper = NotificationHelper(context)
        val enabled = RemoteConfigHelper.getBoolean("notification_enabled")
        RemoteConfigHelper.getLong("notification_time_interval")
        val title = RemoteConfigHelper.getString("notification_title")
        val description = RemoteConfigHelper.getString("notification_text")
        if (action == Intent.ACTION_BOOT_COMPLETED) {
            notificationHelper.scheduleAlarm()
            return
        }
        if (enabled && action == notificationTriggerAction) {
            val notificationPrefs = NotificationPrefs(context)
            if (notificationPrefs.getEnabled() == true) {
                notificationHelper.showNotification(NOTIFICATION_ID, title, description)
            }
        }
    }
}
