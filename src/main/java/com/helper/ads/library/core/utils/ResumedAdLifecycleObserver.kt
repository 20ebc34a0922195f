/*
 * Calls manager.showAd when the owner starts again after it was stopped.
 */
package com.helper.ads.library.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

class ResumedAdLifecycleObserver(
    private val manager: OnResumedAdManager
) : DefaultLifecycleObserver {
    var isStopped = AtomicBoolean(false)

    override fun onStart(owner: LifecycleOwner) {
        // The first start does nothing, since the flag begins false. Each stop allows one showAd
        // call.
        if (isStopped.compareAndSet(true, false)) {
            manager.showAd()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isStopped.set(true)
    }
}
