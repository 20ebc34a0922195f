/*
 * Suspending wrapper that restores the fragment's saved state through loadSavedState.
 */
package lib.module.navigationmodule.presentation

internal class RestoreSavedState(private val fragment: NavigationModuleNavigationFragment) {

    suspend operator fun invoke() {
        fragment.loadSavedState()
    }
}
