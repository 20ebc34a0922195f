/*
 * Runs as a foreground location service that asks for GPS and network updates, filters each fix
 * and passes accepted ones to registered listeners. While a LocationViewModel is set, it also
 * fetches nearby radars and posts proximity alerts. onStartCommand posts the ongoing notification,
 * seeds with the best last-known fix and registers the two ProviderLocationListeners. Each
 * accepted fix goes through handleLocation, which stores it, notifies listeners and may launch a
 * radar-check coroutine on serviceScope. The binder exposes the instance so the bound client can
 * add listeners and set radarRepository. onDestroy removes the updates and cancels the scope.
 */
package com.library.radar.ui.radar.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.RingtoneManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.repository.LocationBatch
import app.viewmodels.LocationViewModel
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.LocationAware

class LocationUpdatesService : Service() {

    private val TAG = "LocationUpdatesService"
    /**
     * SupervisorJob keeps one failed check from cancelling the scope; the scope is cancelled in
     * onDestroy, after which no further checks can start.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set by the bound radar screen; the radar check runs only while it is set.
     */
    var radarRepository: LocationViewModel? = null
        set(value) {
            field = value
            // Clearing the repository also disables the check, so handleLocation stops launching
            // new radar jobs.
            radarCheckEnabled = value != null
        }
    private var radarCheckEnabled = false

    var locationManager: LocationManager? = null
    /**
     * Most recent handled fix, replayed to each newly added listener.
     */
    private var lastLocation: android.location.Location? = null
    /**
     * Adding does not check for duplicates, so a listener added twice is called twice per fix.
     */
    private val listeners = ArrayList<LocationAware>()

    private val binder = LocalBinder()

    private var contentTitle: String? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Seeded from the companion's title, so the low-importance channel is named "Radar : " plus a
     * date.
     */
    private var channelName: String? = notificationTitle

    companion object {
        /**
         * Process-wide flag, set in onStartCommand and cleared in onDestroy.
         */
        private var serviceRunning: Boolean = false

        // Title of the foreground notification, stamped with the service's start date
        private val notificationTitle: String = String.format(
            Locale.ENGLISH,
            "Radar : %s",
            DateFormat.getDateInstance().format(Date())
        )

        fun isServiceRunning(): Boolean {
            return serviceRunning
        }

    }

    inner class LocalBinder : Binder() {
        fun getService(): LocationUpdatesService {
            // Works only for callers in the same process, which receive this instance directly.
            return this@LocationUpdatesService
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    fun addLocationListener(listener: LocationAware) {
        // If we already have a last known location, notify immediately
        lastLocation?.let { location ->
            listener.onLocationChanged(location)
        }
        listeners.add(listener)
    }

    fun removeLocationListener(listener: LocationAware) {
        // Removes the first matching entry only.
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Runs on every startService call, so the foreground notification is re-posted each time;
     * initLocationManager keeps one manager instance.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        serviceRunning = true

        initLocationManager()

        try {
            // Try to get last known position quickly
            val lastGps = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            val lastNet = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            
            // Prefer the one with better accuracy
            val bestLocation = when {
                // A smaller accuracy value is a tighter radius: GPS at 12 m beats network at 40 m,
                // and equal values pick network.
                lastGps != null && lastNet != null -> if (lastGps.accuracy < lastNet.accuracy) lastGps else lastNet
                lastGps != null -> lastGps
                lastNet != null -> lastNet
                else -> null
            }
            
            // The seed fix goes straight to handleLocation, bypassing isValidFix's accuracy and
            // speed checks.
            bestLocation?.let { handleLocation(it) }

            // Setup GPS provider (best accuracy); a device without GPS still gets the network one.
            try {
                // Both providers share minTimeMs and minDistanceM, and each gets its own listener
                // from providerListeners.
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    minTimeMs,
                    minDistanceM,
                    providerListeners[0]
                )
            } catch (ex: IllegalArgumentException) {
                Log.e(TAG, "No GPS provider: ${ex.message}")
            }
            // Setup network provider (fast fix, low precision)
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                minTimeMs,
                minDistanceM,
                providerListeners[1]
            )
        } catch (ex: Exception) {
            // Any failure here leaves the service running in the foreground without location
            // updates.
            Log.e(TAG, "Error starting location updates: ${ex.message}", ex)
        }

        // After being killed, the system may recreate the service and call onStartCommand again
        // with a null intent.
        return START_STICKY
    }

