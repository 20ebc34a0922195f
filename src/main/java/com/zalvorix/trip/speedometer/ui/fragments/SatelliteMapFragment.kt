/*
 * Shows a Google map as satellite imagery, with or without labels, and centers it on the device
 * location with a custom marker. Tapping the target button, or opening the view with location
 * permission already held, leads to the fine-location launcher. Its result fetches the map and
 * moves it to a last known fix, or asks for one fresh update that arrives in onLocationChanged.
 * Whichever path first obtains the map caches it in googleMap, and updateMapType applies
 * showLabels to that cache. If location services are off when access is requested, a pending flag
 * makes onResume rerun the check.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.FragmentSatelliteMapBinding
import app.binding.SatelliteLabelPopupBinding
import app.core.isActivityAlive
import app.res.ViewIdRes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.zalvorix.trip.speedometer.ui.permission.LocationPermissionDialog
import io.DrawableRes
import markers.ClusterDrawables
import permission.createForFragment
import permission.AppPermission
import permission.PermissionManager
import permission.PermissionResult

class SatelliteMapFragment : Fragment(), LocationListener {

    /**
     * Set in onCreateView; every other use goes through safe calls, so view updates are skipped
     * while it is null.
     */
    private var binding: FragmentSatelliteMapBinding? = null

    /**
     * Set when access is requested while both the GPS and network providers are off; onResume then
     * reruns checkLocationPermission, and a later request made with location on clears it.
     */
    private var locationPermissionPending = false
    /**
     * Cached map, filled by whichever of moveToLastKnownLocation, onLocationChanged or
     * updateMapType first receives it, so updateMapType can apply the type without waiting.
     */
    private var googleMap: GoogleMap? = null
    private val permissionHelper: PermissionManager =
        createForFragment()

    /**
     * True when either the GPS or the network provider is enabled; permissions are not checked
     * here.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; each result goes to onLocationPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted ->
            onLocationPermissionResult(isGranted)
        }

    /**
     * Looks up the child SupportMapFragment by id; if it is absent nothing happens, otherwise
     * getMapAsync hands over the map once it is ready.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        (childFragmentManager.findFragmentById(ViewIdRes.map) as? SupportMapFragment)
            ?.getMapAsync { map ->
                // When the map is ready move to the last known location, or request a single update if there is none
                moveToLastKnownLocation(map)
            }
    }

    /**
     * Caches the map and applies the label setting first. It then tries the last GPS fix, then the
     * last network fix, and otherwise asks for one update from the network provider, or from GPS
     * when network location is off, which arrives in onLocationChanged.
     */
    private fun moveToLastKnownLocation(map: GoogleMap) {
        googleMap = map
        updateMapType()

        val activity = this.activity
        // Location is read only while the host activity passes isActivityAlive and is an
        // AppCompatActivity; otherwise the map type is still set but the camera does not move.
        if (isActivityAlive(activity) && activity is AppCompatActivity) {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Attempt to get the last known location if permission is granted
            val lastKnownLocationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            // A GPS fix wins: when GPS has a cached fix, the network fix is never read and the
            // camera zooms to level 16 on the GPS point.
            lastKnownLocationGps?.let { location ->
                addLocationMarker(map, location)
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16f))
            } ?: run {
                // If GPS isn't available, fall back to network-based location
                val lastKnownLocationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                lastKnownLocationNetwork?.let { location ->
                    addLocationMarker(map, location)
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16f))
                } ?: run {
                    // Request updates if last known location isn't available
                    val provider = if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
                    // With a null looper the callback runs on the calling thread's looper; this
                    // fragment is the listener, so the single fix lands in onLocationChanged.
                    locationManager.requestSingleUpdate(provider, this, null)
                }
            }
        }
    }

    /**
     * Launches the system permission request only when a provider is on; otherwise it marks the
     * request pending so the check reruns in onResume.
     */
    private fun requestLocationPermission() {
        // Check if location is enabled
        if (isLocationEnabled()) {
            // Handle permission scenarios
            locationPermissionPending = false
            // Switches the target icon to the located image before the request result arrives.
            binding?.targetImage?.setImageResource(DrawableRes.offlinemap_ic_loc)
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            if (!locationPermissionPending) {
                locationPermissionPending = true
            }
        }
    }

    private fun checkLocationPermission() {
        // Both request calls run inside permissionHelper.runWith; the first passes false, and the
        // second, made only after a Denied result, passes true.
        permissionHelper.runWith {
            val permission = AppPermission.create(AppPermission.LocationPermission::class)
            // When create returns null nothing is requested and the icon stays unchanged.
            if (permission != null) {
                this@SatelliteMapFragment.requestFromFragment(permission, false) { result ->
                    if (result is PermissionResult.Denied) {
                        // Not granted yet, ask for it
                        this@SatelliteMapFragment.requestFromFragment(permission, true) { requestResult ->
                            if (requestResult is PermissionResult.Denied) {
                                // A second denial resets the target icon to its default image.
                                binding?.targetImage?.setImageResource(DrawableRes.ic_target)
                            }
                            if (requestResult is PermissionResult.Granted) {
                                requestLocationPermission()
                            }
                        }
                    } else if (result is PermissionResult.Granted) {
                        requestLocationPermission()
                    }
                }
            }
        }
    }

    /**
     * Applied label setting: true selects the hybrid map type, false plain satellite; loaded in
     * onCreateView and changed only by the dialog's Done action.
     */
    private var showLabels = true

    fun showLabelsDialog() {
        // Working copy, so tapping an option changes only the dialog; showLabels is updated from
        // Done alone, and closing discards the choice.
        var showLabelsState = showLabels
        val dialog = Dialog(requireContext())
        val dialogBinding = SatelliteLabelPopupBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // Not cancelable, so back and outside taps do nothing; only Done or close dismisses it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These padding values are raw pixels, not dp.
        dialog.window?.decorView?.setPadding(32, 32, 32, 32)

        // The chosen option shows its selected view and the other option its blurred view; the two
        // click handlers below set the same pairs.
        if (showLabelsState) {
            dialogBinding.blurViewWithoutLabel.visibility = View.VISIBLE
            dialogBinding.selectedViewWithoutLabel.visibility = View.GONE
            dialogBinding.blurViewWithLabel.visibility = View.GONE
            dialogBinding.selectedViewWithLabel.visibility = View.VISIBLE
        } else {
            dialogBinding.blurViewWithLabel.visibility = View.VISIBLE
            dialogBinding.selectedViewWithLabel.visibility = View.GONE
            dialogBinding.blurViewWithoutLabel.visibility = View.GONE
            dialogBinding.selectedViewWithoutLabel.visibility = View.VISIBLE
        }
        dialogBinding.withLabel.setOnClickListener {
            dialogBinding.blurViewWithoutLabel.visibility = View.VISIBLE
            dialogBinding.selectedViewWithoutLabel.visibility = View.GONE
            dialogBinding.blurViewWithLabel.visibility = View.GONE
            dialogBinding.selectedViewWithLabel.visibility = View.VISIBLE
            showLabelsState = true
        }

        dialogBinding.withoutLabel.setOnClickListener {
            dialogBinding.blurViewWithLabel.visibility = View.VISIBLE
            dialogBinding.selectedViewWithLabel.visibility = View.GONE
            dialogBinding.blurViewWithoutLabel.visibility = View.GONE
            dialogBinding.selectedViewWithoutLabel.visibility = View.VISIBLE
            showLabelsState = false
        }

        dialogBinding.btnDone.setOnClickListener {
            // Interstitial ad handling, the block applies the selected label state
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                "applovin_interstitial_enabled",
                "satellite_label_done_click"
            ) {
                // These steps are in the block given to showInterstitialOnFragment, while dismiss
                // below sits outside it, so the dialog closes regardless of when the block runs.
                showLabels = showLabelsState
                updateMapType()

                // commit writes synchronously and its result is ignored; if pref is null the
                // choice is applied for this session but not saved.
                CoreSharedPreferences.pref?.edit()?.putBoolean(
                    "telbelio.offlinemaps.show_labels_state", showLabels
                )?.commit()
            }

            // Dismiss the dialog
            dialog.dismiss()
        }
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSatelliteMapBinding.inflate(inflater, container, false)
        // Read before the map exists, so the first updateMapType call already uses the saved
        // choice; true is used when the key is missing or pref is null.
        showLabels = CoreSharedPreferences.pref?.getBoolean("telbelio.offlinemaps.show_labels_state", true) ?: true // Default to true
        return binding?.root
    }

    /**
     * Receives the single update requested in moveToLastKnownLocation; it fetches the map again,
     * caches it and reapplies the type before placing the marker.
     */
    override fun onLocationChanged(location: Location) {
        (childFragmentManager.findFragmentById(ViewIdRes.map) as? SupportMapFragment)
            ?.getMapAsync { map ->
                googleMap = map
                updateMapType()

                val activity = this.activity
                if (isActivityAlive(activity) && activity is AppCompatActivity) {
                    // Add a marker at the new location
                    addLocationMarker(map, location)

                    // Move the camera to the user's location
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16f))
                }
            }
    }

    override fun onResume() {
        super.onResume()

        // Retries the permission flow each time the fragment resumes while a request is pending.
        if (locationPermissionPending) {
            checkLocationPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.targetImage?.setOnClickListener {
            checkLocationPermission()
        }
        binding?.labelsButton?.setOnClickListener { // Listener to toggle labels
            showLabelsDialog()
        }

        val activity = this.activity
        if (isActivityAlive(activity) && activity is AppCompatActivity) {
            // When permission is already granted, launching the request returns granted without a
            // prompt, which starts centering through onLocationPermissionResult; without
            // permission nothing happens until the target is tapped.
            if (LocationPermissionDialog.hasLocationPermission(activity)) {
                binding?.targetImage?.setImageResource(DrawableRes.offlinemap_ic_loc)
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * Each call adds another marker with the cluster drawable; earlier markers are not removed, so
     * repeated fixes leave several on the map.
     */
    fun addLocationMarker(map: GoogleMap, location: Location) {
        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(ClusterDrawables.marker_cluster)
        val markerOptions = MarkerOptions()
            .position(LatLng(location.latitude, location.longitude))
            .icon(bitmapDescriptor)
        map.addMarker(markerOptions)
    }

    // Helper function to update the map type based on showLabels
    fun updateMapType() {
        // With a cached map the type is set at once; otherwise the map is fetched and cached, and
        // showLabels is read when it becomes ready.
        if (googleMap != null) {
            googleMap?.let {
                try {
                    // Hybrid is satellite imagery with roads and labels; satellite is the imagery
                    // alone.
                    it.mapType = if (showLabels) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_SATELLITE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Obtain the map asynchronously when it isn't cached yet
            (childFragmentManager.findFragmentById(ViewIdRes.map) as? SupportMapFragment)
                ?.getMapAsync { map ->
                    googleMap = map
                    map.mapType = if (showLabels) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_SATELLITE
                }
        }
    }

    companion object

}
