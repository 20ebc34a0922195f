package com.helper.ads.library.core.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates with the action that block picks from directions (a Safe Args Directions companion),
 * only while the current destination has that action, so a repeated tap or a late callback does
 * nothing instead of throwing.
 */
fun <D> Fragment.safeNavigateTo(directions: D, block: D.() -> NavDirections) {
    if (!isAdded) return
    val controller = findNavController()
    val action = directions.block()
    if (controller.currentDestination?.getAction(action.actionId) != null) {
        controller.navigate(action)
    }
}
