package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController

import kotlinx.coroutines.launch

import navigation.ScreenNavigator

// Runs the callback once resumed, but only if this fragment is still the current destination
fun Fragment.navigateWhenResumed(
    navController: (NavController) -> Unit,
) {
    lifecycleScope.launch {
        withResumed<Unit> {
            // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val fragment = this@navigateWhenResumed
                // The destination's class name must match this fragment's class name, so a stale
                // callback does nothing.
                val isCurrent = when (val destination = androidx.navigation.fragment.a_2.a(fragment).s()) {
                    is androidx.navigation.fragment.b_2.c_2 -> destination.F() == fragment.javaClass.name
                    is ScreenNavigator.Destination -> destination.className == fragment.javaClass.name
                    else -> false
                }
                if (isCurrent) {
                    navController(androidx.navigation.fragment.a_2.a(fragment))
                }
            }
        }
    }
}
