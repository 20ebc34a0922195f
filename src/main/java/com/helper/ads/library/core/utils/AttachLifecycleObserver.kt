/*
 * Tracks an owner's lifecycle to bound the usage session kept in FunnelEventManager. On create it
 * resets the session count and session data, then flushes the funnel events stored for each stage.
 * On destroy it saves the total usage time and detaches both itself and the process observer.
 */
package com.helper.ads.library.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Date

class AttachLifecycleObserver(private val funnelEventManager: FunnelEventManager, private val processLifecycleObserver: ProcessLifecycleObserver
) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {

        // Set all session data to default
        FunnelEventManager.setSessionCount(0)
        FunnelEventManager.clearSession()

        // Send all funnel events saved as 'background'
        val sharedPref = CoreSharedPreferences
        FunnelEventManager.Stage.entries.forEach { stage ->
            sharedPref.getPastBackgroundFunnelEvent(stage)?.let { event ->
                FunnelEventManager.sendFunnelEvent(event, stage)
            }
            // Runs for every stage, whether or not a stored event was found and sent.
            sharedPref.deleteGoingBackgroundFunnelEvent(stage)
        }
    }

    /**
     * Total time is the open span plus earlier spans; e.g. session start 1000 ms, now 4000 ms,
     * accumulated 2000 ms gives 5000 ms.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Save usage time
        FunnelEventManager.saveTotalTime(Date().time - FunnelEventManager.getSessionStart() + FunnelEventManager.getAccumulated())

        //Remove Process Observer & me
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
        // Once removed, this observer gets no further callbacks from the owner.
        owner.lifecycle.removeObserver(this)
    }
}
