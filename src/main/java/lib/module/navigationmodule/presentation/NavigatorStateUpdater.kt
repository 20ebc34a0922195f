package lib.module.navigationmodule.presentation

import mapstate.MapAction

private object NavigatorStateUpdater {
    suspend fun updateNavigatorState(fragment: NavigationModuleNavigationFragment) {
        // Check Origin&Destination
        if (!fragment.navigatorViewModel.hasOriginAndDestination()) return

        // Refresh comes before ShowRoute, and both are skipped unless origin and destination
        // exist.
        fragment.navigatorViewModel.refreshRouteRequest()
        fragment.navigatorViewModel.updateState(MapAction.ShowRoute)
    }
}
