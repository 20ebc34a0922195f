package lib.module.navigationmodule.presentation

import kotlinx.coroutines.flow.collectLatest

private object LocationFlowStarter {
    suspend operator fun invoke(fragment: NavigationModuleNavigationFragment) {
        // A newer emission cancels unfinished handling of the previous one.
        fragment.navigatorViewModel.locationFlow.collectLatest { result ->
            LocationCollector.invokeWithScope(fragment, result)
        }
    }
}
