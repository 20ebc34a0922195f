/*
 * Splits process time into foreground spans. A pause adds the span since the last start to the
 * accumulated total and marks the app backgrounded. A resume after that records a new session and
 * counts it, then restarts the span.
 */
package com.helper.ads.library.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Date

class ProcessLifecycleObserver(private val funnelEventManager: FunnelEventManager) : DefaultLifecycleObserver{
    override fun onPause(owner: LifecycleOwner) {
        // E.g. start 10000 ms and pause at 25000 ms gives a 15000 ms span.
        val session = Date().time - FunnelEventManager.getSessionStart()
        FunnelEventManager.setAccumulated(FunnelEventManager.getAccumulated() + session)
        FunnelEventManager.getBackgrounded().set(true)
        FunnelEventManager.saveBackgroundDuration(session)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (FunnelEventManager.getBackgrounded().get()) {
            funnelEventManager.recordSession()
            FunnelEventManager.setSessionCount(FunnelEventManager.getSessionCount() + 1)
        }
        FunnelEventManager.setSessionStart(Date().time)
        FunnelEventManager.getBackgrounded().set(false)
    }
}