    private fun initLocationManager() {
        if (locationManager == null) {
            locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            locationManager?.let { manager ->
                providerListeners.forEach { providerListener ->
                    manager.removeUpdates(providerListener)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Error removing location updates: ${ex.message}", ex)
        }

        // The job is cancelled before the scope, so no radar check outlives the service.
        radarCheckJob?.cancel()
        serviceScope.cancel()
        serviceRunning = false
    }

    private fun buildForegroundNotification(context: Context): Notification {
        val intent = Intent()
        val pendingIntent =
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )
        // This channel id must match the one created in startForegroundNotification, or nothing is
        // shown on API 26+.
        // A foreground notification needs a small icon, or startForeground fails.
        val notification = NotificationCompat.Builder(context, "VERBOSE_NOTIFICATION")
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentText(contentTitle)
            .setContentTitle(notificationTitle)
            .setOngoing(true)
            .setSilent(true)
            .setContentIntent(pendingIntent)
            .setPriority(-1)
            .setTicker(contentTitle)
            .setDefaults(4)
            .setWhen(System.currentTimeMillis())


        // The builder already carries this channel id; this repeats it on API 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId("VERBOSE_NOTIFICATION")
        }
        return notification.build()
    }

    private fun startForegroundNotification() {
        try {
            if (notificationManager == null) {
                // The manager is cached, so both channels are created only on the first call in
                // this instance.
                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        "VERBOSE_NOTIFICATION",
                        channelName ?: "Location Service",
                        NotificationManager.IMPORTANCE_LOW
                    )
                    notificationChannel.setSound(null, null) // Disable sound
                    notificationChannel.enableVibration(false) // Disable vibration
                    notificationChannel.description = "GPS tracking for radar detection"
                    notificationManager!!.createNotificationChannel(notificationChannel)
                    // The radar alerts post on their own channel, which must exist before the
                    // first alert.
                    notificationManager!!.createNotificationChannel(
                        NotificationChannel(channelId, "Radar warnings", NotificationManager.IMPORTANCE_HIGH)
                    )
                }
            }

