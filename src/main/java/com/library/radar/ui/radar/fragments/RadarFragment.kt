/*
 * Drives a live speed screen. It binds to LocationUpdatesService and gets each location fix
 * through onLocationChanged. Each fix is turned into a speed in the chosen unit and into running
 * totals of distance, fuel, top speed and average speed, and these fill one HistoryRecord that is
 * inserted once and then saved again on every moving fix. Each fix also goes to
 * RadarViewModel.getNearest, and the radarLocalData and radarModelData results drive the
 * speed-limit warning and the radar list. The location and internet warning panels share the
 * screen and decide when the empty view may change.
 */
package com.library.radar.ui.radar.fragments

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.ads2.AdTypes
import com.helper.ads.library.core.utils.NativeAdHelper
import com.helper.ads.library.core.utils.cancelMatchingChildren
import com.helper.ads.library.core.utils.isActivityAlive
import com.library.baseradar.R
import com.zalvorix.trip.speedometer.utils.ConnectivityStatus
import app.viewmodels.SettingsViewModel
import com.library.baseradar.viewmodel.FragmentBridgeViewModel
import com.library.baseradar.viewmodel.RadarViewModel
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService
import com.library.radar.R as RadarR
import com.library.radar.databinding.RadarFragmentRadarBinding
import com.library.radar.ui.radar.MainRadarActivity
import com.library.radar.ui.radar.adapter.RadarAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import app.repository.HistoryRecord
import app.repository.HistoryRepository
import javax.inject.Inject

import listeners.LocationAware

import permissions.PermissionHelper

import app.core.NetworkUtils
import helpers.Calculator
import tracking.LocationUtils
import tracking.TextSpans

class RadarFragment : Hilt_RadarFragment(), View.OnClickListener, LocationAware {


    /**
     * Scope for history writes on the main thread, separate from the view's lifecycleScope; with
     * SupervisorJob a failed insert or save does not cancel the scope's other children.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private var _binding: RadarFragmentRadarBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Both are set together in insertHistoryData; startDate is the base for the elapsed time
     * written on each save.
     */
    private lateinit var startDate: Date
    private lateinit var historyData: HistoryRecord
    private var insertJob: Job? = null

    /**
     * Running totals for the trip; maxSpeed and totalAmountOfSpeed hold whole speeds in the unit
     * picked by unitDistance, km/h for "KM" and mph otherwise.
     */
    private var maxSpeed: Int = 0
    private var totalDistance: Float = 0f
    private var totalAmountOfSpeed: Int = 0
    private var fuelConsumption: Double = 0.0
    private var fuelEfficiency: Double = 0.0

    /**
     * True once the warning sound has played for the current over-limit stretch; it is reset when
     * speed falls back under the limit, so the sound plays at most once per stretch.
     */
    var isSoundPlay = false

    /**
     * Last moving fix, set in onLocationChanged and read by the radarLocalData observer for the
     * address lookup; null until the first moving fix.
     */
    private var tempLocation: Location? = null

    @Inject
    lateinit var historyRepository: HistoryRepository

    // Recycler View containing the list of info
    private lateinit var recyclerView: RecyclerView

    /**
     * Set and cleared by mServiceConnection; mBound tells onDestroy whether an unbind is owed.
     */
    private var mService: LocationUpdatesService? = null
    private var mBound = false

    private val radarViewModel: RadarViewModel by activityViewModels()
    private val fragmentBridgeViewModel: FragmentBridgeViewModel by activityViewModels()

    private val dataStoreViewModel: SettingsViewModel by viewModels()

    /**
     * Defaults used until updateValues reads the settings; unitDistance is never read from
     * settings but follows unitLength, "KM" for "KMPH" and "MIL" otherwise.
     */
    private var unitLength = "KMPH" // by default KMPH
    private var unitFuel = "L" // by default L
    private var unitDistance = "KM" // by default KM


    /**
     * Runs on every return to the screen, so the GPS and permission checks, the service binding
     * and the unit settings are refreshed each time.
     */
    override fun onResume() {
        super.onResume()

        checkGPSEnabled()
        updateValues()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )

