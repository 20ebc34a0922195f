/*
 * Collects the view model's radar flow and passes each emitted pair to LocationCollector until the
 * flow ends or the coroutine is cancelled.
 */
package lib.module.navigationmodule.presentation

import kotlinx.coroutines.flow.collectLatest

internal object LocationFlowStarter {
    suspend operator fun invoke(fragment: NavigationModuleNavigationFragment) {
        fragment.navigatorViewModel.getRadarFlow().collectLatest { result ->
            LocationCollector.invokeWithScope(fragment, result)
        }
    }
}
