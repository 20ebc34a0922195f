/*
 * Holds one notification's id, title and description resources, module key and read flag.
 */
package app.notifications

import androidx.annotation.StringRes

data class NotificationItem(
    val id: String,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val moduleKey: String,
    var isRead: Boolean,
)
