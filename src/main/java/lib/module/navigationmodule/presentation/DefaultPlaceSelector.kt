/*
 * Switches the navigator view model into search mode, then pushes the Home action so its state
 * reflects that choice.
 */
package lib.module.navigationmodule.presentation

import mapstate.MapAction
import mapstate.MapMode

internal class DefaultPlaceSelector(
    private val fragment: NavigationModuleNavigationFragment,
) {

    suspend operator fun invoke() {
        val viewModel = fragment.navigatorViewModel
        viewModel.setMapState(MapMode.SEARCH)
        viewModel.updateState(MapAction.Home)
    }

}
