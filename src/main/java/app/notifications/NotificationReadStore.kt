/*
 * Persists the ids of read notifications as one string set in private SharedPreferences and
 * answers read lookups and unread counts from it.
 */
package app.notifications

import android.content.Context
import androidx.core.content.edit

object NotificationReadStore {
    private const val PREFS_NAME = "notification_prefs"
    private const val KEY_READ_NOTIFICATIONS = "read_notifications"

    private fun getPrefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getReadIds(context: Context): Set<String> {
        val stored = getPrefs(context).getStringSet(KEY_READ_NOTIFICATIONS, emptySet())
        return stored ?: emptySet()
    }

    fun markAsRead(
        context: Context,
        notificationId: String,
    ) {
        // Copies before adding because a set returned by getStringSet must not be modified in
        // place; an id that is already present leaves the set unchanged.
        val current = getReadIds(context).toMutableSet()
        current.add(notificationId)
        getPrefs(context).edit() { putStringSet(KEY_READ_NOTIFICATIONS, current) }
    }

    fun countUnread(
        context: Context,
        allNotifications: List<NotificationItem>,
    ): Int {
        val readIds = getReadIds(context)
        // Stored ids absent from the list are ignored, e.g. seven items with two read ids gives 5.
        return allNotifications.count { it.id !in readIds }
    }
}
