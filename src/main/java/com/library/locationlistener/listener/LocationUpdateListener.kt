/*
 * Delivers locations to a LocationCallback, either once from a network request or continuously
 * from the system LocationManager, depending on how a location-permission request ends.
 * createLocationPermissionRequest registers a permission listener built by
 * configurePermissionListener, which may start a network fetch before the user answers and keeps
 * that Job in a shared reference. On the result, onPermissionResult either cancels that fetch and
 * attaches lifecycle-bound provider updates, or, on denial, starts a network fetch if none was
 * launched. The caller's configure block becomes a second listener that is told the result after
 * this handling.
 */
package com.library.locationlistener.listener

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

import androidx.core.location.LocationListenerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.core.NetworkUtils
import app.core.isFragmentAttached
import app.location.LocationCallback
import app.location.PermissionTiming

import location.LocationApiClient as LocationApi

import permission.AppPermission
import permission.PermissionHandler as Permission
import permission.PermissionObserver as PermissionListener
import permission.PermissionResult as PermissionState
import permission.createFragmentListener as addPermissionListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetching the location with the network
 */
suspend fun getLocation(context: Context, listener: LocationCallback) =
    context.fetchNetworkLocation(listener)

/**
 * Fetching the location with the api
 */
suspend fun Context.fetchNetworkLocation(listener: LocationCallback) {
    // Without connectivity, the callback gets a null location and an IllegalStateException, and no
    // request is attempted.
    if (!NetworkUtils.isNetworkAvailable(this)){
        listener.complete(location = null , error = IllegalStateException("No Internet"))
        return
    }
    // A successful result holding null is reported as an IllegalStateException rather than as a
    // location.
    LocationApi.fetchIpLocation().onSuccess {
        it?.let {
            listener.complete(location = it , error = null)
        }?: listener.complete(location = null , error = IllegalStateException("Api not usable"))

    }.onFailure {
        listener.complete(location = null , error = it)
    }
}

/**
 * The creation request of the permission
 */
fun Fragment.createLocationPermissionRequest(
    listener: LocationCallback,
    useNetwork: PermissionTiming,
    configure: (PermissionListener.Builder.() -> Unit)?
) : PermissionListener.Listener{
    return addPermissionListener {
        configurePermissionListener(
            useNetwork, this@createLocationPermissionRequest , configure , listener
        )
    }
}
/**
 * MissingPermission is suppressed because, in this file, the function is only called from the
 * Granted branch of onPermissionResult.
 */
@SuppressLint("MissingPermission")
fun setLocationUpdateListener(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    listener: LocationCallback
) {
    // Registers both providers when the owner is created and removes them and itself when it is
    // destroyed, so updates follow the owner's lifecycle.
    val lifecycleObserver = object : DefaultLifecycleObserver {
        private var _locationManager: LocationManager? = null
        // Resolved lazily from the captured context and cached, so onCreate and onDestroy use the
        // same manager.
        fun locationManager(): LocationManager {
            if (_locationManager == null) {
                _locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }
            return _locationManager!!
        }

        // Becomes true on the first GPS fix, after which network fixes are dropped and never
        // override GPS.
        private var hasGps = false

        private val locationListener by lazy {
            LocationListenerCompat { location ->
                when (location.provider) {
                    LocationManager.GPS_PROVIDER -> {
                        hasGps = true
                        // Fixes that arrive while the owner is below RESUMED are discarded, not
                        // queued.
                        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            listener.onLocationChanged(location)
                        }
                    }

                    else -> {
                        // Network fixes are only forwarded until a GPS fix has arrived
                        if (!hasGps && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            listener.onLocationChanged(location)
                        }
                    }
                }
            }
        }

        // A zero interval and zero distance request every fix the providers produce. Both
        // providers share one listener, which tells them apart by provider name.
        override fun onCreate(owner: LifecycleOwner) {
            //Ask for location updates from the network provider
            locationManager().requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0L,
                0f,
                locationListener,
            )
            //Ask for location updates from the gps provider
            locationManager().requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0L,
                0f,
                locationListener,
            )
        }
        override fun onDestroy(owner: LifecycleOwner) {
            // Setting the flag stops any network fix delivered before removal from reaching the
            // callback.
            hasGps = true
            locationManager().removeUpdates(locationListener)
            // Unregisters itself so the lifecycle no longer holds the observer after destruction.
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    (lifecycleOwner).lifecycle.addObserver(lifecycleObserver)
}

/**
 * CONFIG THE PERMISSION FOR LOCATION
 */
private fun PermissionListener.Builder.configurePermissionListener(
    useNetwork: PermissionTiming,
    fragment: Fragment,
    configure: (PermissionListener.Builder.() -> Unit)?,
    listener: LocationCallback
) {
    forPermission(AppPermission.LocationPermission())
    // Mutable holder shared with onPermissionResult: it records a pre-permission fetch, so a grant
    // can cancel it and a denial does not start a second one.
    val job = Ref.ObjectRef<Job?>()
    if (useNetwork == PermissionTiming.PRE_PERMISSION) {
        // Bound to the view lifecycle, so the fetch is cancelled if the view is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.context?.let {
                if (!isFragmentAttached(fragment)) return@launch
                getLocation(it,listener)
            }
        }.also { job.element = it }
    }
    // The caller's configure block builds a separate listener. It is null when no block was
    // passed.
    val callback = configure?.let {
        PermissionListener.Builder().apply {
            it(this)
        }.build()
    }
    onResult { permission , state->
        onPermissionResult(job, fragment,listener, useNetwork, callback, permission, state)
    }
}

/**
 * The result invocation of the permission
 */
private fun onPermissionResult(
    job: Ref.ObjectRef<Job?>,
    fragment: Fragment,
    listener: LocationCallback,
    useNetwork: PermissionTiming,
    callback: PermissionListener?,
    permission: Permission,
    state: PermissionState
) {
    when (state) {
        // Granted is matched by equality with its singleton and Denied by type. Any other state
        // only reaches the forwarding at the end.
        PermissionState.Granted.INSTANCE -> {
            // Stops a pending network fetch so it does not report alongside the live updates.
            job.element?.cancel()
            fragment.context?.let {
                if (!isFragmentAttached(fragment)) return@let
                setLocationUpdateListener(it,fragment.viewLifecycleOwner, listener)
            }
        }

        is PermissionState.Denied -> {
            val context = fragment.context
            // Example: with PRE_PERMISSION, a fetch was already launched, so the job is set and
            // nothing new starts. With any timing other than NONE or PRE_PERMISSION, the job is
            // still null and the network fetch runs now. With NONE, nothing is fetched.
            if (useNetwork != PermissionTiming.NONE && job.element == null) {
                context?.let {
                    if (!isFragmentAttached(fragment)) return@let
                    job.element = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        getLocation(it,listener)
                    }
                }
            }
        }
    }
    // Forwarded for every state after the built-in handling, but only when the caller supplied a
    // configure block.
    callback?.onResult(permission,state)
}
