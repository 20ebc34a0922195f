package app.notification

import android.app.AlarmManager
import android.content.Context
import app.core.RemoteConfigHelper

/**
 * Turns the periodic reminder on and off: the alarm that makes FirebaseNotificationReceiver post
 * the remote-config notification.
 */
object NotificationController {
    /**
     * Small icon of the notifications, given at app start.
     */
    var iconRes: Int = 0
        private set

    /**
     * At app start: reminders are on unless the user turned them off (or remote config does).
     */
    fun scheduleNotifications(context: Context, iconRes: Int) {
        this.iconRes = iconRes
        val prefs = NotificationPrefs(context)
        if (prefs.getEnabled() == null) prefs.setEnabled(true)
        updateNotifications(context, prefs.getEnabled() == true)
    }

    /**
     * Saves the user's choice and sets or cancels the alarm to match it.
     */
    fun updateNotifications(context: Context, enabled: Boolean) {
        NotificationPrefs(context).setEnabled(enabled)
        val helper = NotificationHelper(context)
        if (enabled && RemoteConfigHelper.getBoolean("notification_enabled")) {
            helper.scheduleAlarm()
        } else {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(helper.alarmIntent())
        }
    }
}
