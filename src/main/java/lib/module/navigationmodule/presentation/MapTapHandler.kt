package lib.module.navigationmodule.presentation

import location.getCurrentGeoPoint
import mapstate.MapAction
import mapstate.MapMode
import org.osmdroid.util.GeoPoint

internal class MapTapHandler(private val fragment: NavigationModuleNavigationFragment) {

    private companion object {
        private fun setSearchState(fragment: NavigationModuleNavigationFragment, action: MapAction) {
            fragment.navigatorViewModel.updateState(action)
        }

        private fun searchAtPoint(fragment: NavigationModuleNavigationFragment, point: GeoPoint) {
            // Old results are cleared before SEARCH mode so the list starts empty for this point.
            fragment.searchAdapter.clearSelection()
            fragment.navigatorViewModel.setMapState(MapMode.SEARCH)

            fragment.navigatorViewModel
                .selectLocation(point.latitude, point.longitude) { action ->
                    setSearchState(fragment, action)
                }
        }
    }

    suspend operator fun invoke() {
        val point = fragment.requireContext().getCurrentGeoPoint()

        // Without a current position, the car park dialog opens: no car park, search or camera
        // move.
        if (point == null) {
            fragment.navigatorViewModel.updateState(MapAction.CarParkClosed(true))
        } else {
            // When mapOverlayManager is null, no marker or search happens, but the camera still
            // moves and the car park state (which keeps the car's marker) is posted.
            fragment.mapOverlayManager?.showCarParkAt(point) {
                searchAtPoint(fragment, point)
            }

            // Zoom level 18.5, animation speed 500 ms
            fragment.binding?.map?.controller?.animateTo(
                GeoPoint(point.latitude, point.longitude),
                18.5,
                500L
            )

            fragment.navigatorViewModel.updateState(MapAction.CarParkClosed(false))
        }
    }
}
