/*
 * Reports configured analytics events through the callback, each paired with a revenue figure from
 * cpmManager, driven by three triggers: accumulated foreground running time, first creation of the
 * main activity, and the count of fullscreen items shown. Remote config is fetched at
 * construction, and when that task completes the running-time schedule, the home event names and
 * the fullscreen listener are built from its values. Sent-event markers, total running time and
 * the last home revenue live in private shared preferences, so once-only events stay once-only
 * across launches. Home events need both the activity creation and the loaded names, so whichever
 * of the two happens second sends them.
 */
package adjustevent

import android.app.Application
import android.app.Activity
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

/**
 * mainActivity is compared by exact class, so subclasses of it do not trigger home events.
 */
class AdjustEventTracker(
    application: Application,
    private val cpmManager: CumulativeCpmManager,
    private val mainActivity: Class<*>,
    private val callback: (String, Float) -> Unit
) {

    companion object {}

    private val preferences = EventPreferences(application)
    /**
     * Set only from the activity callback and never reset, so later sendHomeEvents calls are gated
     * solely on the loaded names.
     */
    private var mainActivityStarted = false
    /**
     * Both home event names stay null until config completes, and also when the config value is
     * blank.
     */
    private var firstHomeEvent: String? = null
    private var showedHomeEvent: String? = null

    init {
        // Captured before the fetch so the wait for remote config is later counted as running time
        // in scheduleDelayedEvents.
        val initDate = Date()
        CoreSharedPreferences.tryInit(application)
        Firebase.remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                onTaskComplete(initDate, it)
            }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A null savedInstanceState skips recreations after rotation or state restore, so
                // only a fresh launch counts.
                if (activity::class.java == mainActivity && savedInstanceState == null) {
                    mainActivityStarted = true
                    sendHomeEvents()
                    // Unregistering after the first match keeps this path from sending home events
                    // again for this tracker.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    // Runs once the remote config task has completed.
    private fun onTaskComplete(initDate: Date, task: Task<*>) {
        // Schedule events that are sent once the total running time reaches their threshold.
        scheduleDelayedEvents(initDate, loadRunningTimeEvents())
        // Load the configuration values for home screen events.
        firstHomeEvent = loadFirstHomeEvent()
        showedHomeEvent = loadShowedHomeEvent()
        // Send the home screen events if the main activity has already been created.
        sendHomeEvents()
        // Register a listener to manage fullscreen events.
        registerFullscreenListener()
    }

    /**
     * Each onStart hands out lifecycleScope plus a shared SupervisorJob; onStop cancels only that
     * job's children, so delayed sends stop in the background while the parent job stays usable
     * for the next start, and one failed child does not cancel its siblings.
     */
    private fun addAppForegroundListener(lifecycleOwner: ProcessLifecycleOwner.Companion, onStart: (CoroutineScope) -> Unit, onStop: () -> Unit) {
        val parentJob = SupervisorJob()
        lifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = onStart(lifecycleOwner.get().lifecycleScope + parentJob)
            override fun onStop(owner: LifecycleOwner) {
                parentJob.cancelChildren()
                onStop()
            }
        })
    }

    // Keys look like "adjust_event_art_<seconds>", their values are the event names.
    private fun loadRunningTimeEvents(): List<Pair<Long, String>> {
        val firebase = Firebase.remoteConfig
        return firebase.getKeysByPrefix("adjust_event_art_")
            .mapNotNull { key ->
                val time = key.substring(17).toLongOrNull()
                time?.let {
                    val eventName = firebase.getString(key)
                    Pair(it * 1000, eventName)
                }
            }
            .toList()
    }

    private fun loadFirstHomeEvent(): String? {
        // takeIf turns a blank value into null, which disables the event in sendHomeEvents.
        return Firebase.remoteConfig.getString("adjust_event_home_first").takeIf { it.isNotBlank() }
    }

    private fun loadShowedHomeEvent(): String? {
        return Firebase.remoteConfig.getString("adjust_event_showed_home").takeIf { it.isNotBlank() }
    }

    private fun sendRunningTimeEvent(eventName: String) {
        // Checking then marking the persisted set makes each running-time event fire at most once
        // across all launches.
        if (preferences.isRunningTimeEventUnsent(eventName)) {
            callback(eventName, cpmManager.getCumulativeRevenue())
            preferences.markRunningTimeEventSent(eventName)
        }
    }

    private fun sendHomeEvents() {
        if (mainActivityStarted) {
            // The first home event fires once ever and reports the full cumulative revenue.
            if (preferences.isHomeFirstUnsent()) {
                firstHomeEvent?.let { firstEvent ->
                    callback(firstEvent, cpmManager.getCumulativeRevenue())
                    preferences.markHomeFirstSent()
                }
            }
            showedHomeEvent?.let { showedEvent ->
                val currentRevenue = cpmManager.getCumulativeRevenue()
                // The showed event reports revenue gained since the previous one: cumulative 1.5
                // with 1.2 stored sends 0.3 and stores 1.5; the first time, the stored 0 makes it
                // the full total.
                callback(showedEvent, currentRevenue - preferences.getLastHomeRevenue())
                preferences.setLastHomeRevenue(currentRevenue)
            }
        }
    }

    private fun scheduleDelayedEvents(
        startTime: Date,
        runningTimeEvents: List<Pair<Long, String>>
    ){
        // Adds the interval from construction to config completion before the foreground observer
        // starts measuring.
        preferences.addRunningTime(Date().time - startTime.time)
        // Reset on every onStart; onStop adds the time since then, so only foreground time
        // accumulates.
        var timeOnStart = Date()
        addAppForegroundListener(
            ProcessLifecycleOwner,
            onStart = {
                timeOnStart = Date()
                val totalRunningTime = preferences.getTotalRunningTime()
                for (entry in runningTimeEvents.filter { event -> event.first <= totalRunningTime }) {
                    sendRunningTimeEvent(entry.second)
                }
                for (entry in runningTimeEvents.filter { event -> event.first > totalRunningTime }) {
                    // Remaining wait is threshold minus total: total 200000 with a 300000
                    // threshold waits 100000 ms; if the app stops first the coroutine is cancelled
                    // and the next start recomputes from the larger total.
                    val delay = max(0L, entry.first - totalRunningTime)
                    it.launch {
                        Log.e("adjust_event", "waiting for ${entry.second}, ${entry.first} => $delay")
                        delay(delay)
                        sendRunningTimeEvent(entry.second)
                    }.invokeOnCompletion { es ->
                        Log.e("adjust_event", "${if(es == null)"completed " else "canceled  "}${entry.second}")
                    }
                }
            },
            onStop = {
                preferences.addRunningTime(Date().time - timeOnStart.time)
            })
    }

    // Sends every event whose index is not above the number of fullscreen items shown.
    private fun onFullscreenShown(
        eventList: List<Pair<Int, String>>,
        fullscreenNth: Int
    ) {
        for (entry in eventList) {
            // Indexes are zero-based positions in the comma list, so the event at index 2 fires
            // once the listener reports a count of 2 or more.
            if (fullscreenNth < entry.first) continue
            if(preferences.isFullscreenEventUnsent(entry.second)) {
                callback(entry.second, cpmManager.getCumulativeRevenue())
                preferences.markFullscreenEventSent(entry.second)
            }
        }
    }

    private fun registerFullscreenListener() {
        // Indexes are assigned before blanks are filtered: "a,,b" keeps b at index 2, not 1.
        val eventList = Firebase.remoteConfig.getString("adjust_fullscreen_show_event").split(",").mapIndexed { i, v -> Pair(i, v) }
            .filter { it.second.isNotBlank() }
        // With no configured names no listener is registered at all.
        if(eventList.isNotEmpty()){
            CoreSharedPreferences.addFullscreenItemShowListener { no -> onFullscreenShown(eventList, no) }
        }
    }

    /**
     * All state sits in one private preferences file; every write uses apply, which updates memory
     * at once and writes to disk in the background.
     */
    private class EventPreferences(context: Context) {
        private val pref = context.getSharedPreferences(
            "com.helper.ads.adjust_event_manager",
            Context.MODE_PRIVATE
        )

        /**
         * Read-add-write of the stored total; value is in milliseconds.
         */
        fun addRunningTime(value: Long) = with(pref.edit()){
            putLong("total_running_time", getTotalRunningTime() + value)
            apply()
        }
        fun getTotalRunningTime() = pref.getLong("total_running_time", 0L)

        /**
         * The stored set is copied into a new mutable set before adding, since the instance from
         * getStringSet must not be modified; an already present name causes no write.
         */
        fun markRunningTimeEventSent(eventName: String) = with(pref.getStringSet("sent_running_time_events", emptySet()).orEmpty()) {
            if(!contains(eventName)) {
                val list = toMutableSet()
                list.add(eventName)
                with(pref.edit()) {
                    putStringSet("sent_running_time_events", list)
                    apply()
                }
            }
        }
        fun isRunningTimeEventUnsent(eventName: String) = !pref.getStringSet("sent_running_time_events", emptySet()).orEmpty().contains(eventName)

        /**
         * Same pattern as the running-time set, kept under its own key so names can repeat across
         * the two kinds.
         */
        fun markFullscreenEventSent(eventName: String) = with(pref.getStringSet("sent_fullscreen_show_events", emptySet()).orEmpty()) {
            if(!contains(eventName)) {
                val list = toMutableSet()
                list.add(eventName)
                with(pref.edit()) {
                    putStringSet("sent_fullscreen_show_events", list)
                    apply()
                }
            }
        }
        fun isFullscreenEventUnsent(eventName: String) = !pref.getStringSet("sent_fullscreen_show_events", emptySet()).orEmpty().contains(eventName)


        fun markHomeFirstSent() = with(pref.edit()) {
            putBoolean("sent_home_first", true)
            apply()
        }
        /**
         * Defaults to false, so the first home event counts as unsent until marked.
         */
        fun isHomeFirstUnsent() = !pref.getBoolean("sent_home_first", false)

        /**
         * Defaults to 0, so the first showed home event reports the whole cumulative revenue.
         */
        fun getLastHomeRevenue() = pref.getFloat("last_home_revenue", 0.0f)
        fun setLastHomeRevenue(value: Float) = with(pref.edit()) {
            putFloat("last_home_revenue", value)
            apply()
        }
    }
}
