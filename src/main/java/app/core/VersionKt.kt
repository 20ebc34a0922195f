/*
 * Provides API-level checks against Build.VERSION.SDK_INT, plus helpers that run a block only when
 * a check holds. The suspend helpers switch to the given dispatcher before checking.
 */
package app.core

import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun runIfAtLeastQ(
    context: CoroutineDispatcher,
    block: suspend () -> Unit
) {
    // The check itself also runs on the given dispatcher, and the caller suspends until block
    // finishes.
    withContext(context) {
        if (isAtLeastQ()) block()
    }
}

fun isAtLeastQ(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun isAtLeastR(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/**
 * Returns a constant true, so runOnBaseline always runs its action and runIfNotBaseline never
 * does.
 */
fun isBaseline(): Boolean {
    return true
}

fun isAtLeastT(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

fun runOnBaseline(action: () -> Unit) {
    if (isBaseline()) {
        action()
    }
}

suspend fun runIfBelowQ(
    context: CoroutineDispatcher,
    block: suspend () -> Unit
) {
    withContext(context) {
        if (!isAtLeastQ()) block()
    }
}

fun runIfNotBaseline(action: () -> Unit) {
    if (!isBaseline()) {
        action()
    }
}

fun runIfBelowT(action: () -> Unit) {
    if (!isAtLeastT()) {
        action()
    }
}

fun runIfAtLeastT(action: () -> Unit) {
    if (isAtLeastT()) {
        action()
    }
}