        // Nothing happens until a moving fix has set tempLocation; the first entry's speedLimit
        // drives the warning, and an empty list passes null, which leaves the warning as it is.
        radarViewModel.radarLocalData.observe(viewLifecycleOwner) {

            if (tempLocation != null) {
                calculateSpeedWarning(it.firstOrNull()?.speedLimit)

                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    radarViewModel.getAddressInfos(
                        requireContext(), tempLocation!!, it, unitLength
                    )
                }
            }
        }

        // The cast holds because onCreateView sets a RadarAdapter before this observer is added.
        radarViewModel.radarModelData.observe(viewLifecycleOwner) {
            (recyclerView.adapter as RadarAdapter).setNewList(it)
            checkEmptyData()
        }


        // A stop request through the shared bridge view model ends tracking and logs
        // "btn_back_finish"; with no bound service only the log happens.
        fragmentBridgeViewModel.getForceStop().observe(viewLifecycleOwner) {
            mService?.stopTracking()
            firebaseAnalytics.logEvent("btn_back_finish", null)
        }

        // Granted permission binds the service and hides the location warning; refusal shows it.
        fragmentBridgeViewModel.getLocationPermisson().observe(viewLifecycleOwner) {

            if (it) {
                initializeService()
                setWarningState(false)
            } else {
                setWarningState(true)
            }
        }

        // The internet warning is shown only when offline and the location warning is hidden, so
        // this path never shows both panels at once; coming back online always hides it.
        ConnectivityStatus(requireContext()).observe(viewLifecycleOwner) {
            if (!it && binding.llLocationWarning.visibility == View.GONE) {
                binding.llInternetWarning.visibility = View.VISIBLE
            } else if (it) {
                binding.llInternetWarning.visibility = View.GONE
            }

            checkEmptyData()

        }

        // The native ad is set up only when the host is a live MainRadarActivity, whose configKeys
        // supply the enable key.
        val context = activity

        if (context != null && isActivityAlive(context)) {
            if (context is MainRadarActivity) {
                val nativeAd = with(NativeAdHelper) {
                    binding.nativeSmallLayout.createNativeAd(
                        AdTypes.AdType.NATIVE_BANNER,
                        context.configKeys?.nativeEnableKey
                    )
                }

                viewLifecycleOwner.lifecycleScope.coroutineContext.cancelMatchingChildren(nativeAd.first.key)

                // Show the ad while the fragment is resumed
                viewLifecycleOwner.lifecycleScope.launch(nativeAd.first) {
                    // The block restarts on each resume and is cancelled on each pause, so the ad
                    // callback runs again with the host activity every time the screen resumes, as
                    // long as that activity is still alive.
                    this@RadarFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        val hostActivity = activity
                        if (hostActivity != null && isActivityAlive(hostActivity)) {
                            nativeAd.second.invoke(hostActivity)
                        }
                    }
                }
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        // Stationary fixes are dropped before any total changes, so counter and the average count
        // only moving fixes, and the readouts keep the last moving speed.
        if (location.speed == 0f) return



        // Update values
        counter += 1
        // Example: 10 m/s becomes (10 × 3.6).toInt() = 36 km/h, or (10 × 2.23694).toInt() = 22
        // mph; toInt truncates toward zero.
        val speed =
            if (unitDistance == "KM") {  // location.speed is in m/s
                (location.speed * 3.6).toInt()
            } else {
                (location.speed * 2.23694).toInt()
            }

        // Example: speeds 40, 50 and 60 over three fixes give totalAmountOfSpeed 150 and counter
        // 3, so an average of 50 is saved; counter is at least 1 here because it is raised above.
        totalAmountOfSpeed += speed
        if (speed > maxSpeed) maxSpeed = speed

        // totalDistance and fuelConsumption are replaced, not added to; the running sum comes from
        // LocationUtils.accumulateDistance, and fuel is derived from that distance and the
        // fuelEfficiency read in updateValues.
        totalDistance = LocationUtils.accumulateDistance(location, unitDistance)

        fuelConsumption = Calculator.calculateFuelConsumption(totalDistance, fuelEfficiency)


        //operation for saving data
        scope.launch {
            // Waits for the entry's insert so the save carries its generated id.
            insertJob?.join()
            // The trip values go into the record as text: email holds the distance with its unit
            // and no space (12.3456 km gives "12.35KM"), country the fuel to two decimals, city
            // the top speed, note the integer average and address the elapsed time.
            historyData.email = "${String.format("%.2f", totalDistance)}${unitDistance}"
            historyData.country = String.format("%.2f", fuelConsumption)
            historyData.city = maxSpeed.toString()
            historyData.note = (totalAmountOfSpeed / counter).toString()
            historyData.address = LocationUtils.formatElapsed(startDate)
            // historyData is assigned in initializeService right after bindService, and
            // onServiceConnected, which registers this listener, can only run later on the main
            // thread, so the record exists before any fix gets here.
            historyRepository.saveRecord(historyData)
        }




        // The first fix only seeds LocationUtils.lastLocation and skips the text update; distance
        // and fuel text change from the second moving fix on.
        if (LocationUtils.lastLocation == null) {
            LocationUtils.lastLocation = location
        } else {
            if (location.speed == 0f) return

            // Binding is read inside this coroutine, so the view must still exist when it runs.
            lifecycleScope.launch {

                val distanceText = String.format("%.2f", totalDistance)
                val fuelText = String.format("%.2f", fuelConsumption)

                binding.txtDistance.text = TextSpans.buildStyledText(
                    requireContext(),
                    "$distanceText $unitDistance",
                    ' ',
                    2f
                )

                binding.txtFuelCons.text = TextSpans.buildStyledText(
                    requireContext(),
                    "$fuelText $unitFuel",
                    ' ',
                    2f
                )
            }
        }

        // Stored before getNearest so that the radarLocalData observer has this fix when it looks
        // up addresses.
        tempLocation = location
        radarViewModel.getNearest(location.latitude, location.longitude)

        if (location.hasSpeed()) {
            // We need to convert location.speed (meters per second) to km/hr (multiply by 3.6)
            val speedInKmPerHr = location.speed * 3.6
            val speedMPHPerHr = location.speed * 2.23694

            // The big readout shows the selected unit and the small one shows the other unit.
            if (unitLength == "KMPH") {
                // Example with 20 m/s in "KMPH": the big readout shows 72 and the small one 44;
                // calculateSpeedWarning parses the big text.
                binding.txtSpeedBig.text = speedInKmPerHr.toInt().toString()
                binding.txtSpeedSmall.text = speedMPHPerHr.toInt().toString()
            } else {
                binding.txtSpeedBig.text = speedMPHPerHr.toInt().toString()
                binding.txtSpeedSmall.text = speedInKmPerHr.toInt().toString()
            }
        }


    }

    /**
     * A null limit does nothing. The comparison parses the big readout, so the km/h limit is
     * checked in the selected speed unit.
     */
    private fun calculateSpeedWarning(limit: Int?) {
        // The check runs on the UI thread because it reads and changes views.
        limit?.let { speedLimit ->
            requireActivity().runOnUiThread {
                //check limit speed
                val currentSpeed = binding.txtSpeedBig.text.toString()

                // Example: a 50 km/h limit becomes (50 × 0.621371).toInt() = 31 when the readout
                // is in mph; a limit of 0 or less never warns.
                val limitInUnit = if (unitLength == "KMPH") speedLimit else (speedLimit * 0.621371).toInt()
                if (limit > 0 && Integer.parseInt(currentSpeed) > limitInUnit) {

                    binding.imgShowSpeedBig.setImageResource(R.drawable.baserdr_km_safe_warning)
                    binding.imgShowSpeedSmall.setImageResource(R.drawable.baserdr_bg_speed_limit_warning)

                    binding.txtSpeedBig.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.color_radar_red)
                    )
                    binding.txtSpeedValueBig.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.color_radar_red)
                    )

                    if (!isSoundPlay) {
                        viewLifecycleOwner.lifecycleScope.launch {

                            // "true" in any letter case turns the sound on; any other text leaves
                            // it off.
                            val isSoundOn =
                                dataStoreViewModel.readString("sound_state").toString()
                                    .toBoolean()

                            if (isSoundOn) {
                                isSoundPlay = true

                                val activity = requireActivity()

                                val levelWarning =
                                    dataStoreViewModel.readString("level_warning").toString()

                                Calculator.playWarning(activity, levelWarning.toFloat())

                            }

                        }
                    }

                } else {
                    // At or under the limit, or with no positive limit, the sound flag is reset
                    // and the normal icons and blue text come back.
                    isSoundPlay = false
                    binding.imgShowSpeedBig.setImageResource(R.drawable.baserdr_km_safe)
                    binding.imgShowSpeedSmall.setImageResource(R.drawable.baserdr_bg_speed_limit)

                    binding.txtSpeedBig.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkBlue)
                    )
                    binding.txtSpeedValueBig.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkBlue)
                    )
                }
            }

        }
    }

    /**
     * Changes the empty view only while both warning panels are hidden; otherwise it keeps its
     * last state. With no adapter the empty view is hidden.
     */
    private fun checkEmptyData() {
        if (binding.llLocationWarning.visibility == View.GONE && binding.llInternetWarning.visibility == View.GONE) {
            binding.emptyRadarView.root.visibility = if ((recyclerView.adapter != null) && (recyclerView.adapter!!.itemCount == 0)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * If location is off, the warning shows and location settings open. If location is on and fine
     * permission is granted, or on devices below Android 6.0, the warning hides and the service
     * binds. Otherwise the warning shows and permission is requested. The return value re-reads
     * the provider state.
     */
    private fun checkGPSEnabled(): Boolean {
        if (!isLocationEnabled()) {

            //show warning
            setWarningState(true)

            // Prompt user to enable GPS
            PermissionHelper.openLocationSettings(requireActivity())
        } else {
            // GPS is enabled check permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    //hide warning
                    setWarningState(false)

                    // Permission is granted, initialize your service
                    initializeService()

                } else {
                    // show warning
                    setWarningState(true)

                    // Permission is not granted, check Permission
                    checkLocationPermission()
                }
            } else {

                //warning false
                setWarningState(false)

                // For devices below Android 6.0 (API level 23), permissions are automatically granted
                initializeService()
            }
        }
        return isLocationEnabled()
    }

    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // If permission is not granted, request it
            PermissionHelper.requestLocationPermission(requireActivity())
        }
    }

    /**
     * While LocationUpdatesService reports that it is running, back shows a toast and stays on
     * this screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (LocationUpdatesService.isServiceRunning()) {
                Toast.makeText(
                    requireContext(),
                    getString(RadarR.string.finish_radar_service),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Valid from onCreateView on; reading it before then throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private val mServiceConnection: ServiceConnection =
        object : ServiceConnection {

            // The cast needs the service to hand back its LocalBinder; the listener is added
            // before startTracking, so fixes sent once tracking starts have a receiver.
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                val binder: LocationUpdatesService.LocalBinder = service as LocationUpdatesService.LocalBinder
                mService = binder.getService()
                mBound = true

                mService?.apply {
                    addListener(this@RadarFragment)
                    startTracking()
                }
            }

            // After this, mBound is false, so onDestroy will not unbind.
            override fun onServiceDisconnected(arg0: ComponentName) {
                mService = null
                mBound = false
            }
        }

    /**
     * Each call binds again. The HistoryEntry and its startDate are created only on the first
     * call. It is reached from onResume and from the permission result.
     */
    private fun initializeService() {

        // Initialize your service here
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request location permissions
            PermissionHelper.requestLocationPermission(requireActivity())
        }

        // BIND_AUTO_CREATE creates the service if it is not running; this runs even when a
        // permission request was just made above.
        requireContext().bindService(
            Intent(
                requireContext(), LocationUpdatesService::class.java
            ), mServiceConnection, Context.BIND_AUTO_CREATE
        )

        // The isInitialized guard keeps one record per fragment instance, however many times the
        // service is bound.
        if (!::historyData.isInitialized) insertHistoryData()
    }

    private fun insertHistoryData() {

        startDate = Date()

        // name holds the start day in "MMM d, yyyy" form and phone the start time in 12-hour
        // "hh:mm a" form, both in the default locale.
        val currentDate = SimpleDateFormat(
            "MMM d, yyyy", Locale.getDefault()
        ).format(startDate)

        val currentTime =
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(startDate)

        historyData =
            HistoryRecord(name = currentDate, phone = currentTime)

        //operation for saving data
        insertJob = scope.launch {

            // The id from insertRecord is written onto the same historyData object that later
            // saves reuse.
            val id = historyRepository.insertRecord(historyData)

            historyData.id = id

        }
    }

    /**
     * Location counts as on when either the GPS or the network provider is enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * true shows the location warning over the empty map and hides the radar list and markers, and
     * false does the reverse; checkEmptyData and the connectivity observer read
     * llLocationWarning's visibility.
     */
    private fun setWarningState(state: Boolean) {
        if (state) {
            binding.imgMapBg.setImageResource(R.drawable.baserdr_map_empty)
            binding.imgPoint1.visibility = View.GONE
            binding.imgPoint2.visibility = View.GONE
            binding.rvRadar.visibility = View.GONE
            binding.llLocationWarning.visibility = View.VISIBLE
        } else {
            binding.imgPoint1.visibility = View.VISIBLE
            binding.imgPoint2.visibility = View.VISIBLE
            binding.imgMapBg.setImageResource(R.drawable.baserdr_map)
            binding.rvRadar.visibility = View.VISIBLE
            binding.llLocationWarning.visibility = View.GONE
        }
    }


    /**
     * Reads units and fuel efficiency in a coroutine, so a fix that arrives before this finishes
     * is converted with the previous units.
     */
    @SuppressLint("SetTextI18n")
    private fun updateValues() {

        //update values
        viewLifecycleOwner.lifecycleScope.launch {
            unitLength = LocationUtils.getSpeedUnit(dataStoreViewModel)
            unitFuel = Calculator.getUnitFuel(dataStoreViewModel)

            val amountOfFuelEff = dataStoreViewModel.readString("amount_fuel").toString()

            // A missing setting reads as the text "null" and keeps the previous fuelEfficiency,
            // 0.0 at first.
            if (amountOfFuelEff != "null") {
                fuelEfficiency = amountOfFuelEff.toDouble()
            }

            val speedUnit = unitLength


            binding.txtSpeedValueBig.text = unitLength

            // The small readout label is always the unit not chosen, which matches
            // onLocationChanged, and the distance unit follows the speed unit.
            if (speedUnit == "KMPH") {
                binding.txtSpeedValueSmall.text = "MPH"
                unitDistance = "KM"
            } else {
                binding.txtSpeedValueSmall.text = "KMPH"
                unitDistance = "MIL"
            }

            // The counters show zero on each resume even though the totals are kept; the next
            // moving fix writes the real values.
            binding.txtDistance.text = "0 $unitDistance"
            binding.txtFuelCons.text = "0 $unitFuel"
        }

    }

    /**
     * Finish stops tracking if a service is bound, logs "btn_finish" and navigates with
     * actionFinish; a tap on the warning panel goes to PermissionHelper.openAppSettings.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            binding.btnFinish.id -> {
                mService?.stopTracking()

                firebaseAnalytics.logEvent("btn_finish", null)

                val action = RadarFragmentDirections.actionFinish()

                findNavController().navigate(action)
            }

            binding.llLocationWarning.id -> {
                PermissionHelper.openAppSettings(requireActivity())
            }
        }
    }

    /**
     * Sets up the binding, analytics and the radar list before onViewCreated adds the observers
     * that use them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = RadarFragmentRadarBinding.inflate(inflater, container, false)

        firebaseAnalytics = Firebase.analytics

        binding.btnFinish.setOnClickListener(this@RadarFragment)
        binding.llLocationWarning.setOnClickListener(this@RadarFragment)

        recyclerView = binding.rvRadar
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Starts empty; radarModelData fills it through setNewList.
        recyclerView.adapter = RadarAdapter(mutableListOf())

        return binding.root
    }

    /**
     * Unbinds only if still bound, because mBound is cleared when the service disconnects.
     */
    override fun onDestroy() {
        // The service keeps no listener and binding of a fragment that is gone.
        mService?.removeListener(this)
        if (mBound) {
            requireContext().unbindService(mServiceConnection)
            mBound = false
        }
        super.onDestroy()
    }

    /**
     * Number of moving fixes in this trip and the divisor for the average speed.
     */
    private var counter = 0

}
