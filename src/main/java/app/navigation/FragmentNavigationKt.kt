/*
 * Schedules a NavController callback through two coroutine launches. The fragment's lifecycle
 * scope waits for the resumed state, then the view lifecycle scope compares the NavController's
 * current destination class name with this fragment's class before calling back.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import kotlinx.coroutines.launch

// Runs the callback once resumed, but only if this fragment is still the current destination
fun Fragment.navigateWhenResumed(
    navController: (NavController) -> Unit,
) {
    lifecycleScope.launch {
        withResumed<Unit> {
            // The withResumed block cannot suspend, so the check is launched in the view lifecycle
            // scope, which cancels it along with the fragment's view.
            viewLifecycleOwner.lifecycleScope.launch {
                val fragment = this@navigateWhenResumed
                // A destination of any other kind, or no current destination, counts as not
                // current.
                val isCurrent = when (val destination = NavHostFragment.findNavController(fragment).currentDestination) {
                    is FragmentNavigator.Destination -> destination.className == fragment.javaClass.name
                    is DialogFragmentNavigator.Destination -> destination.className == fragment.javaClass.name
                    else -> false
                }
                if (isCurrent) {
                    navController(NavHostFragment.findNavController(fragment))
                }
            }
        }
    }
}
