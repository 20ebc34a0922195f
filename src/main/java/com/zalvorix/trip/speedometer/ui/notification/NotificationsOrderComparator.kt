/*
 * Puts unread notifications (isRead false) before read ones, because false compares below true.
 */
package com.zalvorix.trip.speedometer.ui.notification

import app.notifications.NotificationItem

/**
 * Orders notifications by [NotificationItem.isRead].
 */
class NotificationsOrderComparator : Comparator<NotificationItem> {
    override fun compare(o1: NotificationItem, o2: NotificationItem): Int =
        compareValues(o1.isRead, o2.isRead)
}
