/*
 * Builds a fixed list of seven notifications, each pairing an id with title and description string
 * resources and a module key. Each item is marked read when its id is in the set
 * NotificationReadStore returns. The read set is fetched once per call, so the list shows the
 * stored state at that moment. Items built earlier don't change when later marks are saved; a new
 * call is needed to see them.
 */
package app.notifications

import android.content.Context
import app.R

object NotificationItemsProvider {
    /**
     * Each call creates new item objects; every id literal is repeated in its isRead check, so
     * changing an id in one place only stops its stored read mark from matching.
     */
    fun buildNotifications(context: Context): List<NotificationItem> {
        // One preferences read serves all seven membership checks; with nothing stored the set is
        // empty and every item starts unread.
        val readIds = NotificationReadStore.getReadIds(context)
        // List order is the display order, since the adapter indexes this list by position.
        return listOf(
            NotificationItem(
                id = "notif_live_world_cam",
                titleResId = R.string.notif_live_world_cam_title,
                descriptionResId = R.string.notif_live_world_cam_subtitle,
                moduleKey = "live_world_cam",
                isRead = "notif_live_world_cam" in readIds,
            ),
            NotificationItem(
                id = "notif_navigation",
                titleResId = R.string.notif_navigation_title,
                descriptionResId = R.string.notif_navigation_subtitle,
                moduleKey = "navigation",
                isRead = "notif_navigation" in readIds,
            ),
            NotificationItem(
                id = "notif_satellite",
                titleResId = R.string.notif_satellite_title,
                descriptionResId = R.string.notif_satellite_subtitle,
                moduleKey = "satellite",
                isRead = "notif_satellite" in readIds,
            ),
            NotificationItem(
                id = "notif_area_calculate",
                titleResId = R.string.notif_area_calculate_title,
                descriptionResId = R.string.notif_area_calculate_subtitle,
                moduleKey = "area_calculate",
                isRead = "notif_area_calculate" in readIds,
            ),
            NotificationItem(
                id = "notif_location_finder",
                titleResId = R.string.notif_location_finder_title,
                descriptionResId = R.string.notif_location_finder_subtitle,
                moduleKey = "location_finder",
                isRead = "notif_location_finder" in readIds,
            ),
            NotificationItem(
                id = "notif_hud",
                titleResId = R.string.notif_hud_title,
                descriptionResId = R.string.notif_hud_subtitle,
                moduleKey = "hud",
                isRead = "notif_hud" in readIds,
            ),
            NotificationItem(
                id = "notif_offline_maps",
                titleResId = R.string.notif_offline_maps_title,
                descriptionResId = R.string.notif_offline_maps_subtitle,
                moduleKey = "offline_maps",
                isRead = "notif_offline_maps" in readIds,
            ),
        )
    }
}
