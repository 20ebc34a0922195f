/*
 * Prepares a route request and sends ShowRoute only when the view model has both an origin and a
 * destination, and otherwise returns without changing anything.
 */
package lib.module.navigationmodule.presentation

import mapstate.MapAction

internal object NavigatorStateUpdater {
    suspend fun updateNavigatorState(fragment: NavigationModuleNavigationFragment) {
        // Check Origin&Destination
        if (!fragment.navigatorViewModel.hasOriginAndDestination()) return

        fragment.navigatorViewModel.prepareRouteRequest()
        fragment.navigatorViewModel.updateState(MapAction.ShowRoute)
    }
}
