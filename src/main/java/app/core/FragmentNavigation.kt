package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

/**
 * Works like navigateWhenResumed, except the directions are built from args only after the checks
 * pass. A null result skips navigation.
 */
fun Fragment.navigateLazily(
    args: Any?,
    navDirection: (args: Any?) -> NavDirections?,
) {
    // Suspends until the fragment is RESUMED, then launches on the view lifecycle scope so the
    // work ends with the view.
    lifecycleScope.launch {
        withStateAtLeast(Lifecycle.State.RESUMED) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Only navigate while this fragment is the current (top of nav backStack) destination
                val currentDestination = findNavController().currentDestination
                val fragmentName = this@navigateLazily::class.java.name
                // Matches on class name only, so any instance of this fragment class on top
                // passes. Any other destination type, or none, counts as not current.
                val isCurrentDestination = if (currentDestination is FragmentNavigator.Destination) {
                    currentDestination.className == fragmentName
                } else if (currentDestination is DialogFragmentNavigator.Destination) {
                    currentDestination.className == fragmentName
                } else {
                    false
                }

                if (isCurrentDestination) {
                    val directions = navDirection(args)
                    if (directions != null) {
                        findNavController().navigate(directions)
                    }
                }
            }
        }
    }
}

/**
 * Use this to navigate to another fragment when a fragment
 * is visible for the user and ignore clicks when that is not the case.
 */
fun Fragment.navigateWhenResumed(direction: NavDirections) {
    // A call made while the fragment is not resumed waits for RESUMED rather than being dropped.
    // It is lost if the fragment is destroyed first.
    lifecycleScope.launch {
        withStateAtLeast(Lifecycle.State.RESUMED) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Only navigate while this fragment is the current (top of nav backStack) destination
                val currentDestination = findNavController().currentDestination
                val fragmentName = this@navigateWhenResumed::class.java.name
                val isCurrentDestination = if (currentDestination is FragmentNavigator.Destination) {
                    currentDestination.className == fragmentName
                } else if (currentDestination is DialogFragmentNavigator.Destination) {
                    currentDestination.className == fragmentName
                } else {
                    false
                }

                if (isCurrentDestination) {
                    findNavController().navigate(direction)
                }
            }
        }
    }
}
