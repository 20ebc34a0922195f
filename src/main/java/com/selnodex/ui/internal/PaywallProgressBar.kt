package com.selnodex.ui.internal

import android.content.Context
import android.widget.ProgressBar

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class PaywallProgressBar(context: Context) : ProgressBar(context) {

    // Pads evenly so the indicator keeps a 76dp size in the middle of the view
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // With a 200px shorter side and 76dp = 152px, d is 48 and each side gets 24px of padding.
        val d = minOf(w, h) - 76f.dp(context)
        val p = (d / 2).toInt()
        setPadding(p, p, p, p)
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
