/*
 * Runs location tracking as a foreground service. startTracking or onStartCommand posts the
 * ongoing notification, then onStartCommand fetches LocationManager and registers one
 * ProviderLocationListener per provider. Every fix those listeners receive goes through
 * notifyListeners to the LocationAware objects that bound clients added. The listeners list, the
 * cached managers and the static isRunning flag are shared by these paths, and stopTracking undoes
 * them: it empties the list, drops the notification, unregisters the provider listeners and stops
 * the service.
 */
package com.pelnerix.foregroundlocationservice.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import listeners.LocationAware
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * A foreground service that asks both GPS and network providers for fixes and forwards each one to
 * the registered LocationAware objects. Bound clients reach it through LocalBinder.
 */
class LocationUpdatesService : Service() {
    private val logTag =  LocationUpdatesService::class.java.simpleName
    private var notificationManager: NotificationManager? = null
    /**
     * The same LocalBinder is returned to every client; it hands out the service object directly,
     * so it only works for clients in the same process.
     */
    val binder: IBinder =
        LocalBinder()
    /**
     * Clients fed by notifyListeners; an ArrayList accepts duplicates, so a listener added twice
     * gets each fix twice.
     */
    private val listeners = ArrayList<LocationAware>()
    private var locationManager: LocationManager? = null
    private var notificationText: String? = null
    /**
     * Copied once from the companion title, so the channel name keeps the date taken when the
     * class was loaded.
     */
    private var channelName =  notificationTitle
    /**
     * Minimum time between updates in milliseconds for requestLocationUpdates: 2000 asks for about
     * one fix every 2 seconds per provider.
     */
    private val locationInterval = 2000L
    private val locationDistance = 20f

    /**
     * Returned from onBind so a bound client can call getService and then addListener,
     * startTracking or stopTracking on it.
     */
    inner class LocalBinder : Binder() {
        fun getService() : LocationUpdatesService {
            return this@LocationUpdatesService
        }
    }

    /**
     * Index 0 is registered for GPS and index 1 for network in onStartCommand, and onDestroy
     * removes both by index, so this order must stay in step with those calls.
     */
    private val locationListeners = arrayOf(
        ProviderLocationListener(LocationManager.GPS_PROVIDER),
        ProviderLocationListener(LocationManager.NETWORK_PROVIDER)
    )

    /**
     * Only logs provider state changes; each fix goes straight to notifyListeners, so GPS and
     * network fixes reach clients interleaved, with no filtering or merging.
     */
    inner class ProviderLocationListener(provider: String) :
        LocationListener {
        val tag = "MyLocationService"

        init {
            Log.d(tag, "LocationListener $provider")
        }

        override fun onLocationChanged(location: Location) {
            Log.d(tag, "onLocationChanged: $location")
            notifyListeners(location)
        }

        override fun onProviderDisabled(provider: String) {
            Log.d(tag, "onProviderDisabled: $provider")
        }

        override fun onProviderEnabled(provider: String) {
            Log.d(tag, "onProviderEnabled: $provider")
        }

        override fun onStatusChanged(
            provider: String,
            status: Int,
            extras: Bundle?
        ) {
            Log.d(tag, "onStatusChanged: $provider")
        }
    }

