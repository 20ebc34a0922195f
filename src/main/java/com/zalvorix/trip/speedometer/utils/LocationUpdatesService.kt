/*
 * Runs a foreground GPS tracking service that turns each location fix into speed statistics and
 * keeps one history record per run up to date. A bound client gets the instance through
 * LocalBinder and calls startTracking with a repository, a unit and a distance. That call starts
 * the service and its foreground mode, and the first foreground start inserts the record.
 * onStartCommand then registers the GPS listener, whose callbacks update the speed fields, save
 * the record on the main-thread scope and publish the fix through the shared LiveData in the
 * companion. stopForegroundMode removes the notification and the listener and clears the running
 * flag.
 */
package com.zalvorix.trip.speedometer.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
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
import androidx.lifecycle.MutableLiveData

import com.zalvorix.trip.speedometer.MainActivity
import com.zalvorix.trip.speedometer.R
import com.library.baseradar.data.database.AppDatabase

import dagger.hilt.android.AndroidEntryPoint

import app.repository.HistoryRecord
import app.repository.HistoryRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import speed.SpeedFormatter
import tracking.LocationUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class LocationUpdatesService : Hilt_LocationUpdatesService() {
    private val TAG = "LocationUpdatesService"

    /**
     * Minimum time between GPS updates in milliseconds, passed to requestLocationUpdates.
     */
    private val LOCATION_INTERVAL: Long = 2000

    /**
     * Minimum movement in meters between GPS updates, passed to requestLocationUpdates.
     */
    private val LOCATION_DISTANCE = 20f


    /**
     * Obtained lazily in initializeLocationManager; onDestroy removes listeners only when it has
     * been set.
     */
    private var locationManager: LocationManager? = null
    /**
     * Doubles as the started marker: startForegroundMode creates the channel and a history record
     * only while this is null, and onDestroy resets it so the next start begins a new record.
     */
    private var notificationManager: NotificationManager? = null

    private var contentTitle: String? = null
    private var channelName = defaultTitle

    /**
     * Created by startHistoryRecording and then mutated and saved by every accepted fix, so the
     * foreground start must run before the first fix arrives.
     */
    private lateinit var historyData: HistoryRecord


    private var binder: IBinder = LocalBinder()
    private val serviceJob = SupervisorJob()

    /**
     * The Main dispatcher keeps record edits and repository calls on the same thread as the
     * location callbacks; SupervisorJob keeps one failed save from cancelling the others.
     */
    private val serviceScope = CoroutineScope(serviceJob + Dispatchers.Main)


    private lateinit var historyRepository: HistoryRepository

    /**
     * Counts only fixes with nonzero speed; it is the divisor for the integer mean stored in note.
     */
    private var pointCount = 0
    private var maxSpeed = 0
    private var distance: Double = 0.0
    private var totalSpeed = 0
    private lateinit var startDate: Date

    var currentSpeed:Float = 0f
    var averageSpeed:Double = 0.0


    /**
     * "KM" selects the km/h factor; any other value, including empty, selects the mph factor.
     */
    private var unit = ""

    companion object {
        /**
         * Formatted once when the companion is initialized, so it keeps that day's date for the
         * life of the process.
         */
        private val defaultTitle = String.format(
            java.util.Locale.ENGLISH,
            "Radar : %s",
            DateFormat.getDateInstance()
                .format(Date())
        )

        /**
         * Static, so isServiceRunning answers for the whole process, whichever instance a client
         * is bound to.
         */
        private var isRunning = false


        /**
         * Shared by all instances; each accepted fix becomes its value for observers.
         */
        private val locationFlow: MutableLiveData<Location> = MutableLiveData()


        fun getLocationFlow(): MutableLiveData<Location> {
            return locationFlow
        }


        fun isServiceRunning(): Boolean {
            return isRunning
        }
    }


    /**
     * Only index 0 is registered in onStartCommand, while onDestroy removes every entry.
     */
    private var locationListeners = arrayOf(
        SpeedLocationListener(
            LocationManager.GPS_PROVIDER
        )
    )

    /**
     * In-process clients use the returned instance to call startTracking and stopForegroundMode
     * and to read currentSpeed.
     */
    inner class LocalBinder : Binder() {
        val service: LocationUpdatesService
            get() = this@LocationUpdatesService
    }

    private fun startForegroundMode() {
        // Both startTracking and onStartCommand call this, so the null check limits channel
        // creation and record insertion to the first call of a run. Later calls only repost the
        // notification under the same id.
        if (notificationManager == null) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel =
                    NotificationChannel("VERBOSE_NOTIFICATION", channelName, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager!!.createNotificationChannel(mChannel)
            }
            startHistoryRecording()
        }
        val notification: Notification = buildNotification(this)
        startForeground(161234, notification)
        isRunning = true
    }



    fun stopForegroundMode() {
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        onDestroy()
        // Ends the started service once no client is bound; its onDestroy then runs again.
        stopSelf()
    }


    override fun onBind(intent: Intent): IBinder {
        Log.d(TAG, "in onBind()")
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationManager != null) {
            for (i in locationListeners.indices) {
                try {
                    // If neither location permission is held, returns without removing listeners
                    // or clearing isRunning and notificationManager.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    if (locationManager != null) {
                        locationManager!!.removeUpdates(locationListeners[i])
                    }
                    notificationManager = null
                    isRunning = false
                } catch (ex: Exception) {
                    Log.i(TAG, "fail to remove location listener, ignore", ex)
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "Location Service started")
        startForegroundMode()
        initializeLocationManager()
        try {
            // A SecurityException here leaves the listener unregistered, so no fixes arrive for
            // this run.
            if (locationManager != null) {
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    LOCATION_INTERVAL, LOCATION_DISTANCE,
                    locationListeners[0]
                )
            }
        } catch (ex: SecurityException) {
            Log.e(TAG, "fail to request location update, ignore", ex)
        } catch (ex: IllegalArgumentException) {
            Log.e(TAG, "network provider does not exist, " + ex.message)
        }
        // The system does not recreate the service after killing it; tracking resumes only when a
        // client starts it again.
        return START_NOT_STICKY
    }


    private fun buildNotification(context: Context): Notification {
        val notificationIntent = Intent(context, MainActivity::class.java)
        // FLAG_IMMUTABLE is added from API 23, where it exists; FLAG_UPDATE_CURRENT refreshes the
        // extras of a matching existing intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0,
            notificationIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationBuilder =
            NotificationCompat.Builder(context, "VERBOSE_NOTIFICATION")
        notificationBuilder.setContentTitle(contentTitle)
            .setContentText(defaultTitle)
            .setSmallIcon(R.mipmap.ic_launcher_background)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setTicker(contentTitle)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationBuilder.setChannelId("VERBOSE_NOTIFICATION")

        return notificationBuilder.build()
    }



    private fun initializeLocationManager() {
        Log.d(
            TAG,
            "initializeLocationManager - LOCATION_INTERVAL: $LOCATION_INTERVAL LOCATION_DISTANCE: $LOCATION_DISTANCE"
        )
        if (locationManager == null) {
            locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
    }


    private fun startHistoryRecording() {
        // Save the start date and time as strings
        startDate = Date()
        // Date and time use the device locale and are stored in name and phone; a start at 14:05
        // gives "02:05 PM" in an English locale.
        val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        val date = dateFormat.format(startDate)
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val time = timeFormat.format(startDate)

        historyData = HistoryRecord(name = date, phone = time)

        // Insert the initial history entry into the database
        serviceScope.launch {
            val id = historyRepository.insertRecord(historyData)
            historyData.id = id
        }
    }



     /**
      * Supplies the repository, the unit string and the distance used by the average calculation.
      * Nothing in this class updates distance afterward, so every fix uses the value given here.
      */
     fun startTracking(historyRepository: HistoryRepository, unitDistance: String, distance: Double) {
        // Initialize the location manager and request location updates
        Log.d(TAG, "Requesting location updates")
        this.unit = unitDistance
        this.distance = distance

        this.historyRepository = historyRepository
        AppDatabase.create(this).historyDao()

         // startService makes the service started, not only bound, so it outlives unbinding until
         // stopSelf. Its onStartCommand arrives later and finds the foreground mode already set
         // up.
         startService(Intent(applicationContext, LocationUpdatesService::class.java))
        startForegroundMode()



    }

    private inner class SpeedLocationListener(provider: String) : LocationListener {
        private var tag = "MyLocationService"

        override fun onLocationChanged(location: Location) {
            Log.d(tag, "onLocationChanged: $location")
            // Location.getSpeed returns 0 both for a stationary fix and when no speed is reported,
            // so such fixes change no counters and publish nothing.
            if (location.speed == 0f) {
                return
            }
            pointCount++
            // Convert m/s to km/h or mph
            val speed =
                (location.speed * if (unit == "KM") 3.6 else 2.23694).toInt()

            totalSpeed += speed

            if (speed > maxSpeed) {
                maxSpeed = speed
            }


            currentSpeed = SpeedFormatter.getSpeed(location,unit)


            averageSpeed = SpeedFormatter.calculateAverageSpeed(currentSpeed,distance)



            //Save Data Automatically.
            serviceScope.launch {

                // The coroutine runs after this callback returns and reads the counters at that
                // moment; for accepted speeds 45 and 36, note becomes "40" through integer
                // division.
                historyData.email = "${String.format("%.2f", currentSpeed)}${unit}"
                historyData.country = String.format("%.2f", averageSpeed)
                historyData.city = maxSpeed.toString()
                historyData.note = (totalSpeed / pointCount).toString()
                historyData.address = LocationUtils.formatElapsed(startDate)
                historyRepository.saveRecord(historyData)
            }


            // setValue needs the main thread; callbacks arrive on the looper of the thread that
            // requested updates, here the main thread in onStartCommand.
            getLocationFlow().value = location

        }

        override fun onProviderDisabled(provider: String) {
            Log.d(tag, "onProviderDisabled: $provider")
        }

        override fun onProviderEnabled(provider: String) {
            Log.d(tag, "onProviderEnabled: $provider")
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            Log.d(tag, "onStatusChanged: $provider")
        }

        init {
            Log.d(tag, "LocationListener $provider")
        }
    }
}