            // From API 29 the foreground type is passed explicitly, and it must be one the
            // manifest declares for this service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A fixed id, so repeated calls replace the same ongoing notification.
                startForeground(
                    161234,
                    buildForegroundNotification(this),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else {
                startForeground(161234, buildForegroundNotification(this))
            }
            
            serviceRunning = true
        } catch (e: Exception) {
            Log.e(TAG, "Error starting foreground service: ${e.message}", e)
            // Even if foreground fails, the service should continue running
            // Set serviceRunning to true to maintain tracking
            serviceRunning = true
        }
    }

    /**
     * Minimum movement since the last successful radar check before a new check runs.
     */
    private val recheckDistance = 50f // default re-check distance (meters)
    private var lastRadarCheckLocation: Location? = null // konum tabanlı kontrol için
    private var radarCheckJob: Job? = null // İşlem iptali için
    
    private fun handleLocation(location: android.location.Location) {
        this.lastLocation = location
        // Listeners are called before the radar check is launched.
        listeners.forEach { it.onLocationChanged(location) }

        if (radarCheckEnabled) {
            launchRadarCheck(location)
        }
    }

    private fun launchRadarCheck(location: Location) {
        // A check counts as successful only when it returned a non-empty list, so an empty result
        // leaves this unchanged and the next fix retries.
        val last = lastRadarCheckLocation
        // If we already have a recent successful check and new location isn't far enough, skip
        if (last != null && last.distanceTo(location) < recheckDistance) return

        // Cancel any previous job to avoid duplicate work
        radarCheckJob?.cancel()
        // Only checks that pass the distance gate cancel and replace the running job.
        radarCheckJob = serviceScope.launch(Dispatchers.Default) {
            try {
                // Longitude is passed before latitude here.
                radarRepository?.fetchRadars(location.longitude, location.latitude)

                // Wait a short time for liveData/DB to emit, if needed
                delay(500)
                // get latest value without requiring observe
                val list = radarRepository?.getRadars()?.value ?: emptyList()

                if (list.isEmpty()) {
                    Log.d(TAG, "No radars found nearby")
                    // Returning here leaves lastRadarCheckLocation unset.
                    return@launch
                }

                processNearbyRadars(location, list)

                // mark last track location
                lastRadarCheckLocation = location
            } catch (e: Exception) {
                Log.e(TAG, "Error checking radars in background: ${e.message}", e)
                // Do not overwrite last check location on error
            }
        }
    }

    private val minTimeMs = 1000L
    private val minDistanceM = 3f

    /**
     * Value true means the 1 km alert has fired, false means the 500 m alert has fired, and no
     * entry means neither or reset beyond 1 km.
     */
    private val alertedRadars = mutableMapOf<String, Boolean>()

    /**
     * Must match the high-importance channel created in startForegroundNotification.
     */
    private val channelId = "radar_warning_channel_v2"
    /**
     * Shared by all radar alerts, so each new alert replaces the one before.
     */
    private val notificationId = 2001

    // FILTER: Required accuracy for network packet acceptance
    private val maxAccuracy = 100f

    /**
     * Index 0 is GPS and index 1 is network; onStartCommand and the network listener both rely on
     * this order.
     */
    private val providerListeners = arrayOf(
        ProviderLocationListener(LocationManager.GPS_PROVIDER),
        ProviderLocationListener(LocationManager.NETWORK_PROVIDER)
    )

    private inner class ProviderLocationListener(private val provider: String) : LocationListener {
        private val logTag = "MyLocationService"
        // This provider's own last accepted fix, used for the speed check and, for GPS, by the
        // network listener's preference test.
        private var lastAcceptedLocation: Location? = null

        override fun onLocationChanged(location: Location) {
            if (!isValidFix(location)) {
                return
            }
            // A GPS fix that passes isValidFix is always accepted.
            if (provider == LocationManager.GPS_PROVIDER) {
                handleLocation(location)
                lastAcceptedLocation = location
            } else if (provider == LocationManager.NETWORK_PROVIDER) {
                // The GPS listener's last fix (index 0); this listener only ever keeps network
                // fixes.
                val lastGps = providerListeners[0].lastAcceptedLocation
                // Prefer GPS if it is recent; network only if it's more accurate or GPS stale
                // Stale threshold: 5 seconds
                val recentGpsThresholdMs = 5000L
                // The network fix is dropped only if the last GPS fix is at most 5 s old and the
                // new fix is not both more accurate and under 100 m. Against
                // a 10 m fix that is 2 s old, a network fix at 30 m is dropped and one at 8 m is
                // kept.
                val preferGps =
                    lastGps != null &&
                    (lastGps.provider != LocationManager.NETWORK_PROVIDER) &&
                    (System.currentTimeMillis() - lastGps.time <= recentGpsThresholdMs) &&

                            // Network takes over only if it is more accurate and within maxAccuracy
                            !(location.accuracy < lastGps.accuracy && location.accuracy < maxAccuracy)

                // A rejected network fix does not update lastAcceptedLocation.
                if (preferGps) {
                    return
                }
                handleLocation(location)
                lastAcceptedLocation = location
            }
        }

        override fun onProviderEnabled(p: String) {
        }

        override fun onProviderDisabled(p: String) {
        }

        override fun onStatusChanged(p: String, status: Int, extras: Bundle?) {
        }

        // Rejects fixes with no accuracy or above 200 m (exactly 200 m passes). Mock fixes skip
        // the speed test. A fix whose time is not later than the last one skips the speed test
        // too.
        private fun isValidFix(location: Location): Boolean {
            if (!location.hasAccuracy()) return false
            if (location.accuracy > 200f) {
                return false
            }
            val isProviderMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
            if (isProviderMock) return true
            lastAcceptedLocation?.let { last ->
                val dt = (location.time - last.time) / 1000f
                if (dt > 0) {
                    // Example: a last fix 150 m away and 3 s earlier gives 50 m/s, which is over
                    // 41.67 m/s, so the fix is rejected.
                    val speed = last.distanceTo(location) / dt
                    if (speed > 41.67f) { // >150 km/h
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * Each radar fires at most one alert per zone while in that zone: (500, 1000] m gives the 1 km
     * alert, (50, 500] m gives the 500 m alert, and 50 m or less changes nothing. Beyond 1000 m
     * the entry is cleared. Trace: at 900 m the 1 km alert fires and stores true. At 450 m the 500
     * m alert fires and stores false. Moving back out to 700 m, the stored value is not true, so
     * the 1 km alert fires again.
     */
    private suspend fun processNearbyRadars(currentLocation: Location, list: List<LocationBatch>) {
        withContext(Dispatchers.Default) {
            for (radar in list) {
                // Radars with a missing coordinate are skipped.
                val lng = radar.longitude?.toDouble() ?: continue
                val lat = radar.latitude?.toDouble() ?: continue
                val radarLocation = Location("radar").apply {
                    latitude = lat
                    longitude = lng
                }
                val distance = currentLocation.distanceTo(radarLocation)
                // Radars with identical coordinates share one key and one alert state.
                val radarKey = "${lat}_${lng}"

                when {
                    distance <= 1000f && distance > 500f -> {
                        if (alertedRadars[radarKey] != true) {
                            showRadarNotification(distance, radar.speedLimit, "1km")
                            alertedRadars[radarKey] = true
                        }
                    }

                    distance <= 500f && distance > 50f -> {
                        if (alertedRadars[radarKey] != false) {
                            showRadarNotification(distance, radar.speedLimit, "500m")
                            alertedRadars[radarKey] = false
                        }
                    }

                    distance > 1000f -> {
                        alertedRadars.remove(radarKey)
                    }
                }
            }
        }
    }

    private fun showRadarNotification(distance: Float, speedLimit: Int?, zone: String) {
        // Below 1000 m the distance is truncated to whole metres (742.6 becomes "742 metre");
        // exactly 1000 m shows "1.0 km".
        val distanceText = if (distance < 1000) {
            "${distance.toInt()} metre"
        } else {
            String.format(Locale.getDefault(), "%.1f km", distance / 1000)
        }
        val speedText = speedLimit?.let { " - Hız Limiti: ${it} km/h" } ?: ""

        // The zone strings must match those passed by processNearbyRadars; any other value falls
        // back to the generic title.
        val title = when (zone) {
            "1km" -> "\uD83D\uDEA8 Radar - 1 KM"
            "500m" -> "⚠\uFE0F Radar - 500 M"
            else -> "\uD83D\uDEA8 Radar Uyarısı"
        }
        val textBody = "$distanceText mesafede radar kamerası$speedText"

        try {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // On API 33 and up, disabled notifications make this return with only a warning
            // logged, and alertedRadars still records the alert as sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!nm.areNotificationsEnabled()) {
                    Log.w(TAG, "Notifications are disabled by user!")
                    return
                }
            }

            // On API 26 and up, sound, vibration and priority come from the channel; the builder's
            // own values take effect only on older versions.
            val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentTitle(title)
                .setContentText(textBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(textBody))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(0, 500, 200, 500))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build()

            nm.notify(notificationId, notification)
        } catch (e: Exception) {
            Log.e(TAG, "Error sending background radar notification: ${e.message}", e)
        }
    }
}
