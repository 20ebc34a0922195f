package com.helper.ads.library.core.utils

import app.core.RateCallback

/**
 * Hears a rate request's end as a rate event: the stars given, or 0 when no dialog was shown.
 */
interface RateEventListener : RateCallback {
    fun onRateEvent(count: Int)

    override fun onResult(count: Int) = onRateEvent(count)
}
