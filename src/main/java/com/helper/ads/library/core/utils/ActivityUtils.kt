package com.helper.ads.library.core.utils

import android.app.Activity
import android.content.Context

object ActivityUtils {
    fun isAlive(context: Context?): Boolean = isActivityAlive(context)
}

/**
 * True for an activity that is not destroyed; any other context, or null, is not alive.
 */
fun isActivityAlive(context: Context?): Boolean = app.core.isActivityAlive(context as? Activity)

@JvmName("isAlive")
fun Activity?.isActivityAlive(): Boolean = app.core.isActivityAlive(this)
