/*
 * Builds the NavDirections that take the navigation fragment to its search history, search
 * location, add-more and car park dialogs and to the trip summary. Each one wraps a fixed action
 * id in ActionOnlyNavDirections, so the destination gets no arguments.
 */
package lib.module.navigationmodule.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lib.module.navigationmodule.R

abstract class NavigationModuleActions {
    /**
     * Called on the class itself, as in NavigationModuleActions.toTripSummary().
     */
    companion object Factory {
        fun toSearchHistoryDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_navigationFragment_to_navigationModuleSearchHistoryDialogFragment)
        fun toSearchLocationDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_navigationFragment_to_navigationModuleSearchLocationDialogFragment)
        fun toAddMoreDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_navigationFragment_to_navigationModuleAddMoreDialogFragment)
        fun toTripSummary(): NavDirections = ActionOnlyNavDirections(R.id.action_navigationFragment_to_navigationModuleTripSummaryFragment)

        fun toCarParkDialog(): NavDirections = ActionOnlyNavDirections(R.id.navigation_module_action_navigationfragment_to_navigation_module_navigationmodulecarparkdialogfragment)
    }
}
