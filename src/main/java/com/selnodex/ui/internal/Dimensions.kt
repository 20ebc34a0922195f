package com.selnodex.ui.internal

import android.content.Context
import android.util.TypedValue

/**
 * This many dp in pixels on the context's screen.
 */
internal fun Float.dp(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
