/*
 * Starts the location service in both started and bound form, then hands it the caller's listener
 * and optional view model once the bind connects. The order matters: attachListener does nothing
 * until the bind has succeeded and isBound is set. The service reference only exists after
 * onServiceConnected runs. stopTracking both unbinds and stops the service. The bind alone cannot
 * end it, because the service was also started.
 */
package com.library.radar.ui.radar.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import app.viewmodels.LocationViewModel
import listeners.LocationAware

class LocationServiceConnection(
    private val context: Context,
    private val locationListener: LocationAware,
    private val radarRepository: LocationViewModel? = null
) {

    private var locationService: LocationUpdatesService? = null
    private var isBound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast holds only for the in-process LocalBinder; any other binder throws
            // ClassCastException.
            val binder = service as LocationUpdatesService.LocalBinder
            locationService = binder.getService()
            isBound = true
            locationService?.addLocationListener(locationListener)
            // Setting a non-null repository is what switches on the service's radar check.
            locationService?.radarRepository = radarRepository
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // Only the reference is cleared; isBound stays true, so a later stopTracking still
            // unbinds.
            locationService = null
        }
    }

    companion object

    fun startTracking() {
        if (!isBound) {
            val intent = Intent(context, LocationUpdatesService::class.java).apply {
                putExtra("min_time", 1000L)
                putExtra("min_distance", 3f)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            // A failed bind leaves isBound false, so a later startTracking starts and binds again.
            isBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    fun stopTracking() {
        if (isBound) {
            locationService?.removeLocationListener(locationListener)
            locationService?.radarRepository = null
            // Listener and repository are detached first, while the service reference is still
            // valid.
            context.unbindService(serviceConnection)
            // Started as well as bound, the service runs on until it is stopped.
            context.stopService(Intent(context, LocationUpdatesService::class.java))
            isBound = false
            locationService = null
        }
    }

    fun attachListener() {
        // Attach current listener to the already bound service
        if (isBound) {
            locationService?.addLocationListener(locationListener)
        }
    }

    fun detachListener() {
        // Just detach the listener (do not stop/unbind the service)
        locationService?.removeLocationListener(locationListener)
    }


}
