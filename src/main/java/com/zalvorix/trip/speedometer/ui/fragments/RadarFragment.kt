/*
 * Shows a live trip speedometer with a list of radar entries, driven by location fixes from a
 * bound foreground location service. Once GPS or network location is on and fine-location
 * permission is granted, the fragment binds LocationUpdatesService, registers itself as a
 * listener, starts tracking and creates one history row for the trip. Each fix with nonzero speed
 * updates running totals (max and average speed, distance, fuel), saves them into that row after
 * its insert has finished, refreshes the figures on screen and passes its coordinates to
 * radarViewModel.fetchRadars. The radar LiveData then drives the speed-limit warning and the list,
 * while unit settings read on every resume choose the conversions and labels.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdTypes
import listeners.LocationAware
import permissions.PermissionHelper
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.attachAd
import com.zalvorix.trip.speedometer.R
import com.zalvorix.trip.speedometer.databinding.FragmentRadarBinding
import app.viewmodels.SettingsViewModel
import com.library.baseradar.viewmodel.FragmentBridgeViewModel
import app.viewmodels.LocationViewModel
import com.zalvorix.trip.speedometer.utils.ConnectivityStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.repository.HistoryRecord
import app.repository.HistoryRepository
import helpers.Calculator
import tracking.LocationUtils
import tracking.TextSpans
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class RadarFragment() : Hilt_RadarFragment(), View.OnClickListener, LocationAware {
    private val radarViewModel: LocationViewModel by activityViewModels()
    private val fragmentBridgeViewModel: FragmentBridgeViewModel by activityViewModels()
    private val dataStoreViewModel: SettingsViewModel by viewModels()
    /**
     * Stays 0.0 until settings hold "amount_fuel", and is passed with totalDistance to
     * Calculator.calculateFuelConsumption on every counted fix.
     */
    private var fuelEfficiency = 0.0
    /**
     * Sum of the integer speeds of counted fixes; divided by counter, it gives the average saved
     * in the history row.
     */
    private var totalAmountOfSpeed = 0
    private var fuelConsumption = 0.0
    /**
     * Replaced on each fix by the value LocationUtils.accumulateDistance returns, in unitDistance.
     */
    private var totalDistance = 0f
    /**
     * Set when the history row is created; the elapsed time in each save is measured from it.
     */
    private lateinit var startDate: Date
    private var maxSpeed = 0
    private var counter = 0
    private var unitFuel = "L"
    private var unitLength = "KMPH"
    /**
     * Derived from unitLength in updateValues: "KM" for "KMPH", otherwise "MIL", which also
     * selects the km/h or mph factor in onLocationChanged.
     */
    private var unitDistance = "KM"
    private lateinit var recyclerView: RecyclerView
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Latest counted fix; the radar observer ignores updates until one exists.
     */
    private var tempLocation: Location? = null
    /**
     * True from onServiceConnected until onServiceDisconnected or the unbind in onDestroy; it
     * gates unbindService.
     */
    private var mBound = false
    private var mService: LocationUpdatesService? = null
    /**
     * Latch so the warning sound plays once per over-limit stretch; the normal branch of
     * calculateSpeedWarning clears it.
     */
    var isSoundPlay: Boolean = false

    private var _binding: FragmentRadarBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var historyRepository: HistoryRepository
    private lateinit var historyData: HistoryRecord
    /**
     * The insert coroutine; every save joins it first so the row already has its id.
     */
    private var insertJob: Job? = null
    private val job = SupervisorJob()
    /**
     * Runs on Main and belongs to the fragment instance rather than the view lifecycle, so history
     * writes do not depend on the view existing.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private fun calculateSpeedWarning(speed: Int?) {
        // A null limit returns without touching styling, so the previous warning or normal look
        // stays.
        speed?.let {
            requireActivity().runOnUiThread {
                val currentSpeed = binding.txtSpeedBig.text.toString()
                // Compares the limit with the displayed integer km/h text set in
                // onLocationChanged: limit 50 with text "62" turns the rings red, while "50"
                // restores normal styling. A limit of 0 or less always takes the normal branch.
                if (it > 0 && currentSpeed.toInt() > it) {
                    binding.imgShowSpeedBig.setImageResource(R.drawable.circle_warning_bg)
                    binding.imgShowSpeedSmall.setImageResource(R.drawable.circle_bg_red)
                    binding.txtSpeedBig.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redWarning
                        )
                    )
                    binding.txtSpeedValueBig.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redWarning
                        )
                    )

                    // The sound plays only when "sound_state" reads "true", and "level_warning" is
                    // parsed as the float handed to Calculator.playWarning.
                    if (!isSoundPlay) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            val sound = dataStoreViewModel.readString("sound_state").toString()
                            if (sound.toBoolean()) {
                                isSoundPlay = true
                                val level = dataStoreViewModel.readString("level_warning").toString()
                                Calculator.playWarning(requireActivity(), level.toFloat())
                            }
                        }
                    }
                } else {
                    isSoundPlay = false
                    binding.imgShowSpeedBig.setImageResource(R.drawable.circle_bg)
                    binding.imgShowSpeedSmall.setImageResource(R.drawable.circle_bg_white)
                    binding.txtSpeedBig.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.txtSpeed
                        )
                    )
                    binding.txtSpeedValueBig.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.txtSpeed
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        radarViewModel.getRadars().observe(viewLifecycleOwner) { list ->
            tempLocation?.let {
                // Only the first (nearest) entry's speedLimit drives the warning; an empty list
                // gives none.
                calculateSpeedWarning(list.firstOrNull()?.speedLimit)
                if (Calculator.isGeocoderAvailable(requireContext())) {
                    radarViewModel.describeRadars(requireContext(), it, list, unitLength)
                }
            }
        }

        // The adapter is installed in onCreateView, so this cast holds for every emission; each
        // list replaces the previous one.
        radarViewModel.allBatches.observe(viewLifecycleOwner) { list ->
            (recyclerView.adapter as RadarAdapter).setNewList(list)
        }

        // A force stop from the shared bridge view model stops tracking and logs the back-finish
        // event.
        fragmentBridgeViewModel.getForceStop().observe(viewLifecycleOwner) {
            mService?.stopTracking()
            firebaseAnalytics.logEvent("btn_back_finish", null)
        }

        // A granted permission binds the service and hides the warning; a refusal shows it.
        fragmentBridgeViewModel.getLocationPermisson().observe(viewLifecycleOwner) {
            if (it) {
                initializeService()
                setWarningState(false)
            } else {
                setWarningState(true)
            }
        }

        val connectionLiveData = ConnectivityStatus(requireContext())
        // Both branches require the warning panel to be hidden, so once it shows, connectivity
        // changes leave it alone; only checkGPSEnabled or the permission observer clear it.
        connectionLiveData.observe(viewLifecycleOwner) { isNetworkAvailable ->
            if (!isNetworkAvailable && binding.llLocationWarning.visibility == View.GONE) {
                setWarningState(true)
            } else if (isNetworkAvailable && binding.llLocationWarning.visibility == View.GONE) {
                setWarningState(false)
            }
        }

        val nativeAdContainer = binding.nativeSmallLayout
        // ViewBinding makes this container nullable because some layout variants lack it, so the
        // ad is attached only where it exists.
        nativeAdContainer?.let { adContainer ->
            attachAd(this) {
                adContainer.createNativeAd(
                    AdTypes.AdType.NATIVE_BANNER, "admost_banner_enabled"
                )
            }
        }
        // Runs after all observers are registered, so a permission result triggered here is
        // observed.
        checkGPSEnabled()
    }

    /**
     * Returns whether a provider is enabled after the step; the caller here ignores the result.
     */
    private fun checkGPSEnabled(): Boolean {
        return if (!isLocationEnabled()) {
            // With location off, the warning shows and the system location settings open; the
            // service is not bound in this path.
            setWarningState(
                true
            )
            PermissionHelper.openLocationSettings(requireActivity())
            isLocationEnabled()
        } else {
            // Before Android M, permission is granted at install, so the service is bound
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setWarningState(false)
                    initializeService()
                } else {
                    setWarningState(
                        true
                    )
                    checkLocationPermission()
                }
            } else {
                setWarningState(false)
                initializeService()
            }
            isLocationEnabled()
        }
    }

    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionHelper.requestLocationPermission(requireActivity())
        }
    }

    private fun initializeService() {
        // Asks for permission when it is missing but binds in either case; BIND_AUTO_CREATE
        // creates the service if needed and mServiceConnection finishes setup.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestLocationPermission(requireActivity())
        }
        requireContext().bindService(
            Intent(requireContext(), LocationUpdatesService::class.java), mServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        // The history row and startDate are created once per fragment instance.
        if (!::historyData.isInitialized) insertHistoryData()
    }

    private fun insertHistoryData() {
        startDate = Date()
        // name holds the formatted start date and phone the 12-hour start time, both in the device
        // locale.
        val formatDate =
            SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(startDate)
        val formatHour =
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(startDate)
        historyData = HistoryRecord(name = formatDate, phone = formatHour)
        insertJob = scope.launch {
            // The generated id is written back into the same object that later saves update.
            val id = historyRepository.insertRecord(historyData)
            historyData.id = id
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS or the network provider being on counts as location enabled.
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    }

    /**
     * Switches between two exclusive layouts: the warning panel, or the map markers with the radar
     * list.
     */
    private fun setWarningState(showWarning: Boolean) {
        if (showWarning) {
            binding.imgMapBg.setImageResource(R.drawable.location_image_bg)
            binding.imgPoint1.visibility = View.GONE
            binding.imgPoint2.visibility = View.GONE
            binding.rvRadar.visibility = View.GONE
            binding.llLocationWarning.visibility = View.VISIBLE
        } else {
            binding.imgPoint1.visibility = View.VISIBLE
            binding.imgPoint2.visibility = View.VISIBLE
            binding.imgMapBg.setImageResource(R.drawable.img_app_process_bg)
            binding.rvRadar.visibility = View.VISIBLE
            binding.llLocationWarning.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateValues() {
        // Runs on every resume, so unit and fuel settings changed on other screens apply when the
        // user returns.
        viewLifecycleOwner.lifecycleScope.launch {
            unitLength = LocationUtils.getSpeedUnit(dataStoreViewModel)
            unitFuel = Calculator.getUnitFuel(dataStoreViewModel)
            val customFuelData = dataStoreViewModel.readString("amount_fuel").toString()
            // readString can return null, and calling toString on null yields "null", so that text
            // means no saved fuel value.
            if (customFuelData != "null") {
                fuelEfficiency = customFuelData.toDouble()
            }
            binding.txtSpeedValueBig.text = unitLength
            // The small speed label names the other unit, and anything except "KMPH" is treated as
            // miles.
            if (unitLength == "KMPH") {
                binding.txtSpeedValueSmall.text = "MPH"
                unitDistance = "KM"
            } else {
                binding.txtSpeedValueSmall.text = "KMPH"
                unitDistance = "MIL"
            }
            // Only the labels reset to zero; the running totals keep their values until the next
            // fix redraws them.
            binding.txtDistance.text = "0 $unitDistance"
            binding.txtFuelCons.text = "0 $unitFuel"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tracking stops, this screen is popped, then the finish dialog opens from the entry
            // below it.
            binding.btnFinish.id -> {
                mService?.stopTracking()
                findNavController().popBackStack()
                firebaseAnalytics.logEvent("btn_finish", null)
                findNavController().navigate(R.id.finishRouteDialog)
            }

            binding.llLocationWarning.id -> {
                PermissionHelper.openAppSettings(requireActivity())
            }

            binding.imgSettings.id -> findNavController().navigate(R.id.customizeRadarFragment)

            binding.imgHistory.id -> findNavController().navigate(R.id.historyFragment)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRadarBinding.inflate(inflater, container, false)
        firebaseAnalytics = Firebase.analytics
        binding.btnFinish.setOnClickListener(this)
        binding.llLocationWarning.setOnClickListener(this)
        binding.imgSettings.setOnClickListener(this)
        binding.imgHistory.setOnClickListener(this)
        recyclerView = binding.rvRadar
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // Starts empty; the allBatches observer fills it.
        recyclerView.adapter = RadarAdapter(ArrayList())
        return binding.root
    }

    override fun onLocationChanged(location: Location) {
        // Fixes with zero speed are dropped before anything else, so they neither count toward the
        // average nor refresh the screen or radars.
        if (location.speed == 0F) {
            return
        }
        // Incremented before the average is computed, so the divisor is at least 1.
        counter++
        // m/s converted to km/h or mph, depending on the distance unit
        val lastSpeed =
            if (unitDistance == "KM") location.speed * 3.6 else location.speed * 2.23694
        // Example: 10 m/s gives 36.0 km/h with "KM" or 22.37 mph otherwise, which adds 22 here.
        totalAmountOfSpeed += lastSpeed.toInt()
        if (lastSpeed.toInt() > maxSpeed) {
            maxSpeed = lastSpeed.toInt()
        }

        totalDistance =
            LocationUtils.accumulateDistance(
                location,
                unitDistance
            )
        fuelConsumption = Calculator.calculateFuelConsumption(
            totalDistance,
            fuelEfficiency
        )

        // Persist the running trip statistics
        scope.launch {
            // Waits for the entry's insert so the save carries its generated id.
            insertJob?.join()
            // The generic record fields carry the trip: email holds distance such as "12.35KM",
            // country fuel, city max speed, note the average (150 over 3 fixes gives "50") and
            // address the elapsed time.
            historyData.email =
                "${String.format("%.2f", totalDistance)}$unitDistance"
            historyData.country = String.format("%.2f", fuelConsumption)
            historyData.city = maxSpeed.toString()
            historyData.note = (totalAmountOfSpeed / counter).toString()
            historyData.address =
                LocationUtils.formatElapsed(startDate)
            historyRepository.saveRecord(historyData)
        }

        // The first counted fix only seeds LocationUtils.lastLocation; the distance and fuel text
        // updates from the second one on.
        if (LocationUtils.lastLocation == null) {
            LocationUtils.lastLocation = location
        } else {
            if (location.speed == 0F) {
                return
            }
            // The fragment's lifecycleScope outlives the view, so the coroutine checks _binding
            // before touching it.
            lifecycleScope.launch {
                if (_binding == null) return@launch
                val distance = String.format("%.2f", totalDistance)
                val fuel = String.format("%.2f", fuelConsumption)
                binding.txtDistance.text = TextSpans.buildStyledText(
                    requireContext(),
                    "$distance $unitDistance",
                    ' ',
                    2f
                )
                binding.txtFuelCons.text = TextSpans.buildStyledText(
                    requireContext(),
                    "$fuel $unitFuel",
                    ' ',
                    2f
                )
            }
        }
        tempLocation = location
        radarViewModel.fetchRadars(location.longitude, location.latitude)
        if (location.hasSpeed() && _binding != null) {
            val speedInMetersPerSecond = location.speed
            // txtSpeedBig always gets km/h, which calculateSpeedWarning compares against the
            // limit, while txtSpeedSmall gets mph; 12.5 m/s shows 45 and 27.
            binding.txtSpeedBig.text = (speedInMetersPerSecond * 3.6).toInt().toString()
            binding.txtSpeedSmall.text = (speedInMetersPerSecond * 2.23694).toInt().toString()
        }
    }

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast assumes an in-process service whose binder is LocalBinder.
            val binder = service as LocationUpdatesService.LocalBinder
            mService = binder.getService()
            mBound = true
            mService?.addListener(this@RadarFragment)
            // The listener is added before tracking starts, so the first fix reaches this
            // fragment.
            mService?.startTracking()
        }

        // Android calls this only when the service connection is lost, not on unbindService.
        override fun onServiceDisconnected(arg0: ComponentName?) {
            mService = null
            mBound = false
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While the service is still running, back shows a toast instead of leaving, so a
            // route must be finished with the finish button.
            if (LocationUpdatesService.isServiceRunning()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.finish_route_first),
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads units and fuel settings each time the screen returns to the foreground.
        updateValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the coroutines and callbacks that check _binding skip view
        // updates after this point.
        _binding = null
    }

    override fun onDestroy() {
        // The service keeps no listener and binding of a fragment that is gone.
        mService?.removeListener(this)
        // Unbinding a connection that is not bound throws IllegalArgumentException, so the flag is
        // checked and then cleared.
        if (mBound) {
            requireContext().unbindService(mServiceConnection)
            mBound = false
        }
        super.onDestroy()
    }

}
