package app.notification

import android.content.Context

/**
 * Whether the user wants the reminder notifications; null until it is first set.
 */
class NotificationPrefs(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getEnabled(): Boolean? = if (prefs.contains(KEY_ENABLED)) prefs.getBoolean(KEY_ENABLED, false) else null

    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    companion object {
        private const val PREF_NAME = "notification_prefs"
        private const val KEY_ENABLED = "notification_enabled"

        fun isNotificationEnabled(context: Context): Boolean? = NotificationPrefs(context).getEnabled()

        /**
         * Stores the state the notifications were just set to.
         */
        fun sync(context: Context, enabled: Boolean) = NotificationPrefs(context).setEnabled(enabled)
    }
}
