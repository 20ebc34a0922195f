/*
 * Small helpers shared across the app: null-safe liveness checks for fragments, activities and
 * contexts, color parsing from remote config keys with fallbacks, a debuggable-flag check, and
 * switching a ViewSwitcher to a chosen child.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.view.View
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment

/**
 * True only while the fragment is added and not in the middle of being removed.
 */
fun isFragmentAttached(fragment: Fragment?): Boolean {
    return fragment != null && fragment.isAdded && !fragment.isRemoving
}

fun isActivityAlive(activity: Activity?): Boolean {
    return activity != null && !activity.isDestroyed
}

fun Activity?.isAlive(): Boolean = isActivityAlive(this)

fun isContextAvailable(context: Context?): Boolean {
    return context != null
}

/**
 * A null key or any exception from Color.parseColor on the remote value yields the default.
 */
fun parseColorOrDefault(remoteKey: String?, default: Int): Int {
    return try {
        remoteKey?.let { Color.parseColor(RemoteConfigHelper.getString(it)) }
            ?: default
    } catch (e: Exception) {
        default
    }
}

fun parseColorOrNull(remoteKey: String?): Int? {
    return try {
        remoteKey?.let { Color.parseColor(RemoteConfigHelper.getString(it)) }
    } catch (e: Exception) {
        null
    }
}


/**
 * Tests the FLAG_DEBUGGABLE bit in the application flags.
 */
fun Context.isAppDebuggable(): Boolean = applicationInfo.isDebugFlagSet()
fun ApplicationInfo.isDebugFlagSet(): Boolean {
    return (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

/**
 * Returns null when target is null. Otherwise it calls showNext only when target is not already
 * current, so the switcher's other child is flipped in.
 */
fun ViewSwitcher.showView(target: View?): Unit? {
    return target?.let { view ->
        if (currentView != view) showNext()
    }
}
