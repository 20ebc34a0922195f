/*
 * Supplies argument-free NavDirections for the notifications screen's two in-graph actions,
 * offline maps options and satellite map; the private constructor on an abstract class leaves only
 * the companion functions usable.
 */
package com.zalvorix.trip.speedometer.ui.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIdRes

abstract class NotificationNavActions private constructor() {
    companion object {
        fun toOfflineMaps() : NavDirections {
            return ActionOnlyNavDirections(ViewIdRes.action_notificationsFragment_to_offlineMapsOptionFragment)
        }

        fun toSatelliteMap() : NavDirections {
            return ActionOnlyNavDirections(ViewIdRes.action_notificationsFragment_to_satelliteMapFragment)
        }
    }
}
