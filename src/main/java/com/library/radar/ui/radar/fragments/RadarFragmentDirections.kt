/*
 * Builds argument-free navigation directions. Each one wraps a single action id from the generated
 * R class, and they sit in a companion so callers need no instance.
 */
package com.library.radar.ui.radar.fragments

import radar.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class RadarFragmentDirections {

    companion object {

        /**
         * Handing the result to a NavController runs the action with no Bundle arguments attached.
         */
        fun toRadarHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.radarAction_radarnewradarfragment_to_radarhistoryfragment)

        fun toRadarSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.radarAction_radarnewradarfragment_to_radarsettingsfragment)

        /**
         * Leaves radarFragment for the trip summary.
         */
        fun actionFinish(): NavDirections = ActionOnlyNavDirections(R.id.action_finish)
    }
}
