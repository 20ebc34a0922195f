/*
 * Picks a reaction from the navigator view model's state, checked in this order. While navigating,
 * the fragment is told its location has loaded. In the loading or idle state a back-button tap is
 * simulated. Any other state finishes the navigation activity.
 */
package lib.module.navigationmodule.presentation

internal object LocationPermissionFlow {
    suspend fun handleLocationStatus(fragment: NavigationModuleNavigationFragment) {
        when {
            fragment.navigatorViewModel.isNavigating() -> fragment.onLocationLoaded()
            fragment.navigatorViewModel.isStateLoading() -> clickBackButton(fragment)
            fragment.navigatorViewModel.isStateIdle() -> clickBackButton(fragment)
            else -> fragment.finishNavigationActivity()
        }
    }

    private fun clickBackButton(fragment: NavigationModuleNavigationFragment) {
        fragment.binding?.btnBack?.performClick()
    }
}
