package app.core

/**
 * The small icon and the default title and text (string resources) of the app's notifications.
 */
data class NotificationConfig(
    val iconRes: Int,
    val titleRes: Int,
    val textRes: Int
)
