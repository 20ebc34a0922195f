/*
 * Starts the app's shared services at launch (database, remote config defaults, scheduled
 * notifications, revenue tracking) and builds one overlay that can appear when the app comes back
 * to the foreground. ActivityTracker drives the overlay's life. When the main activity is created,
 * it builds the overlay for it and starts ForegroundObserver on the process lifecycle. Each later
 * activity start hands that activity to the overlay through CurrentActivityBinder. When the main
 * activity is destroyed, it undoes all of this and unregisters itself. As CpmListener, the class
 * also sends each impression's cpm to two revenue sinks.
 */
package com.zalvorix.trip.speedometer

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AdOverlay
import app.core.CpmListener
import app.core.NotificationConfig
import app.core.RemoteConfigHelper
import app.core.RevenueLogger
import app.notification.NotificationController
import app.res.AppDefaults
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.StringRes
import adunit.AdManager
import adjustevent.RevenueTracker
import com.library.baseradar.data.database.AppDatabase
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.atomic.AtomicBoolean

@HiltAndroidApp
class RadarApplication : Hilt_RadarApplication(), CpmListener {


    /**
     * Returns resource ids, not resolved strings.
     */
    override fun getNotificationConfig(): NotificationConfig {
        return NotificationConfig(
            DrawableRes.notif,
            StringRes.default_notify_title,
            StringRes.default_notify_text
        )
    }

    override fun onCurrentActivityChanged(currentActivity: AppCompatActivity) {

    }

    override fun logRevenue(cpm: Double) {
        // Each cpm value goes to both sinks in turn, first the logger and then the tracker.
        RevenueLogger.logRevenue(cpm)
        RevenueTracker.onImpression(cpm, "YOUR_EVENT_TOKEN_1", "YOUR_EVENT_TOKEN_2")
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned first; reading instance before this line runs throws, since it is lateinit.
        instance = this

        AppDatabase.create(applicationContext)

        RemoteConfigHelper.init(
            applicationContext,
            AppDefaults.defaults
        )

        NotificationController.scheduleNotifications(
            applicationContext,
            DrawableRes.img_icon
        )


        RevenueTracker.init(
            application = this@RadarApplication,
            appToken = "YOUR_APP_TOKEN",
            eventToken = null,
            mainActivity = RadarMainActivity::class.java
        )

        val adOverlay = AdOverlay.Builder(
            AdManager("applovin_app_open_id"),
            "applovin_onresume_enabled"
        ).apply {
            setOneShot(true)
            setBackgroundColor(Color.WHITE)
            setAnimationRes(R.anim.core_slide_out_bottom)
            setLayoutRes(LayoutRes.layout_on_resume)
            setOnShown { view -> }
        }.build()

        // All three helpers share this one overlay, so buildOverlay, setActivity, tryShow and
        // reset all act on the same object.
        val observer = ForegroundObserver(overlay = adOverlay)
        val currentActivityBinder = CurrentActivityBinder(overlay = adOverlay)

        registerActivityLifecycleCallbacks(
            ActivityTracker(
                application = this,
                overlay = adOverlay,
                addObserver = observer,
                removeObserver = observer,
                currentActivityBinder = currentActivityBinder,
                overlayReset = adOverlay
            )
        )
    }

    internal class ForegroundObserver(
        private val overlay: AdOverlay
    ) : DefaultLifecycleObserver {

        /**
         * Starts false so the start replayed when the observer is first added does not show the
         * overlay. A background (onStop sets it true) followed by a return (onStart swaps it back
         * to false) calls tryShow exactly once.
         */
        private val wasStopped = AtomicBoolean(false)

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            if (wasStopped.compareAndSet(true, false)) {
                overlay.tryShow()
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            // Only marks the stop; the overlay is shown on the next process start, not here.
            wasStopped.set(true)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }

    /**
     * Implements the Activity-to-Unit function type, so it can be passed or called like a lambda;
     * invoke just forwards to onActivityChanged.
     */
    internal class CurrentActivityBinder(
        private val overlay: AdOverlay
    ) : (Activity) -> Unit {

        fun onActivityChanged(value: Activity) {
            overlay.setActivity(value)
        }

        override fun invoke(p1: Activity) {
            onActivityChanged(value = p1)
        }
    }

    internal class ActivityTracker(
        private val application: Application,
        private val overlay: AdOverlay,
        private val addObserver: ForegroundObserver,
        private val removeObserver: ForegroundObserver,
        private val currentActivityBinder: CurrentActivityBinder,
        private val overlayReset: AdOverlay
    ) : Application.ActivityLifecycleCallbacks {

        /**
         * Gates onActivityStarted: activities started before the main activity is created, or
         * after it is destroyed, are not handed to the overlay.
         */
        private val mainAlive = AtomicBoolean(false)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is RadarMainActivity) {
                mainAlive.set(true)
                overlay.buildOverlay(activity)
                // addObserver and removeObserver are the same instance in RadarApplication, so the
                // removal on destroy takes out exactly this registration.
                ProcessLifecycleOwner.get().lifecycle.addObserver(addObserver)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (mainAlive.get()) {
                // Creation comes before start, so the main activity itself is the first activity
                // passed to the overlay.
                currentActivityBinder.invoke(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is RadarMainActivity) {
                mainAlive.set(false)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(removeObserver)
                overlayReset.reset()
                // After this the tracker receives no further activity events, including those of a
                // later main activity.
                application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: RadarApplication
    }
}
