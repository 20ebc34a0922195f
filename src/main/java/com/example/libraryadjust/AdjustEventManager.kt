/*
 * Sends analytics events named in Remote Config through callback, each paired with a revenue
 * figure from cpmManager. Construction starts a Remote Config fetch and watches for a fresh
 * creation of mainActivity. Once the fetch completes, three kinds of events are set up:
 * running-time events that fire when accumulated foreground time passes a threshold, home events
 * sent once the main activity has started, and fullscreen events keyed to the value delivered by
 * the fullscreen-show listener. EventStore keeps in SharedPreferences what has been sent and the
 * running-time total, so one-shot events stay one-shot across launches.
 */
package com.example.libraryadjust

import adjustevent.CumulativeCpmManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.Date
import kotlin.math.max

class AdjustEventManager(
    application: Application,
    val cpmManager: CumulativeCpmManager,
    private val mainActivity: Class<*>,
    val callback: (String, Float) -> Unit
) {
    /**
     * Set once a fresh main activity is created; home events are held back until then.
     */
    private var started = false
    var homeFirstEvent: String? = null
    var homeShowedEvent: String? = null
    private val store = EventStore(application);

    init {
        val appStartTime = Date()
        CoreSharedPreferences.tryInit(application)
        // The task result is not checked, so onInitComplete runs after success or failure and
        // reads whatever values Remote Config has active.
        Firebase.remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { onInitComplete(appStartTime, it) }

        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A null savedInstanceState means a new instance rather than a restored one, so
                // restorations do not count as a start; the callback unregisters itself after the
                // first match.
                if (activity.javaClass == mainActivity && savedInstanceState == null) {
                    started = true
                    sendPendingHomeEvents()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun onInitComplete(appStartTime: Date, it: Task<*>) {
        // schedule events which requires delay
        val pendingEvents = loadPendingArtEvents()
        scheduleDelayedEvents(appStartTime, pendingEvents)

        // sendPendingHomeEvents is called both here and on main activity creation, so whichever of
        // the two happens last delivers the home events; until this point both names are null and
        // nothing is sent.
        homeFirstEvent = getHomeFirstEventName()
        homeShowedEvent = getHomeShowedEventName()

        sendPendingHomeEvents()
        scheduleFullscreenEvents()
    }

    fun observeAppForeground(
        lifecycle: ProcessLifecycleOwner.Companion,
        onResumed: (CoroutineScope) -> Unit,
        onPaused: () -> Unit
    ) {
        // A SupervisorJob keeps one failed wait from cancelling the others, and cancelChildren,
        // unlike cancel, leaves the job usable for the next resume.
        val supervisorJob = SupervisorJob()
        lifecycle.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                supervisorJob.cancelChildren()
                onPaused.invoke()
            }

            override fun onResume(owner: LifecycleOwner) {
                // Each resume gets a scope joining the process lifecycle scope with the shared
                // job, so a pause cancels exactly the waits started on resume.
                onResumed.invoke(lifecycle.get().lifecycleScope + supervisorJob)
            }
        })
    }

    fun loadPendingArtEvents(): List<Pair<Long, String>> {
        val prefix = "adjust_event_art_"
        val pendingEvents = ArrayList<Pair<Long, String>>()
        for (k in Firebase.remoteConfig.getKeysByPrefix(prefix)) {
            // A key such as adjust_event_art_60 becomes 60000 ms paired with its configured event
            // name; a key whose suffix is not a whole number is skipped by the continue.
            val time = k
                .substring(prefix.length)
                .toLongOrNull()

            pendingEvents.add(
                time?.let { (it * 1000) to Firebase.remoteConfig.getString(k) }
                    ?: continue
            )
        }

        return pendingEvents
    }

    fun getHomeFirstEventName(): String? {
        val homeFirstEvent = Firebase.remoteConfig.getString("adjust_event_home_first");
        return if (homeFirstEvent.isBlank()) null else homeFirstEvent;
    }

    fun getHomeShowedEventName(): String? {
        val homeShowedEvent = Firebase.remoteConfig.getString("adjust_event_showed_home");
        return if (homeShowedEvent.isBlank()) null else homeShowedEvent;
    }

    private fun sendPendingHomeEvents() {
        if (!started)
            return

        // The first-home event goes out at most once per install, with the full cumulative
        // revenue; the flag is set only when a name is configured, so a name configured later can
        // still be sent.
        if (store.isHomeFirstUnsent()) {
            val event = homeFirstEvent
            if (event != null) {
                callback(event, cpmManager.getCumulativeRevenue())
                store.markHomeFirstSent()
            }
        }

        // The showed-home event is sent on every call with the revenue earned since the previous
        // send: a cumulative 1.5 after a stored 1.0 sends 0.5 and stores 1.5.
        val event = homeShowedEvent
        if (event != null) {
            val revenue = cpmManager.getCumulativeRevenue()
            val diff = revenue - store.lastHomeRevenue
            callback(event, diff)
            store.lastHomeRevenue = revenue
        }
    }

    /**
     * The persisted set makes a running-time event fire once, even if a later resume reaches it
     * again or the app is relaunched.
     */
    private fun sendEventIfNew(event: String) {
        if (store.isRunningTimeUnsent(event)) {
            callback(
                event,
                cpmManager.getCumulativeRevenue()
            )
            store.markRunningTimeSent(event)
        }
    }

    private fun logEventResult(e: Pair<Long, String>, Promise: Throwable?) {
        // A null cause means the delay finished and the event was handled; any throwable,
        // including the cancellation from a pause, is logged as canceled.
        val status = if (Promise == null) "completed " else "canceled  "
        Log.e("adjust_event", "$status${e.second}")
    }

    fun scheduleFullscreenEvents() {
        val allEvents = Firebase.remoteConfig.getString("adjust_fullscreen_show_event")
        // Each name's position in the comma-separated list is its threshold, and blanks are
        // dropped after indexing, so "a,,b" gives (0, a) and (2, b).
        val pendingEvents = allEvents
            .split(",")
            .mapIndexed { index, it -> index to it }
            .filter { it.second.isNotBlank() }

        if (pendingEvents.isEmpty())
            return

        CoreSharedPreferences.addFullscreenItemShowListener {
            trackFullscreenEvents(pendingEvents, it)
        }
    }

    private fun trackFullscreenEvents(
        pendingEvents: List<Pair<Int, String>>,
        it: Int
    ) {
        // With it at 1, the events at index 0 and 1 are due, and the store skips those already
        // sent.
        val readyEvents = pendingEvents.filter { event -> event.first <= it }
        for (event in readyEvents) {
            if (store.isFullscreenUnsent(event.second)) {
                callback(event.second, cpmManager.getCumulativeRevenue())
                store.markFullscreenSent(event.second)
            }
        }
    }

    class EventStore(context: Context) {
        /**
         * Writes use apply, which updates the in-memory copy at once and saves to disk in the
         * background, so a read right after a write sees the new value.
         */
        val prefs = context.getSharedPreferences(PREF_NS, Context.MODE_PRIVATE)

        fun addRunningTime(diff: Long) {
            val totalRunningTime = totalRunningTime
            prefs.edit()
                .putLong(TOTAL_RUNNING_TIME_ID, totalRunningTime + diff)
                .apply()
        }

        fun markFullscreenSent(event: String) {
            // The set from getStringSet is copied before adding, because the returned instance
            // must not be modified.
            val events = prefs.getStringSet(SHOWED_FULLSCREEN_ID, emptySet()) ?: emptySet()
            if (event !in events) {
                prefs.edit()
                    .putStringSet(SHOWED_FULLSCREEN_ID, events.toMutableSet().apply { add(event) })
                    .apply()
            }
        }

        fun markRunningTimeSent(event: String) {
            val events = prefs.getStringSet(SENT_RUNNING_ID, emptySet()) ?: emptySet()
            if (event !in events) {
                prefs.edit()
                    .putStringSet(SENT_RUNNING_ID, events.toMutableSet().apply { add(event) })
                    .apply()
            }
        }

        fun markHomeFirstSent() {
            prefs.edit().putBoolean(SENT_HOME_ID, true).apply()
        }

        fun isRunningTimeUnsent(event: String): Boolean {
            return event !in (prefs.getStringSet(SENT_RUNNING_ID, emptySet()) ?: emptySet())
        }

        fun isFullscreenUnsent(event: String): Boolean {
            return event !in (prefs.getStringSet(SHOWED_FULLSCREEN_ID, emptySet()) ?: emptySet())
        }

        fun isHomeFirstUnsent(): Boolean {
            return !prefs.getBoolean(SENT_HOME_ID, false)
        }

        var lastHomeRevenue: Float
            get() = prefs.getFloat(LAST_HOME_REVENUE, 0f)
            set(value) {
                prefs.edit().putFloat(LAST_HOME_REVENUE, value).apply()
            }

        val totalRunningTime: Long
            get() = prefs.getLong(TOTAL_RUNNING_TIME_ID, 0L)

        companion object {
            const val PREF_NS = "com.helper.ads.adjust_event_manager"
            private const val SENT_HOME_ID = "sent_home_first"
            private const val TOTAL_RUNNING_TIME_ID = "total_running_time"
            private const val LAST_HOME_REVENUE = "last_home_revenue"
            private const val SHOWED_FULLSCREEN_ID = "sent_fullscreen_show_events"
            private const val SENT_RUNNING_ID = "sent_running_time_events"
        }
    }

    fun scheduleDelayedEvents(appStartTime: Date, pendingEvents: List<Pair<Long, String>>) {
        // Counts the time from construction until the Remote Config task completed as running
        // time.
        store.addRunningTime(Date().time - appStartTime.time)

        // Both lambdas capture this value: resume moves it forward, and pause adds the span since
        // the last resume to the stored total.
        var currentForegroundTime = Date()
        observeAppForeground(
            ProcessLifecycleOwner.Companion,
            {
                currentForegroundTime = Date()
                trackRunningTimeEvents(pendingEvents, it)
            },
            {
                reportRunningTime(currentForegroundTime)
            })
    }

    private fun reportRunningTime(currentForegroundTime: Date) {
        store.addRunningTime(Date().time - currentForegroundTime.time)
    }

    private fun trackRunningTimeEvents(
        pendingEvents: List<Pair<Long, String>>,
        it: CoroutineScope
    ) {
        // The total is read once per resume and grows only on pause, so every wait is computed
        // from the total as of the last pause.
        val totalRunningTime = store.totalRunningTime
        // send events whose running time has already been reached
        pendingEvents
            .filter { it.first <= totalRunningTime }
            .forEach { sendEventIfNew(it.second) }

        // wait for the remaining pending events
        pendingEvents
            .filter { it.first > totalRunningTime }
            .forEach { event ->
                val delay = max(0L, event.first - totalRunningTime)
                // With a total of 40000 ms and a threshold of 60000, the job waits 20000 ms; if a
                // pause comes first, the job is cancelled and the remaining time is recomputed on
                // the next resume.
                it
                    .launch {
                        Log.e(
                            "adjust_event",
                            "waiting for ${event.second}, ${event.first} => $delay"
                        )
                        delay(delay)
                        sendEventIfNew(event.second)
                    }
                    .invokeOnCompletion { logEventResult(event, it) }
            }
    }
}
