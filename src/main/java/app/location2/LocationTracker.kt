/*
 * Binds to LocationUpdatesService when fine location permission is granted, and listens for
 * location updates. Every update writes its coordinates to shared preferences. Updates that pass a
 * time throttle are also sent to the repository on an IO coroutine. The companion keeps a single
 * tracker whose constructor binds at once. unbindFromService stops tracking, releases the binding
 * and clears that tracker and the tracking flag.
 */
package app.location2

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.os.IBinder

import repository.AppRepository

import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

import listeners.LocationAware

class LocationTracker(private val context: Context, private var repository: AppRepository) {

    private var service: LocationUpdatesService? = null
    private var connection: ServiceConnection? = null
    private var lastLocation: Location? = null
    /**
     * The threshold is compared in whole seconds, so it acts as one second.
     */
    private val minIntervalMillis = 1000L
    /**
     * This value is only read after a first location has been stored, which always takes the null
     * branch below, so the sentinel never reaches the subtraction.
     */
    private var lastUpdateTime = Long.MIN_VALUE

    init {
        // Binding starts during construction, so obtain both creates the tracker and binds it.
        bindToService()
    }

    fun bindToService() {
        // Without the permission nothing is bound and connection stays null. A later call to
        // bindToService can try again.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                val localBinder = binder as LocationUpdatesService.LocalBinder
                service = localBinder.getService()
                // The flag is set before startTracking runs. If startTracking throws,
                // unbindFromService resets the flag to false.
                isTracking = true
                service?.addListener(object : LocationAware {

                    override fun onLocationChanged(location: Location) {
                        val sendToServer = if (lastLocation == null) {
                            lastLocation = location
                            lastUpdateTime = System.currentTimeMillis()
                            true
                        } else {
                            // The conversion truncates: 1999 ms elapsed gives 1 s, and the update
                            // is sent; 999 ms gives 0 s, and it is dropped.
                            val interval =
                                TimeUnit.SECONDS.convert(System.currentTimeMillis() - lastUpdateTime, TimeUnit.MILLISECONDS)
                            if (interval >= TimeUnit.SECONDS.convert(minIntervalMillis, TimeUnit.MILLISECONDS)) {
                                lastLocation = location
                                lastUpdateTime = System.currentTimeMillis()
                                true
                            } else {
                                false
                            }
                        }

                        // The coordinates are saved for every update, including throttled ones, as
                        // two separate edits.
                        CoreSharedPreferences.pref?.edit()
                            ?.putString("my_last_loc_latitude", location.latitude.toString())
                            ?.apply()
                        CoreSharedPreferences.pref?.edit()
                            ?.putString("my_last_loc_longitude", location.longitude.toString())
                            ?.apply()

                        if (sendToServer) {
                            // Launch a coroutine to handle the location update
                            CoroutineScope(Dispatchers.IO).launch {
                                println("send location")
                                repository.updateLocation(location.latitude, location.longitude)
                            }
                        }
                    }
                })

                try {
                    service?.startTracking()
                } catch (e: Exception) {
                    unbindFromService()
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                unbindFromService()
            }
        }

        val intent = Intent(context, LocationUpdatesService::class.java)
        // The connection is kept so that unbindFromService can release this same binding.
        this.connection = connection
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindFromService() {
        this.service?.stopTracking()
        connection?.let { context.unbindService(it) }
        connection = null
        service = null
        isTracking = false
        // Clearing the instance means the next obtain builds a new tracker, which binds again.
        instance = null
    }

    companion object {
        private var isTracking = false
        private var instance: LocationTracker? = null

        fun obtain(mContext: Context, repository: AppRepository): LocationTracker {
            // The arguments are used only when no instance exists. Later calls return the existing
            // tracker and ignore what they pass.
            if (instance == null) {
                instance = LocationTracker(mContext, repository)
            }
            return instance!!
        }

        fun isTracking(): Boolean {
            return isTracking
        }

        fun setTracking(isTracking: Boolean) {
            // This changes only the flag; binding and service state are left as they are.
            LocationTracker.isTracking = isTracking
        }

        fun initialize(context: Context, repository: AppRepository) {
            obtain(context, repository)
        }
    }

}
