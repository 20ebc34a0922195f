/*
 * Obtains a location for a subclass by asking for fine location permission, binding
 * LocationUpdatesService once it is granted and forwarding its fixes, and calling an IP lookup
 * when the normal request is denied. Every outcome reaches the subclass through
 * onLocationPermissionResult as a LocationResult. When the system will not show the permission
 * dialog, forceRequestLocationPermission opens app settings, and a main-thread Handler checks
 * every 250 ms until the view is resumed before asking again. onDestroy removes the listener,
 * stops tracking, unbinds and cancels any pending check.
 */
package com.library.foregroundlocationservice

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.hasFineLocationPermission
import com.example.offlinemap.base.BaseFragment
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService
import listeners.LocationAware as LocationCallback
import kotlinx.coroutines.launch
import locationresult.Found
import locationresult.LocationResult
import locationresult.NoLocation
import locationresult.NotPermitted
import location.LocationApiClient
import permissions.PermissionHelper

/**
 * Subclasses supply the view binding factory and may override autoAsk and locateOnce to change
 * when permission is asked and how long tracking runs.
 */
abstract class BaseLocationFragment<VB : ViewBinding>(inflateFactory: (LayoutInflater) -> VB) :
    BaseFragment<VB>(inflateFactory), LocationCallback {
    /**
     * Set only while the service is connected; the null-safe calls make every use a no-op while
     * unbound.
     */
    private var mService: LocationUpdatesService? = null
    /**
     * Records a successful bindService so onDestroy unbinds only when a binding exists;
     * onServiceDisconnected leaves it true because the binding itself stays registered.
     */
    private var mBound = false

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocationUpdatesService.LocalBinder
            mService = binder.getService()
            // As soon as the service connects, this fragment starts receiving fixes through
            // onLocationChanged.
            mService?.addListener(this@BaseLocationFragment)
            mService?.startTracking()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mService = null
        }
    }

    private fun initService() {
        if (!checkIfFragmentAttached()) {
            return
        }
        // OR-ing keeps mBound true if an earlier bind succeeded: an earlier true and a failed
        // second bind (false) still give true, so onDestroy still unbinds.
        mBound = requireContext().bindService(
            Intent(requireContext(), LocationUpdatesService::class.java),
            mServiceConnection, Context.BIND_AUTO_CREATE
        ) || mBound
    }

    private val handler = Handler(Looper.getMainLooper())

    private fun removeHandlerCallback() {
        handler.removeCallbacks(locationRunnable)
    }

    private fun requestOnSettings() {
        // The check is queued before leaving for settings, so it is already waiting when the user
        // comes back.
        runHandler()
        PermissionHelper.openAppSettings(requireActivity())
        Toast.makeText(
            requireContext(),
            R.string.foreground_location_service_allow_location_text, Toast.LENGTH_SHORT
        ).show()
    }

    private fun runHandler() {
        handler.postDelayed(locationRunnable, 250)
    }

    /**
     * Polls until the view is resumed again (e.g. after returning from the app settings)
     * and then requests location permission if it has been granted meanwhile.
     */
    private val locationRunnable = Runnable {
        val permissionState = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Any state other than RESUMED, including the paused state while settings is in front,
        // posts the check again 250 ms later.
        when (viewLifecycleOwner.lifecycle.currentState) {
            Lifecycle.State.RESUMED -> {
                removeHandlerCallback()
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission()
                }
            }

            else -> {
                runHandler()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (autoAsk()) {
            requestLocationPermission()
        }
    }

    /**
     * Launchers are registered in property initializers because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission granted, you can perform location-related tasks here
                onLocationPermissionResult(LocationResult.Permission.Granted)
                // Granted is reported before the service is bound, so subclasses see it ahead of
                // the first Located fix.
                initService()
            } else {
                lookForIpLocation()
            }
        }


    fun Fragment.checkIfFragmentAttached(): Boolean {
        return isAdded && context != null
    }

    fun requestLocationPermission() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun forceRequestLocationPermission() {
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial; in either case this path goes to app settings instead of the dialog.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestOnSettings()
        } else {
            forceLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    abstract fun onLocationPermissionResult(result: LocationResult)

    open fun autoAsk() = true
    open fun locateOnce() = false
    fun lookForIpLocation() {
        // Runs in the view lifecycle scope, so the lookup is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext()
            if (!context.hasFineLocationPermission()) {
                onLocationPermissionResult(NotPermitted)
                return@launch
            }
            // Success with a null value and failure both become NoLocation, but only failure shows
            // a toast.
            val result = LocationApiClient.fetchIpLocation()
            result.onSuccess {
                if (it == null) {
                    onLocationPermissionResult(NoLocation)
                    return@onSuccess
                }
                onLocationPermissionResult(Found(it))
            }.onFailure {
                onLocationPermissionResult(NoLocation)
                Toast.makeText(
                    requireContext(),
                    R.string.foreground_location_service_no_location, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Unlike the normal launcher, a denial here does nothing, and the service is bound before
     * Granted is reported.
     */
    private val forceLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission granted, you can perform location-related tasks here
                initService()
                onLocationPermissionResult(LocationResult.Permission.Granted)
            }
        }

    override fun onDestroy() {
        mService?.removeListener(this)
        mService?.stopTracking()
        // Unbinding only after a successful bind avoids the IllegalArgumentException that
        // unbindService throws for a connection that is not registered.
        if (mBound) {
            requireContext().unbindService(mServiceConnection)
            mBound = false
        }
        mService = null
        // Removing the pending check keeps locationRunnable from running after destruction, when
        // requireContext and viewLifecycleOwner would throw.
        removeHandlerCallback()
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        // With locateOnce, the first fix removes the listener and stops tracking, yet that fix is
        // still delivered below.
        if (locateOnce()) {
            mService?.removeListener(this)
            mService?.stopTracking()
        }
        println(
            "onLocationChanged ${location.latitude} ${location.longitude} ${location.provider}"
        )
        onLocationPermissionResult(
            LocationResult.Permission.Located(location)
        )
    }
}
