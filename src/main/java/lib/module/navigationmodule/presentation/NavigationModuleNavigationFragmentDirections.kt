package lib.module.navigationmodule.presentation

import androidx.navigation.NavDirections

/**
 * Directions out of the navigation map for the actions of its state flow, over the actions of
 * this module's navigation graph (NavigationModuleActions): home and search pick a place in the
 * search dialog, route opens the search history, exit ends the trip with its summary, settings
 * opens the car park dialog.
 */
class NavigationModuleNavigationFragmentDirections private constructor() {
    companion object {
        fun actionToHome(): NavDirections = NavigationModuleActions.toSearchLocationDialog()

        fun actionToSearch(): NavDirections = NavigationModuleActions.toSearchLocationDialog()

        fun actionToRoute(): NavDirections = NavigationModuleActions.toSearchHistoryDialog()

        fun actionToExit(): NavDirections = NavigationModuleActions.toTripSummary()

        fun actionToSettings(): NavDirections = NavigationModuleActions.toCarParkDialog()
    }
}
