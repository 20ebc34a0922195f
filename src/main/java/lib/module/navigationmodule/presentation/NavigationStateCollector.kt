/*
 * Drives the navigation screen from the view model's map state flow. Each emitted action first
 * sets the visibility of the screen's panels, controls and overlays, then runs the side effect for
 * that action type. Side effects include navigating to other destinations, and launching title,
 * subtitle and banner work on the view lifecycle. They also include capturing a screenshot for
 * place loading and wiring POI overlay callbacks back into the view model.
 */
package lib.module.navigationmodule.presentation

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import capture.ScreenshotCapture
import com.helper.ads.library.core.utils.LifecycleAdUtils
import kotlinx.coroutines.launch
import mapstate.MapAction
import mapstate.MapMode
import app.navigation.overlay.NavigationModuleStrings

internal class NavigationStateCollector(
    private val fragment: NavigationModuleNavigationFragment,
) {

    suspend operator fun invoke() {
        val viewModel = fragment.navigatorViewModel
        // Collection suspends the caller until the flow completes, and actions are handled one at
        // a time in emission order.
        viewModel.getMapStateFlow().collect { state ->
            val isHome = state is MapAction.Cleared
            val isStateUpdate = state is MapAction.PoiResult
            val isSelectionState = state is MapAction.LocationReceived
            val isInfoState = state is MapAction.InfoShown
            val isCarParkClosed = state is MapAction.CarParkClosed
            val isRouteInfoState = state is MapAction.RouteInfo
            val isLoadingVisible = state is MapAction.Loading

            // When the binding is null the whole visibility pass is skipped, but the side effects
            // below still run for the action.
            fragment.binding?.apply {
                cardWhereToGo.visibility =
                    if (isHome) View.VISIBLE else View.GONE
                layoutMapControl.visibility =
                    if (isRouteInfoState || isSelectionState) View.VISIBLE else View.GONE
                recyclerPoi.visibility = if (isHome || isStateUpdate) View.VISIBLE else View.GONE
                imgCarPark.visibility = if (isHome) View.VISIBLE else View.GONE
                // Must stay after the imgCarPark assignment because it mirrors that just-set
                // value, so the extra location button shows only together with the car park
                // button.
                imgMyLocationExtra.visibility =
                    if (imgCarPark.visibility == View.GONE) View.GONE else View.VISIBLE
                progress.visibility = if (isLoadingVisible) View.VISIBLE else View.GONE
                // The weather card is hidden only for info and selection states, so every other
                // action, Loading included, leaves it visible.
                cardWeather.visibility =
                    if (isInfoState || isSelectionState) View.GONE else View.VISIBLE
                layoutSelection.visibility =
                    if (isSelectionState) View.VISIBLE else View.GONE
                cursor.visibility =
                    if (isSelectionState) View.VISIBLE else View.GONE
                layoutInfo.visibility = if (isInfoState) View.VISIBLE else View.GONE
                layoutRouteInfo.visibility =
                    if (isInfoState || isRouteInfoState) View.VISIBLE else View.GONE
                // Every action other than CarParkClosed removes the car park overlay, so that
                // overlay lasts only while that action is the latest one.
                if (!isCarParkClosed) {
                    fragment.mapOverlayManager?.clearCarPark()
                }
                imgCarParkClose.visibility =
                    if (isCarParkClosed) View.VISIBLE else View.GONE
                // The toggle is the inverse of the night vision container as it stands at this
                // emission, and this collector never changes that container.
                nightVisionToggle.visibility =
                    if (nightVisionContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            state.toString()

            // Loading and any action without a branch do nothing here beyond the visibility pass.
            when (state) {
                is MapAction.Cleared -> {
                    // Origin and destination are dropped in the view model before the fragment
                    // resets its own navigation state.
                    viewModel.clearOriginAndDestination()
                    fragment.resetNavigation()
                }

                is MapAction.Home -> fragment.navigateSafely(
                    NavigationModuleNavigationFragmentDirections.actionToHome()
                )
                is MapAction.Route -> fragment.navigateSafely(
                    NavigationModuleNavigationFragmentDirections.actionToRoute()
                )
                is MapAction.StateUpdate -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Launched on the view lifecycle scope so the collector is not held up, and
                    // the work is cancelled when the view is destroyed.
                    fragment.updateNavigatorState()
                }
                is MapAction.InfoShown -> {
                    fragment.binding?.layoutAds?.let { layoutAds ->
                        LifecycleAdUtils.launchOnFragment(fragment) {
                            // The banner gets a null key when getConfigKeys returns null.
                            layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
                        }
                    }
                    // Title and subtitle are set in separate coroutines, so neither waits on the
                    // other.
                    fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.setTitleText() }
                    fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.setSubtitleText() }
                    // Capture the current map view and process the bitmap once it is ready
                    fragment.runIfConnected { context ->
                        ScreenshotCapture.from(context)
                            .capture(fragment.binding?.root)
                            .getAsync { bitmap ->
                                val owner = fragment.viewLifecycleOwnerLiveData.value
                                    ?: return@getAsync
                                // The view lifecycle owner is read when the bitmap arrives, not
                                // when capture starts, so a result that arrives after the view is
                                // gone is dropped.
                                owner.lifecycleScope.launch {
                                    fragment.loadPlacesFromScreenshot(context, bitmap)
                                }
                            }
                    }
                }
                is MapAction.RouteInfo -> {
                    // RouteInfo and LocationReceived load the same top banner as InfoShown,
                    // without the title, subtitle or screenshot work.
                    fragment.binding?.layoutAds?.let { layoutAds ->
                        LifecycleAdUtils.launchOnFragment(fragment) {
                            layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
                        }
                    }
                }
                is MapAction.Search -> fragment.navigateSafely(
                    NavigationModuleNavigationFragmentDirections.actionToSearch()
                )
                is MapAction.Exit -> fragment.navigateSafely(
                    NavigationModuleNavigationFragmentDirections.actionToExit()
                )
                is MapAction.LocationReceived -> {
                    fragment.binding?.layoutAds?.let { layoutAds ->
                        LifecycleAdUtils.launchOnFragment(fragment) {
                            layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
                        }
                    }
                }
                is MapAction.PoiResult -> {
                    // An empty POI list shows two short toasts in a row, and the overlay below is
                    // still updated with the empty result.
                    if (state.pois.isEmpty()) {
                        fragment.runIfConnected { context ->
                            Toast.makeText(
                                context,
                                NavigationModuleStrings.navigation_module_no_place_found,
                                Toast.LENGTH_SHORT
                            ).show()
                            Toast.makeText(
                                context,
                                NavigationModuleStrings.navigation_module_please_try_by_zoom_out,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Tapping a marker deselects the extra location button. Tapping a POI clears
                    // the list selection, switches to search mode and selects that location,
                    // passing each action the view model returns to updateState.
                    fragment.mapOverlayManager?.showState(
                        state,
                        onMarkerClicked = {
                            fragment.binding?.imgMyLocationExtra?.isSelected = false
                        },
                        onClickedPoi = { model ->
                            fragment.searchAdapter.clearSelection()
                            viewModel.setMapState(MapMode.SEARCH)
                            viewModel.selectLocation(
                                model.location.latitude,
                                model.location.longitude
                            ) { action ->
                                viewModel.updateState(action)
                            }
                        }
                    )
                }
                is MapAction.Loading -> Unit
                is MapAction.CarParkClosed -> {
                    // Navigation to settings happens only when the enabled flag is set; otherwise
                    // only the visibility changes above apply.
                    if (state.enabled) {
                        fragment.navigateSafely(
                            NavigationModuleNavigationFragmentDirections.actionToSettings()
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
