/*
 * Base fragment that links a HUD screen to a bound location service and to radar lookups. On
 * resume it checks that a GPS or network provider is on, then runs a chain of permission requests
 * that ends in binding LocationUpdatesService. Once connected, the fragment registers itself as
 * the service's listener and starts tracking. Each moving fix is stored and passed to
 * LocationViewModel, and the radar LiveData results come back through observeViewModels to the
 * abstract hooks that subclasses implement. observeViewModels uses viewLifecycleOwner, so it can
 * only be called once the view exists, and the binding is released in onDestroyView.
 */
package location.hud

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.IBinder
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.repository.LocationBatch
import radar.data.RadarModel
import app.viewmodels.HudViewModel
import app.viewmodels.LocationViewModel
import app.viewmodels.SettingsViewModel
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService
import listeners.LocationAware
import location.dialogs.LocationDialogs
import permission.createForFragment
import permission.AppPermission
import permission.PermissionManager
import permission.PermissionResult
import tracking.ConnectivityLiveData
import tracking.LocationUtils

abstract class LocationHudFragment : BaseHiltFragment(),
    LocationAware {

    /**
     * Set in onServiceConnected and cleared on disconnect or in onDestroyView, so it stays null
     * until binding completes.
     */
    var locationService: LocationUpdatesService? = null
    /**
     * Becomes true before bindService is called, so a second Granted result cannot bind twice;
     * onDestroyView uses it to decide whether to unbind.
     */
    var serviceBound = false
    /**
     * Holds the latest fix with nonzero speed; it is uninitialized until the first such fix
     * arrives.
     */
    protected lateinit var tempLocation: Location

    private val permissionRequestedKey = "hud_permission_requested"

    val locationViewModel: LocationViewModel by activityViewModels()
    val hudViewModel: HudViewModel by activityViewModels()
    val settingsViewModel: SettingsViewModel by viewModels()
    var speedUnit: String = "KMPH"
    private val permissionHelper: PermissionManager = createForFragment()

    abstract fun refreshUi()

    abstract fun applyLocationResult(result: Int?)

    abstract fun onNextRadars(results: List<RadarModel>?)

    abstract fun setTracking(enabled: Boolean)
    /**
     * Runs on each getRadars emission. Results that arrive before any moving fix has been stored
     * are dropped, because describeRadars needs the location.
     */
    private fun sendLocationUpdate(results: List<LocationBatch>) {
        if (::tempLocation.isInitialized) {
            // Reads the first batch; with no radar near, the list is empty and no limit is shown.
            applyLocationResult(results.firstOrNull()?.speedLimit)

            // When the device is offline, only the speed limit is applied and no radar
            // descriptions are requested.
            if (LocationUtils.run { requireContext().isNetworkAvailable() }) {
                locationViewModel.describeRadars(
                    requireContext(), tempLocation, results, speedUnit
                )
            }

        }
    }

    private fun showNextRadars(results: List<RadarModel>) {
        onNextRadars(results)
    }

    private fun onServiceStateChanged(enabled: Boolean) {
        if (!enabled) {
            locationService?.stopTracking()
        }
    }

    /**
     * GPS turning on starts the permission and bind path and passes false to setTracking; GPS
     * turning off passes true.
     */
    private fun onGpsToggled(enabled: Boolean) {
        if (enabled) {
            checkPermissions()
            setTracking(false)
        } else {
            setTracking(true)
        }
    }

    /**
     * Mirrors onGpsToggled: losing connectivity passes true and regaining it passes false.
     */
    private fun onNetworkToggled(enabled: Boolean) {
        if (!enabled) {
            setTracking(true)
        } else {
            setTracking(false)
        }
    }

    fun checkPermissions() {
        permissionHelper.runWith {
            // If create returns null, no request is made and onPermissionResult never runs, so the
            // service is not bound.
            AppPermission.create(AppPermission.LocationPermission::class)?.let { handler ->
                // launchForFragment is private to PermissionManager; the request form checks first
                // and asks only when the permission is missing.
                this@LocationHudFragment.requestFromFragment(handler, false) { result -> onPermissionResult(result) }
            }
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; a denial falls back to the request
     * flow in requestPermissions. The service is bound once while the view lives and unbound in
     * onDestroyView.
     */
    private fun onPermissionResult(result: PermissionResult) {
        if (result is PermissionResult.Granted && !serviceBound) {
            serviceBound = true
            requireContext().bindService(
                Intent(requireContext(), LocationUpdatesService::class.java),
                serviceConnection, Context.BIND_AUTO_CREATE
            )
        }
        if (result is PermissionResult.Denied) {
            requestPermissions()
        }
    }

    override fun onDestroyView() {
        // Unbinding is keyed on serviceBound and not on locationService, because
        // onServiceDisconnected clears only the service reference and the binding still has to be
        // released.
        if (serviceBound) {
            requireContext().unbindService(serviceConnection)
            serviceBound = false
            locationService = null
        }
        super.onDestroyView()
    }

    /**
     * Call this only after the view is created. Every observer is tied to viewLifecycleOwner and
     * is removed when the view is destroyed.
     */
    fun observeViewModels() {
        locationViewModel.getRadars().observe(viewLifecycleOwner) { sendLocationUpdate(it) }
        locationViewModel.allBatches.observe(viewLifecycleOwner) { showNextRadars(it) }
        hudViewModel.serviceState.observe(viewLifecycleOwner) { onServiceStateChanged(it) }
        hudViewModel.gpsState.observe(viewLifecycleOwner) { onGpsToggled(it) }
        ConnectivityLiveData(requireContext()).observe(viewLifecycleOwner) { onNetworkToggled(it) }
    }

    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as LocationUpdatesService.LocalBinder
            locationService = binder.getService()
            // The flag is already true from onPermissionResult, so setting it again here leaves it
            // unchanged.
            serviceBound = true
            // Adds this fragment as a listener so that onLocationChanged starts receiving fixes;
            // tracking begins only after that.
            locationService?.addListener(this@LocationHudFragment)
            locationService?.startTracking()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            locationService = null
        }
    }

    /**
     * True if either the GPS or the network provider is enabled; both must be off for this to
     * return false.
     */
    private fun isLocationEnabled(): Boolean {
        val manager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
    }

    override fun onLocationChanged(location: Location) {
        // Fixes reported while standing still are ignored.
        if (location.speed == 0.0f) return
        // Stored before fetching, so the radar results that come back are paired with the most
        // recent moving fix.
        tempLocation = location
        // fetchRadars takes longitude before latitude.
        locationViewModel.fetchRadars(location.longitude, location.latitude)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the provider check and the permission chain repeat each time
        // the screen returns.
        ensureLocationEnabled()
        refreshUi()

    }

    fun ensureLocationEnabled(): Boolean {
        if (!isLocationEnabled()) {
            setTracking(true)
            LocationDialogs.show(requireActivity())
        } else {
            requestPermissions()
        }
        // Returns a fresh provider query, not the value tested at the top of this method.
        return isLocationEnabled()
    }

    fun requestPermissions() {
        permissionHelper.runWith {
            requestLocationPermission(this)
        }
    }

    /**
     * First request in the chain. Its result goes to handleBackgroundResult, not to
     * onPermissionResult.
     */
    private fun requestLocationPermission(manager: PermissionManager) {
        AppPermission.create(AppPermission.LocationPermission::class)?.let { handler ->
            with(manager) {
                this@LocationHudFragment.requestFromFragment(handler, false) { result -> handleBackgroundResult(manager, result) }
            }
        }
    }

    private fun handleBackgroundResult(manager: PermissionManager, result: PermissionResult) {
        // After a first denial, a second request is made with true. Only a denial of that second
        // request turns the HUD off; a grant there triggers nothing further.
        if (result is PermissionResult.Denied) {
            AppPermission.create(AppPermission.LocationPermission::class)?.let { handler ->
                with(manager) {
                    this@LocationHudFragment.requestFromFragment(handler, true) { onPermissionDenied(it) }
                }
            }
        }
        // On a grant, checkPermissions runs a further request whose Granted result binds the
        // service.
        if (result is PermissionResult.Granted) {
            setTracking(false)
            checkPermissions()
        }
    }

    private fun onPermissionDenied(result: PermissionResult) {
        if (result is PermissionResult.Denied) {
            hudViewModel.setEnabled(false)
        }
    }
}