    /**
     * Builds the ongoing, silent notification that keeps the service in the foreground, using the
     * current notificationText and the companion title.
     */
    private fun buildNotification(context: Context) : Notification {
        val activityIntent = Intent()
        // FLAG_IMMUTABLE only exists from API 23, which is why older releases get
        // FLAG_UPDATE_CURRENT alone.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context,
                    0,
                    activityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    activityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        // The channel id must match the channel created in startForegroundNotification.
        // A foreground notification needs a small icon, or startForeground fails.
        val builder = NotificationCompat.Builder(context, "VERBOSE_NOTIFICATION")
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentText(notificationText)
            .setContentTitle(notificationTitle)
            .setOngoing(true)
            .setSilent(true)
            .setContentIntent(pendingIntent)
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setTicker(notificationText)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("VERBOSE_NOTIFICATION")
        }
        return builder.build()
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ) : Int {
        Log.d(logTag, "Location Service started")

        // Entered foreground before the update requests; startTracking already did this, and
        // repeating it only reposts the notification under the same id.
        startForegroundNotification()

        initializeLocationManager()
        // A device without GPS still gets the network request.
        try {
            try {
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    locationInterval,
                    locationDistance,
                    locationListeners[0]
                )
            } catch (ex: IllegalArgumentException) {
                Log.e(logTag, "gps provider does not exist, " + ex.message)
            }
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                locationInterval,
                locationDistance,
                locationListeners[1]
            )
        } catch (ex: SecurityException) {
            // A SecurityException from the GPS request also skips the network request, since both
            // sit in this outer try.
            Log.e(logTag, "fail to request location update, ignore", ex)
        } catch (ex: IllegalArgumentException) {
            Log.e(logTag, "network provider does not exist, " + ex.message)
        }

        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return Service.START_NOT_STICKY
    }

    private fun initializeLocationManager() {
        Log.d(logTag, "initializeLocationManager - LOCATION_INTERVAL: $locationInterval LOCATION_DISTANCE: $locationDistance")
        if (locationManager == null) {
            locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
    }

    override fun onBind(intent: Intent) : IBinder {
        Log.d(logTag, "in onBind()")
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationManager != null) {
            for (i in locationListeners.indices) {
                try {
                    // Checked on every pass; if neither fine nor coarse location is granted, the
                    // method returns at once and no listener is removed.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    locationManager?.removeUpdates(locationListeners[i])
                    // Clearing the manager makes the next startForegroundNotification fetch it
                    // again and recreate the channel.
                    notificationManager = null
                    isRunning = false
                } catch (ex: Exception) {
                    Log.i(logTag, "fail to remove location listener, ignore", ex)
                }
            }
        }
    }

    fun stopTracking() {
        // Emptied first so clients stop receiving fixes even before the provider listeners are
        // removed.
        listeners.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        Log.d(logTag, "Service Stopped")
        // Called directly to unregister both provider listeners now, not only when the system
        // destroys the service.
        onDestroy()
        // Ends the started service once no client is bound; its onDestroy then runs again.
        stopSelf()
    }

    fun addListener(listener: LocationAware) {
        listeners.add(listener)
    }

    fun removeListener(listener: LocationAware) {
        listeners.remove(listener)
    }

    /**
     * Posts the notification, then starts the service so it runs as a started service and
     * onStartCommand registers the provider listeners.
     */
    fun startTracking() {
        startForegroundNotification()
        val intent = Intent(applicationContext, LocationUpdatesService::class.java)
        startService(intent)}

    companion object {
    /**
     * Formatted once when the class loads: the default-locale date is inserted into a fixed
     * pattern with Locale.ENGLISH, so the title does not change during the process.
     */
    val notificationTitle: String = String.format(
            Locale.ENGLISH,
            "Radar : %s",
            DateFormat.getDateInstance().format(Date())
        )

        var isRunning: Boolean = false
        @JvmName("isServiceRunning")
        fun isServiceRunning() = isRunning
    }

    /**
     * Runs on the looper thread that delivered the provider callback, the main thread for requests
     * made in onStartCommand; a listener must not add or remove listeners inside
     * onLocationChanged, since this loop walks the live list.
     */
    private fun notifyListeners(location: Location) {
        for (listener in listeners) {
            listener.onLocationChanged(location)
        }
    }

    /**
     * Creates the notification channel only when the manager is not yet cached, then on every call
     * posts the notification and marks the service running.
     */
    fun startForegroundNotification () {
        if (notificationManager == null) {
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "VERBOSE_NOTIFICATION",
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager!!.createNotificationChannel(channel)
            }
        }
        // Reusing one id means each call replaces the notification already shown instead of adding
        // another.
        startForeground( 161234, buildNotification(this))
        isRunning = true
    }

}
