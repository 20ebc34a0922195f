/*
 * Obtains a location for a fragment from two sources: an IP lookup over the network, and platform
 * updates after location permission is granted. createPermissionLauncher builds a listener that
 * asks for location permission. Depending on the timing, the IP lookup starts before the answer,
 * starts after a denial, or does not run. A shared Ref holds the lookup job, so a grant can cancel
 * it and a denial does not start a second lookup. After a grant, network and GPS fixes go to the
 * callback while the view is RESUMED, and GPS fixes replace network fixes once one arrives.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationListenerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import location.LocationApiClient
import app.core.NetworkUtils
import app.core.isFragmentAttached
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import permission.AppPermission
import permission.PermissionHandler
import permission.PermissionObserver
import permission.PermissionResult
import permission.createFragmentListener

suspend fun fetchLocation(context: Context, callback: LocationCallback) {
    fetchLocationImpl(context, callback)
}

/**
 * Reports through callback.complete: an error when there is no network, the location on success,
 * an error when the result is null, or the failure's exception.
 */
private suspend fun fetchLocationImpl(context: Context, callback: LocationCallback) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        callback.complete(null, IllegalStateException("No Internet"))
        return
    }
    LocationApiClient.fetchIpLocation()
        .onSuccess { it?.let { callback.complete(it, null) } ?: callback.complete(null, IllegalStateException("Api not usable")) }
        .onFailure { callback.complete(null, it) }
}

internal fun Fragment.createPermissionLauncher(
    listener: LocationCallback,
    useNetwork: PermissionTiming,
    onResult: ((PermissionObserver.Builder.() -> Unit))? = null,
): PermissionObserver.Listener = createFragmentListener {
    // The labelled this is the fragment, and builder = this is the PermissionObserver.Builder
    // receiver.
    configurePermissions(useNetwork, this@createPermissionLauncher, onResult, listener, builder = this)
}

private fun configurePermissions(
    timing: PermissionTiming,
    fragment: Fragment,
    onResult: (PermissionObserver.Builder.() -> Unit)?,
    callback: LocationCallback,
    builder: PermissionObserver.Builder,
) = builder.apply {
    forPermission(AppPermission.LocationPermission())
    // Shared with the permission callback, which may replace or cancel it.
    val job = Ref.ObjectRef<Job?>()
    if (timing == PermissionTiming.PRE_PERMISSION) {
        // With PRE_PERMISSION, the lookup runs alongside the permission prompt, and the view
        // lifecycle scope cancels it if the view is destroyed.
        job.element = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val context = fragment.context ?: return@launch
            if (!isFragmentAttached(fragment)) return@launch
            fetchLocation(context, callback)
        }
    }
    // The caller's configuration builds a separate observer, which receives each result after the
    // handling below.
    val observer = onResult?.let {
        PermissionObserver.Builder().also(it).build()
    }

    onResult { permission, result ->
        onPermissionResult(
            job = job,
            fragment = fragment,
            callback = callback,
            timing = timing,
            observer = observer,
            permission = permission,
            result = result,
        )
    }
}

private fun onPermissionResult(
    job: Ref.ObjectRef<Job?>,
    fragment: Fragment,
    callback: LocationCallback,
    timing: PermissionTiming,
    observer: PermissionObserver?,
    permission: PermissionHandler,
    result: PermissionResult,
) {
    when (result) {
        PermissionResult.Granted.INSTANCE -> {
            // A grant stops any running IP lookup so platform updates take over; the job stays in
            // the Ref.
            job.element?.cancel()
            fragment.context?.let { context ->
                if (!isFragmentAttached(fragment)) {
                    return@let
                }
                startLocationUpdates(
                    context = context,
                    lifecycleOwner = fragment.viewLifecycleOwner,
                    callback = callback,
                )
            }
        }

        is PermissionResult.Denied -> {
            // The IP lookup runs after a denial only when the timing is not NONE and no job is
            // stored yet. For PRE_PERMISSION, the job set before the prompt blocks a second
            // lookup.
            if (timing != PermissionTiming.NONE && job.element == null) {
                fragment.context?.let { context ->
                    if (!isFragmentAttached(fragment)) {
                        return@let
                    }
                    job.element = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fetchLocation(context, callback)
                    }
                }
            }
        }
    }
    // The caller's observer is notified whichever branch ran.
    observer?.onResult(permission, result)
}

private fun startLocationUpdates(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    callback: LocationCallback,
) {
    // An observer added after the view lifecycle is created still receives onCreate, because the
    // lifecycle replays the events it missed.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

        private val locationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
        private val listener by lazy { LocationListener() }

        // Once a GPS fix has arrived, network fixes are no longer forwarded.
        private var gpsActive = false

        override fun onCreate(owner: LifecycleOwner) {
            // Zero minimum time and distance ask for every fix, and both providers share one
            // listener.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0F, listener)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0F, listener)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // After this, a late network fix is not forwarded, and the observer removes itself so
            // it is not kept after the view is gone.
            gpsActive = true
            locationManager.removeUpdates(listener)
            lifecycleOwner.lifecycle.removeObserver(this)
        }

        private inner class LocationListener : LocationListenerCompat {
            override fun onLocationChanged(location: Location) {
                // A GPS fix is forwarded and sets gpsActive; fixes from other providers are
                // forwarded only until the first GPS fix. In both cases a fix is dropped unless
                // the view is RESUMED.
                when (location.provider) {
                    LocationManager.GPS_PROVIDER -> {
                        gpsActive = true
                        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            callback.onLocationChanged(location)
                        }
                    }

                    else -> if (!gpsActive && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        callback.onLocationChanged(location)
                    }
                }
            }
        }
    })
}
