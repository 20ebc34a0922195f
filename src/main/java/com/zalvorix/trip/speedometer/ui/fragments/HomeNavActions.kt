/*
 * Supplies the NavDirections for each action that leaves the home screen. Each function wraps one
 * action ID from ViewIdRes in ActionOnlyNavDirections, so no arguments are passed. The private
 * constructor on an abstract class allows no instances, so callers can use only the companion
 * functions.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIdRes

abstract class HomeNavActions private constructor() {
    companion object{
        fun toAppSettings(): NavDirections {
            return ActionOnlyNavDirections(ViewIdRes.action_homeFragment_to_navigation_app_settings)
        }

        fun toHistory() : NavDirections {
            return ActionOnlyNavDirections(ViewIdRes.action_homeFragment_to_navigation_history)
        }

        fun toNotifications() : NavDirections {
            return ActionOnlyNavDirections(ViewIdRes.action_homeFragment_to_notificationsFragment)
        }

        fun toOfflineMaps() : NavDirections {
            return ActionOnlyNavDirections(ViewIdRes.action_homeFragment_to_offlineMapsOptionFragment)
        }

        fun toSatelliteMap() : NavDirections {
            return ActionOnlyNavDirections(ViewIdRes.action_homeFragment_to_satelliteMapFragment)
        }
    }
}
