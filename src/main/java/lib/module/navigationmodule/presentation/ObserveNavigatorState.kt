/*
 * Turns each home-address result from the view model into map state. A success waits until the map
 * is ready, then switches to HOME mode, refreshes the user location and selects the place's
 * coordinates. A failure goes straight to HOME mode with NoResult.
 */
package lib.module.navigationmodule.presentation

import kotlinx.coroutines.flow.collectLatest
import mapstate.MapAction
import mapstate.MapMode
import navigation.NavigationViewModel
import model.Place

internal class ObserveNavigatorState(private val fragment: NavigationModuleNavigationFragment) {

    private class NavigatorStateCollector(
        private val fragment: NavigationModuleNavigationFragment
    ) {

        /**
         * Used as the selectLocation callback. The mode is set to SEARCH before the action is
         * posted.
         */
        private fun showSearchState(navigatorViewModel: NavigationViewModel, action: MapAction) {
            navigatorViewModel.setMapState(MapMode.SEARCH)
            navigatorViewModel.updateState(action)
        }

        private fun showLocationResult(
            navigatorViewModel: NavigationViewModel,
            result: Result<Place>,
            fragment: NavigationModuleNavigationFragment
        ) {
            navigatorViewModel.setMapState(MapMode.HOME)
            // Only reached on success, so this is the emitted place. The null-safe reads still
            // pass a null place on as null coordinates.
            val place = result.getOrNull()
            fragment.navigatorViewModel.updateLocationPoint(navigatorViewModel.getUserLocation())
            fragment.navigatorViewModel
                .selectLocation(place?.latitude, place?.longitude) { action ->
                    showSearchState(navigatorViewModel, action)
                }
        }

        fun invokeWith(result: Result<Place>) {
            val navigatorViewModel = fragment.navigatorViewModel
            if (result.isSuccess) {
                fragment.whenMapReady {
                    showLocationResult(navigatorViewModel, result, fragment)
                }
            } else {
                navigatorViewModel.setMapState(MapMode.HOME)
                navigatorViewModel.updateState(MapAction.NoResult)
            }
        }
    }

    suspend operator fun invoke() {
        // collectLatest creates a fresh collector for each emission and suspends for as long as
        // the flow stays active.
        fragment.navigatorViewModel
            .observeHomeAddress()
            .collectLatest { result ->
                NavigatorStateCollector(fragment).invokeWith(result)
            }
    }
}
