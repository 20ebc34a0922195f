/*
 * Runs a live radar and speed screen on a map. Location updates from LocationServiceConnection
 * reach onLocationChanged, where filterLocation rejects inaccurate or implausible points and
 * smooths the rest; each accepted point then drives the map, radar detection, the running
 * session's distance and the speed readout. Server radars come from the shared LocationViewModel
 * and are refetched after 30 m of movement, while user radars come from UserRadarRepository;
 * checkSpeedWarning uses both to find the nearest radar distance and the speed limit. Settings
 * read through SettingsViewModel set units, voice and fuel values in RadarDetectionManager and
 * RadarSessionManager. Tracking and the session start only after location permission is granted
 * and a provider is enabled, and isActive, set in onResume and cleared in onPause, gates detection
 * and audible warnings.
 */
package com.library.radar.ui.radar.fragments

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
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
import app.ui.ConfigKeysProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.library.radar.R
import com.library.radar.ui.radar.MainRadarActivity
import com.library.radar.ui.radar.utils.LocationServiceConnection
import com.library.radar.ui.radar.utils.LocationUpdatesService
import location.dialogs.LocationDialogs
import com.helper.ads.library.core.utils.isActivityAlive
import com.helper.ads.library.core.utils.safeNavigateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.LocationAware
import permissions.PermissionRequester
import permission.PermissionResult
import permissions.PermissionType
import radar2.RadarDetectionManager
import radar2.RadarMapController
import radar2.RadarSessionManager
import app.repository.LocationBatch
import app.repository.HistoryRepository
import app.repository.UserRadarRepository
import app.ui.HiltNewRadarFragmentBase
import app.ui.RadarSummaryFragment
import tracking.SettingsUnit
import tracking.TextSpans
import viewbinding.FragmentNewRadarBinding
import app.viewmodels.HudViewModel
import app.viewmodels.LocationViewModel
import app.viewmodels.SettingsViewModel
import java.text.NumberFormat
import javax.inject.Inject

/**
 * Acts as the single click handler for every view registered in setClickListeners, and is passed
 * to LocationServiceConnection as its LocationAware listener.
 */
class NewRadarFragment : HiltNewRadarFragmentBase(), View.OnClickListener, LocationAware {

  // View Binding
  private var _binding: FragmentNewRadarBinding? = null
  /**
   * Non-null accessor that throws before onCreateView or after onDestroyView clears _binding,
   * which is why callbacks that can outlive the view check _binding first.
   */
  private val binding get() = _binding!!

  /**
   * Assigned in onCreateView and used only to log the finish event.
   */
  private lateinit var firebaseAnalytics: FirebaseAnalytics

  // Managers
  private lateinit var mapManager: RadarMapController
  private lateinit var radarDetectionManager: RadarDetectionManager
    /**
     * Nullable and kept across view recreation: onCreateView creates it only when it is absent,
     * onViewCreated replaces it when it is not running, and onDestroy releases and clears it.
     * Every use goes through ?., so calls are skipped while it is null.
     */
    private var sessionManager: RadarSessionManager? = null
  /**
   * Created in onCreateView. Its listener is attached in onResume and detached in onDestroyView,
   * while tracking starts in finishRadarSetup and stops only in onDestroy.
   */
  private lateinit var locationServiceManager: LocationServiceConnection
  /**
   * Passed to every RadarSessionManager this fragment creates.
   */
  @Inject
  lateinit var historyRepository: HistoryRepository

  @Inject
  lateinit var userRadarRepository: UserRadarRepository

  // Location Tracking
  private var currentLocation: Location? = null
  /**
   * Baseline for filterLocation's jump and duplicate checks: the last accepted point, which is
   * either a smoothed result or a raw mock location.
   */
  private var bestLocation: Location? = null
  /**
   * Point used for the last server radar fetch; pushLocationIfMoved measures from it, and null
   * forces the next fetch.
   */
  private var lastSentLocation: Location? = null

  // ViewModels
  private val radarViewModel: LocationViewModel by activityViewModels()
  /**
   * Activity-scoped, so its state is shared with other fragments of the same activity.
   */
  private val alertViewModel: HudViewModel by activityViewModels()
  /**
   * Fragment-scoped store for the string settings read in observeSettings and written by
   * toggleVoice.
   */
  private val speedViewModel: SettingsViewModel by viewModels()


  // Constants
  private val minUpdateDistance = 30.0f
  /**
   * Cleared after the first accepted location recenters the map and loads user radars.
   */
  private var isFirstLocation = true

  // State Flags
  private var nearestRadarDistance: Float? = null
  /**
   * True between onResume and onPause; while false, detection, the speed-limit lookup and the
   * over-speed sound are skipped.
   */
  private var isActive = true
  /**
   * Compared literally with "KMPH"; any other value is treated as miles per hour. Set by
   * observeSettings.
   */
  private var speedUnit = "KMPH"
  private var distanceUnit = "KM"
  private var fuelLabel = "L"
  /**
   * Read from settings and forwarded to the session; it is not shown on screen here.
   */
  private var fuelAmount = 0.0


  /**
   * Sliding window for computeSmoothedLocation, oldest first; filterLocation trims it to
   * maxRecentLocations.
   */
  private val recentLocations = mutableListOf<Location>()
  private val maxRecentLocations = 3

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentNewRadarBinding.inflate(inflater, container, false)

    firebaseAnalytics = Firebase.analytics
    mapManager = RadarMapController(requireContext(), binding.fragmentRadarOsmMapView)
    radarDetectionManager =  RadarDetectionManager(requireContext())
      // Reused when the view is recreated, so a running session survives; onViewCreated swaps out
      // one that is not running.
      if (sessionManager == null) {
          sessionManager = RadarSessionManager(historyRepository)
      }

    locationServiceManager = LocationServiceConnection(requireContext(), this, radarViewModel)

    // Both observers use viewLifecycleOwner, so they end with this view and are registered again
    // with the next one.
    setupObservers()
    observeRadars()

    return binding.root
  }

  /**
   * Tracking and the session end only when the fragment itself is destroyed, not just its view.
   * Clearing sessionManager lets the next onCreateView build a fresh one.
   */
  override fun onDestroy() {
    super.onDestroy()
    locationServiceManager.stopTracking()
    sessionManager?.release()
      sessionManager = null
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Location delivery is tied to the view: it is reattached in onResume, and onLocationChanged
    // drops updates once _binding is null.
    locationServiceManager.detachListener()
    mapManager.clearAll()
    radarDetectionManager.release()
    _binding = null
  }

  /**
   * The order of steps matters. currentLocation is set before loadUserRadars because that method
   * returns early when it is null, and the session reads the warning count only after
   * handleDetectionForLocation has run detection for this point.
   */
  override fun onLocationChanged(location: Location) {
    // Updates can still arrive after the view is gone or the fragment is detached; they are
    // dropped.
    if (_binding == null || !isAdded) return

    // A rejected update returns here without changing any state.
    val filtered = filterLocation(location) ?: return

    currentLocation = filtered
    radarViewModel.updateLocation(filtered)

    if (isFirstLocation) {
      // The first accepted location centers the map at zoom 16.5; the location button and onResume
      // recenter at 17.0.
      mapManager.recenter(filtered, 16.5)
        loadUserRadars()
      isFirstLocation = false
    }
    updateMapLocation(filtered)
    handleDetectionForLocation(filtered)
      // Only a running session accumulates distance, and the distance label is refreshed with it.
      sessionManager?.takeIf { it.isRunning() }?.let { session ->
          session.updateLocation(filtered, radarDetectionManager.getWarningCount())
          updateSummaryDisplay()
      }
    pushLocationIfMoved(filtered)
    updateSpeedDisplay(filtered)
  }

  /**
   * Fetches server radars at most once per 30 m of movement. Example: 25 m from the last fetch
   * point does nothing, while 31 m fetches and becomes the new reference. Longitude is passed
   * before latitude.
   */
  private fun pushLocationIfMoved(location: Location) {
    val last = lastSentLocation
    if (last == null || location.distanceTo(last) >= minUpdateDistance) {
      lastSentLocation = location
      radarViewModel.fetchRadars(location.longitude, location.latitude)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Registered on viewLifecycleOwner, so it is removed with the view. While the background
    // location service runs, back is blocked with a toast; otherwise the callback disables itself
    // and pops the back stack.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (LocationUpdatesService.isServiceRunning()) {
          Toast.makeText(requireContext(), getString(R.string.finish_radar_service), Toast.LENGTH_SHORT).show()
          return
        }
        isEnabled = false
        findNavController().popBackStack()
      }
    })

      // A session that is not running, such as one already finished, is replaced when the view is
      // recreated, while a running one is kept.
      sessionManager?.takeIf { !it.isRunning() }?.let {
          sessionManager?.release()
          sessionManager = RadarSessionManager(historyRepository)
      }

    // observeSettings only launches a coroutine, so the distance label set below still uses the
    // unit in effect before the settings are read.
    observeSettings()
    setClickListeners()
    binding.fragmentRadarTextViewUserDistance.text = "0 $distanceUnit"
    binding.fragmentRadarTextViewClock.text = "00:00".localizeNumbers()
      // The callback writes through _binding?. because it can fire after the view is destroyed.
      sessionManager?.setOnDurationChanged {
          _binding?.fragmentRadarTextViewClock?.text = it.localizeNumbers()
      }
    subscribeToEvents()
      reloadUserRadars()
  }

    /**
     * Runs only when a location is already known; otherwise the first accepted location loads user
     * radars from onLocationChanged.
     */
    private fun reloadUserRadars() {
        if (currentLocation != null) {
            loadUserRadars()
        }
    }

    private fun updateLocationIcon() {
    if (_binding == null) return
    // The icon shows as on when either the GPS or the network provider is enabled.
    val isEnabled = isLocationEnabled()
    val icon = if (isEnabled) R.drawable.radar_ic_current_location_on else R.drawable.radar_ic_current_location_off
    binding.fragmentRadarImageviewCurrentLocation.setImageResource(icon)
  }
    private fun updateMapLocation(location: Location) {
        // Passes the distance from the latest completed radar check, which may have been computed
        // for an earlier point.
        mapManager.showRadar(location, requireContext(), nearestRadarDistance)
    }

  // Event handling
  private fun reloadSettings() {
    // refresh UI from current settings
    observeSettings()
  }

  private fun updateSpeedDisplay(location: Location) {
    if (!location.hasSpeed()) return
    // Converts m/s to the display unit and truncates. Example: 25 m/s becomes 90 km/h, or 55.9 mph
    // shown as 55. Points without speed change neither the readout nor the warning.
    val factor = if (speedUnit == "KMPH") 3.6 else 2.23694
    val speed = (location.speed * factor).toInt()

    binding.fragmentRadarTextviewSpeed.text = speed.formatSpeed()
    checkSpeedWarning(speed)
  }

  /**
   * Finds the distance in metres to the nearest radar, server or user, and stores it in
   * nearestRadarDistance for the map. The value from detectRadars is used for the on-screen limit
   * only while the fragment is active. Any exception is logged and the UI is left unchanged.
   */
  private fun checkSpeedWarning(speed: Int) {
    // Needs a current location. The speed argument is already in the display unit.
    val loc = currentLocation ?: return
    viewLifecycleOwner.lifecycleScope.launch {
      try {
        // Server radars come from the ViewModel's current value; entries missing either coordinate
        // are skipped.
        val detectedRadars = radarViewModel.getRadars().value.orEmpty()
        val nextRadars = userRadarRepository.loadAll()
        val radarDistance = detectedRadars.mapNotNull { radar ->
          val lng = radar.longitude?.toDouble() ?: return@mapNotNull null
          val lat = radar.latitude?.toDouble() ?: return@mapNotNull null
          loc.distanceTo(Location("server_radar").apply {
            latitude = lat
            longitude = lng
          })
        }.minOrNull()


        // minByOrNull returns the closest record rather than its distance, so the distance is
        // computed again for that record.
        val radarUser = nextRadars.minByOrNull { record ->
          loc.distanceTo(Location("user_radar").apply {
            latitude = record.latitude
            longitude = record.longitude
          })
        }?.let { l ->
          loc.distanceTo(Location("user_radar").apply {
            latitude = l.latitude
            longitude = l.longitude
          })
        }

        // Either value may be null. Example: server 800 m and user 350 m give 350; with both null,
        // the map gets null.
        val candidates = listOfNotNull(radarDistance, radarUser)

        // take the nearest of the two (ignoring nulls)
        val nearestRadar = candidates.minByOrNull { it }
        val warningInfo = if (isActive)
          // The second value of the pair is treated as the speed limit in km/h by
          // updateSpeedLimitUi.
          radarDetectionManager.detectRadars(detectedRadars, loc).second
        else null
        // nearestRadarDistance and the UI are updated together in one UI-thread block.
        requireActivity().runOnUiThread {
          nearestRadarDistance = nearestRadar
          mapManager.updateRadarDistance(nearestRadarDistance)
          showSpeedWarningOnUi(warningInfo, speed)
        }
      } catch (e: Exception) {
        // This also catches requireActivity throwing when the fragment was detached while the
        // coroutine ran.
        Log.e("NewRadarFragment", "Error calculating speed warning: ${e.message}")
      }
    }
  }

  private fun showSpeedWarningOnUi(warningInfo: Int?, speed: Int) {
    // The update is dropped unless the host is a live MainRadarActivity.
    val hostActivity = activity.takeIf { it.isActivityAlive() } ?: return
    if (hostActivity is MainRadarActivity) {
      hostActivity.runOnUiThread {
        updateSpeedLimitUi(warningInfo, hostActivity, speed)
      }
    }
  }

  private fun updateSpeedLimitUi(warningInfo: Int?, activity: MainRadarActivity, speed: Int) {
    // Shows the limit in the selected unit and compares it with the speed in that same unit; a
    // speed equal to the limit counts as under it. Example: a 90 km/h limit in MPH shows 55; 56
    // turns the badge red and shows the over-speed marker, while 55 stays green.
    if (warningInfo != null && warningInfo > 0) {
      val limitVisibleText = if (speedUnit == "KMPH") {
        warningInfo  // show in km/h if that's the selected unit
      } else {
        (warningInfo * 0.621371).toInt() // convert km/h to mph
      }
      binding.fragmentRadarTextviewSpeedLimit.text = limitVisibleText.formatSpeed()

      // Theme attributes may override the badges, and the bundled green and red drawables are the
      // fallbacks. The typed array is recycled once both are read.
      val typedArray = activity.obtainStyledAttributes(null, R.styleable.radar_module_style)
      val drawableGreen =
        typedArray.getDrawable(R.styleable.radar_module_style_radar_speedLimitDrawable)
          ?: ContextCompat.getDrawable(activity, R.drawable.circle_speed_green)

      val drawableRed =
        typedArray.getDrawable(R.styleable.radar_module_style_radar_speedLimitDrawable_over)
          ?: ContextCompat.getDrawable(activity, R.drawable.circle_speed_red)

      typedArray.recycle()

      if (speed > limitVisibleText) {
        binding.fragmentRadarImageviewSpeedlimit.setImageDrawable(drawableRed)
        binding.fragmentRadarOverspeed.visibility = View.VISIBLE
        // The sound plays only while resumed, and only on updates where the speed is over the
        // limit.
        if (isActive) radarDetectionManager.playOverSpeedWarning()
      } else {
        binding.fragmentRadarImageviewSpeedlimit.setImageDrawable(drawableGreen)
        binding.fragmentRadarOverspeed.visibility = View.GONE
      }
    } else {
      // A missing or non-positive limit shows "--" and the green badge, with no over-speed marker.
      binding.fragmentRadarTextviewSpeedLimit.text = "--"
      binding.fragmentRadarOverspeed.visibility = View.GONE
      val typedArray = activity.obtainStyledAttributes(null, R.styleable.radar_module_style)
      val drawableGreen =
        typedArray.getDrawable(R.styleable.radar_module_style_radar_speedLimitDrawable)
          ?: ContextCompat.getDrawable(activity, R.drawable.circle_speed_green)

      binding.fragmentRadarImageviewSpeedlimit.setImageDrawable(drawableGreen)
      typedArray.recycle()
    }
  }

  private fun filterLocation(location: Location): Location? {
    // Mock locations skip every check and become the baseline without entering the smoothing
    // window, so they are returned unsmoothed.
    if (
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
    ) {
      bestLocation = location
      return location
    }

    // Non-mock points without an accuracy value, or less accurate than 50 m, are rejected.
    if (!location.hasAccuracy() || location.accuracy > 50f) {
      return null
    }

    // The first accepted non-mock point seeds both the baseline and the window and is returned as
    // is.
    val last = bestLocation ?: run {
      bestLocation = location
      recentLocations.clear()
      recentLocations.add(location)
      return location
    }

    val distance = last.distanceTo(location)
    // Location.time is in milliseconds, so this yields seconds.
    val timeDiff = (location.time - last.time) / 1000f

    val maxSpeed = 50f // m/s

    // Rejects jumps faster than 50 m/s. Example: 600 m in 10 s is 60 m/s and is dropped. When the
    // time difference is zero or negative, this check is skipped.
    if (timeDiff > 0 && distance > 0 && distance / timeDiff > maxSpeed) return null
    // Drops near-duplicates: under 1 m of movement within under one second.
    if (distance < 1f && timeDiff < 1f) return null

    recentLocations.add(location)

    // Keeps only the newest three points.
    if (recentLocations.size > maxRecentLocations) recentLocations.removeAt(0)
    val smoothed = computeSmoothedLocation()
    // The smoothed result becomes the new baseline, so the next jump check measures from the
    // averaged position.
    bestLocation = smoothed
    return smoothed
  }

  /**
   * Weighted average of the window positions. Example: latitudes 10.0, 10.0 and 10.6 give (10.0×1
   * + 10.0×2 + 10.6×3) / 6 = 10.3. With two entries the weights are 2 and 3; with one entry the
   * weight is 3.
   */
  private fun computeSmoothedLocation(): Location {
    // filterLocation adds to the window before calling this, so the fallback is not reached from
    // there.
    if (recentLocations.isEmpty()) return bestLocation!!

    val latest = recentLocations.last()
    var lat = 0.0
    var lng = 0.0
    var speedSum = 0f
    var speedCount = 0
    var weightTotal = 0f

    recentLocations.forEachIndexed { i, loc ->
      // weight: last = 3, second-last = 2, older = 1
      val weight = when (i) {
        recentLocations.size - 1 -> 3f
        recentLocations.size - 2 -> 2f
        else -> 1f
      }
      lat += loc.latitude * weight
      lng += loc.longitude * weight
      weightTotal += weight

      // Speed is set on the result only if at least one entry has a speed.
      if (loc.hasSpeed()) {
        speedSum += loc.speed * weight
        speedCount++
      }
    }

    // Provider, accuracy, time and bearing come from the newest entry and are not averaged.
    return Location(latest.provider).apply {
      latitude = lat / weightTotal
      longitude = lng / weightTotal
      accuracy = latest.accuracy
      time = latest.time
      if (speedCount > 0) {
        speed = speedSum / weightTotal
      }
      if (latest.hasBearing()) bearing = latest.bearing
    }
  }

    /**
     * Uses the first configured locale, so digits and grouping follow it; in US English, 1200
     * becomes "1,200".
     */
    private fun Number.formatSpeed(): String =
    NumberFormat.getInstance(resources.configuration.locales[0]).format(this)

  /**
   * Convert digits in the given string to locale-specific digits.
   */
  private fun String.localizeNumbers(): String {
    // Each digit is formatted on its own, so separators such as ':' are kept and only the digits
    // change in locales with their own numerals.
    val fmt = NumberFormat.getInstance(resources.configuration.locales[0])
    return replace(Regex("\\d")) { match ->
      fmt.format(match.value.toInt())
    }
  }

  // Observers

  private fun setupObservers() {
    alertViewModel.getAlertState().observe(viewLifecycleOwner) {
      // Any emission, whatever its value, shows the HUD container; nothing here hides it again.
      binding.fragmentRadarHudContainer.visibility = View.VISIBLE
    }
    // The overlay is a nullable binding field, present only in some layout variants. It only shows
    // a toast, and only while the service runs.
    binding.fragmentRadarStopOverlay?.setOnClickListener {
      if (LocationUpdatesService.isServiceRunning()) {
        Toast.makeText(requireContext(), getString(R.string.finish_radar_service), Toast.LENGTH_SHORT).show()
      }
    }
    binding.fragmentRadarButtonStopRadar.text = getString(R.string.str_finish)
    // Resets the speed-limit badge to its empty state when the view is built.
    openSettings()
  }

    private fun observeRadars() {
    // Each emitted server list redraws the server markers and rechecks the warning through
    // handleUserRadars.
    radarViewModel.getRadars().observe(viewLifecycleOwner) { userLocations ->
      handleUserRadars(userLocations)
    }
  }

    /**
     * Clears the saved markers, then draws user radars with their distance in km to one decimal, using
     * the default locale. For example, 1234 m shows as "1.2". Records without an id get no marker.
     */
    private fun loadUserRadars() {
    // Marker delete callbacks run in a standalone IO scope, so a delete carries on after the view
    // is gone.
    viewLifecycleOwner.lifecycleScope.launch {
      try {
        val userLocation = currentLocation ?: return@launch

        val radars = userRadarRepository.loadAll()

        // Saved markers are cleared first, so repeated loads do not stack duplicates.
        mapManager.clearSavedMarkers()

        radars.forEach { location ->
          val loc = Location("user_radar").apply {
            latitude = location.latitude
            longitude = location.longitude
          }

          val distance = userLocation.distanceTo(loc) / 1000f

          location.id?.toLong()?.let { radarId ->
            mapManager.addRadarMarker(
              location.latitude,
              location.longitude,
              String.format("%.1f", distance),
              null,
              requireContext(),
              true
            ) {
              CoroutineScope(Dispatchers.IO).launch {
                userRadarRepository.deleteById(radarId)
              }
            }
          }
        }
      } catch (e: Exception) {
        Log.e("NewRadarFragment", "Error loading user radars: ${e.message}")
      }
    }
  }

  private fun handleDetectionForLocation(location: Location) {
    // Skipped while paused, or when no server radars are loaded.
    if (!isActive) return

    val radarList = radarViewModel.getRadars().value.orEmpty()
    if (radarList.isEmpty()) return

    radarDetectionManager.detectRadars(radarList, location)
    radarDetectionManager.getWarningCount()
  }

  private fun setClickListeners() {
    // Every listener set here routes to onClick.
    binding.fragmentRadarImageviewCurrentLocation.setOnClickListener(this)
    binding.fragmentImageviewRadarHistory.setOnClickListener(this)
    binding.fragmentImageviewVoice.setOnClickListener(this)
    binding.fragmentImageviewRadarSettings.setOnClickListener(this)
    binding.fragmentImageviewAddRadar.setOnClickListener(this)
    binding.fragmentRadarButtonStopRadar.setOnClickListener(this)
    binding.fragmentSpeedSettingView.fragmentSpeedButtonClose.setOnClickListener(this)
    binding.fragmentSpeedSettingView.fragmentSpeedButtonKm.setOnClickListener(this)
    binding.fragmentSpeedSettingView.speedButtonMile.setOnClickListener(this)
    binding.fragmentSpeedSettingView.speedRadarSoundOn.setOnClickListener(this)
    binding.fragmentSpeedSettingView.speedRadarSoundGoogle.setOnClickListener(this)
    binding.fragmentSpeedSettingView.speedRadarSoundMute.setOnClickListener(this)
    binding.fragmentSpeedSettingView.fragmentRadarButtonFuelm.setOnClickListener(this)
    binding.fragmentSpeedSettingView.fragmentRadarButtonFuelp.setOnClickListener(this)
  }

  // Clicks
  override fun onClick(v: View?) {
    // A null view or an unknown id matches no branch and does nothing.
    when (v?.id) {
      binding.fragmentRadarImageviewCurrentLocation.id -> centerOnLocation()
      binding.fragmentImageviewRadarHistory.id -> openHistoryWithAd()
      binding.fragmentImageviewVoice.id -> toggleVoice()
      binding.fragmentImageviewRadarSettings.id -> navigateToSettings()
      binding.fragmentImageviewAddRadar.id -> addUserRadar()
      binding.fragmentRadarButtonStopRadar.id -> finishRadar()
      binding.fragmentSpeedSettingView.fragmentSpeedButtonClose.id -> binding.fragmentSpeedSettingView.root.visibility =
        View.GONE

      binding.fragmentSpeedSettingView.fragmentSpeedButtonKm.id -> setSpeedModeSelection(
        true,
        false
      )

      binding.fragmentSpeedSettingView.speedButtonMile.id -> setSpeedModeSelection(
        false,
        true
      )

      binding.fragmentSpeedSettingView.speedRadarSoundOn.id -> setSoundSelection(true, false, false)
      binding.fragmentSpeedSettingView.speedRadarSoundGoogle.id -> setSoundSelection(
        false,
        true,
        false
      )

      binding.fragmentSpeedSettingView.speedRadarSoundMute.id -> setSoundSelection(
        false,
        false,
        true
      )

      // The fuel buttons step by 0.5.
      binding.fragmentSpeedSettingView.fragmentRadarButtonFuelm.id -> adjustFuelAmount(-0.5f)
      binding.fragmentSpeedSettingView.fragmentRadarButtonFuelp.id -> adjustFuelAmount(0.5f)
    }
  }

    /**
     * Runs from the location button and from every onResume; until a location arrives, it shows
     * the waiting toast.
     */
    private fun centerOnLocation() {
        currentLocation?.let {
            mapManager.recenter(it, 17.0)
        } ?: run {
            Toast.makeText(
                requireContext(),
                getString(R.string.radar_toast_waiting_for_location),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Saves the current position and draws it with distance "0.0", since the user stands on it.
     * Its delete callback uses the view lifecycle scope, unlike the markers from loadUserRadars.
     * Any exception shows the failure toast instead of the success toast.
     */
    private fun addUserRadar() {
        currentLocation?.let { loc ->
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val radarId = userRadarRepository.saveLocation(loc.latitude, loc.longitude)
                    mapManager.addRadarMarker(
                        loc.latitude,
                        loc.longitude,
                        "0.0",
                        null,
                        requireContext(),
                        true
                    ) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            userRadarRepository.deleteById(radarId)
                        }
                    }
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.radar_toast_radar_added),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.radar_toast_radar_add_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } ?: run {
            Toast.makeText(
                requireContext(),
                getString(R.string.radar_toast_waiting_for_location),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun toggleVoice() {
        // The new state is saved as "true" or "false", which observeSettings reads back with
        // toBooleanStrictOrNull. The toast text follows the new state.
        val newState = !radarDetectionManager.isVoiceEnabled()
        radarDetectionManager.setVoiceEnabled(newState)
        updateVoiceIcon()
        viewLifecycleOwner.lifecycleScope.launch {
            speedViewModel.putString(
                "sound_state",
                radarDetectionManager.isVoiceEnabled().toString()
            )
        }
        val msg = if (radarDetectionManager.isVoiceEnabled()) "Sesli uyarılar açık" else "Sesli uyarılar kapalı"
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun adjustFuelAmount(delta: Float) {
        if (_binding == null) return
        // Text that cannot be parsed counts as 0. Example: 29.8 + 0.5 = 30.3 is clamped to 30.0,
        // and 0.2 − 0.5 is clamped to 0.0. The text view is the only place this value is kept.
        val current =
            binding.fragmentSpeedSettingView.textviewFuelAmount.text.toString().toFloatOrNull()
                ?: 0f
        val newValue = (current + delta).coerceIn(0f, 30f)
        binding.fragmentSpeedSettingView.textviewFuelAmount.text = newValue.toString()
    }

    /**
     * Runs only when the host activity implements ConfigKeysProvider. The warning count is copied into
     * the session before the summary is shown and the session is finished. No summary appears when
     * there is no current session.
     */
    private fun finishRadar() {
        val hostActivity = activity.takeIf { it.isActivityAlive() } ?: return
        if (hostActivity is ConfigKeysProvider) {
            findNavController().popBackStack()
            binding.fragmentRadarTextViewUserDistance.text =
                (0).formatSpeed() + distanceUnit
            firebaseAnalytics.logEvent("btn_finish", null)
            // The bundle carries an id only when the session has one.
            sessionManager?.getCurrentSession()?.let { summary ->
                val bundle = Bundle().apply {
                    summary.id?.let { putLong("id", it.toLong()) }
                }
                sessionManager?.setWarningCount(radarDetectionManager.getWarningCount())
                RadarSummaryFragment().apply {
                    arguments = bundle
                }.show(parentFragmentManager, "SummaryFragment")
                sessionManager?.finish()
            }
            // Detection stops even when there is no session to summarize.
            radarDetectionManager.stop()
        }
    }

    private fun openHistoryWithAd() {
        // Only ConfigKeysProvider hosts open history, after the interstitial flow for the host's
        // key completes its callback.
        val hostActivity = activity.takeIf { it.isActivityAlive() } ?: return
        (hostActivity as? ConfigKeysProvider)?.let { ctx ->
            val interstitialKey = ctx.getKeys()?.interstitialEnableKey
            LifecycleAdUtils.showInterstitial(
                this,
                interstitialKey,
                "RADAR_HISTORY_BUTTON"
            ) {
                openHistory()
            }
        }
    }

    private fun openHistory() {
        safeNavigateTo(RadarFragmentDirections) { toRadarHistoryFragment() }
    }

    private fun navigateToSettings() {
        // Settings open only for a live ConfigKeysProvider host.
        val hostActivity = activity.takeIf { it.isActivityAlive() } ?: return
        if (hostActivity is ConfigKeysProvider) {
            safeNavigateTo(RadarFragmentDirections) { toRadarSettingsFragment() }
        }
    }

    /**
     * Changes only the buttons' selected state; speedUnit changes only through observeSettings.
     */
    private fun setSpeedModeSelection(km: Boolean, mile: Boolean) {
    if (_binding == null) return
    binding.fragmentSpeedSettingView.fragmentSpeedButtonKm.isSelected = km
    binding.fragmentSpeedSettingView.speedButtonMile.isSelected = mile
  }

    /**
     * Selection state only; each caller passes exactly one true.
     */
    private fun setSoundSelection(on: Boolean, google: Boolean, mute: Boolean) {
        if (_binding == null) return
        binding.fragmentSpeedSettingView.speedRadarSoundOn.isSelected = on
        binding.fragmentSpeedSettingView.speedRadarSoundGoogle.isSelected = google
        binding.fragmentSpeedSettingView.speedRadarSoundMute.isSelected = mute
    }

    private fun openSettings() {
        // Runs resetSpeedUi on the UI thread, and only for a live MainRadarActivity host.
        val hostActivity = activity.takeIf { it.isActivityAlive() } ?: return
        (hostActivity as? MainRadarActivity)?.let { a ->
            a.runOnUiThread { resetSpeedUi(a) }
        }
    }

    private fun observeSettings() {
        // Keys are read in order inside one coroutine. Missing or malformed values fall back to
        // voice on, notifications on, warning level 50 and fuel 0.0. applySettings runs after the
        // three detection settings are set.
        viewLifecycleOwner.lifecycleScope.launch {
            val raw = speedViewModel.readString("sound_state")
            radarDetectionManager.setVoiceEnabled(raw?.toBooleanStrictOrNull() ?: true)
            updateVoiceIcon()
            val rawNotifIcon = speedViewModel.readString("notif_state")
            radarDetectionManager.setNotificationEnabled(rawNotifIcon?.toBooleanStrictOrNull() ?: true)
            val rawWarning = speedViewModel.readString("level_warning")
            radarDetectionManager.setWarningLevel(rawWarning?.toIntOrNull() ?: 50)
            radarDetectionManager.applySettings()
            val rawFuel = speedViewModel.readString("amount_fuel")
            fuelAmount = rawFuel?.toDoubleOrNull() ?: 0.0
            sessionManager?.setFuelAmount(fuelAmount)
            val rawUnitLen = speedViewModel.readString("unit_length")
            // Only the KM key selects metric; a missing or any other value gives MPH and MILE.
            speedUnit = if (rawUnitLen == SettingsUnit.KM.key) "KMPH" else "MPH"
            distanceUnit = if (rawUnitLen == SettingsUnit.KM.key) "KM" else "MILE"
            sessionManager?.setDistanceUnit(distanceUnit)
            val rawFuelLabel = speedViewModel.readString("unit_fuel")
            // An unknown or missing fuel unit falls back to "L".
            fuelLabel = when (rawFuelLabel) {
                SettingsUnit.LITER.key -> "L"
                SettingsUnit.UK.key -> "GAL(UK)"
                SettingsUnit.USA.key -> "GAL(USA)"
                else -> "L"
            }
            sessionManager?.setFuelUnit(fuelLabel)
        }
    }

    private fun updateVoiceIcon() {
    if (_binding == null) return
    val icon = if (radarDetectionManager.isVoiceEnabled()) R.drawable.radar_ic_voice_on else R.drawable.radar_ic_voice_off
    binding.fragmentImageviewVoice.setImageResource(icon)
  }

  private fun updateSummaryDisplay() {
    // Shows nothing without a summary. Example: 12.3456 with unit KM becomes "12.35 KM", formatted
    // in the default locale.
    val summary = sessionManager?.getDistanceSummary() ?: return
    val display = String.format("%.2f %s", summary.distance, summary.unit)
    binding.fragmentRadarTextViewUserDistance.text =
      TextSpans.buildStyledText(requireContext(), display, ' ', 2.0f)
  }

  // ACTIVITY LIFECYCLE
  override fun onResume() {
    super.onResume()
    isActive = true

    // A set "settings" flag is cleared here, and settings are reloaded whether or not it was set.
    CoreSharedPreferences.pref?.let { prefs ->
      if (prefs.getBoolean("settings", false)) {
        prefs.edit()?.putBoolean("settings", false)?.apply()
      }
    }

    reloadSettings()
    updateLocationIcon()

    locationServiceManager.attachListener()


    // With a known location, radars are fetched at once and lastSentLocation is cleared, so the
    // next accepted update fetches again regardless of distance.
    currentLocation?.let {
      lastSentLocation = null
      radarViewModel.fetchRadars(it.longitude, it.latitude)
      loadUserRadars()
    }

    sessionManager?.takeIf { it.isRunning() }?.let { updateSummaryDisplay() }

    centerOnLocation()
  }

  /**
   * Clearing isActive stops detection and the over-speed sound until the next resume.
   */
  override fun onPause() = super.onPause().also {
    isActive = false
  }

  // PERMISSIONS & LOCATION
  private fun subscribeToEvents() {
    // Permission flow: check, then request on Denied, and finishRadarSetup on Granted. If the
    // location type cannot be resolved, nothing starts.
    val requester = PermissionRequester.from(this)
    val permission = PermissionType.of(PermissionType.Location::class) ?: return
    requester.check(this, permission) { res ->
      handleSpeedLimitEvent(requester, res)
    }
  }

  private fun handleSpeedLimitEvent(requester: PermissionRequester, result: PermissionResult) {
    // Results other than Denied and Granted are ignored.
    when (result) {
      is PermissionResult.Denied -> {
        PermissionType.of(PermissionType.Location::class)?.let { permission ->
          requester.request(this, permission, true) { res ->
            handleLocationEvent(res)
          }
        }
      }
      is PermissionResult.Granted -> finishRadarSetup()
    }
  }

  private fun handleLocationEvent(result: PermissionResult) {
    if (result is PermissionResult.Granted) {
      finishRadarSetup()
    }
  }

  private fun finishRadarSetup() {
    // Tracking and the session start only with GPS or network enabled; otherwise the location
    // dialog is shown and nothing starts here.
    if (isLocationEnabled()) {
      locationServiceManager.startTracking()
        sessionManager?.start()
    } else {
      LocationDialogs.show(requireActivity())
    }
  }

  private fun isLocationEnabled(): Boolean {
      val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
      return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
             locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
  }

  // SPEED UI & WARNINGS
  private fun resetSpeedUi(activity: MainRadarActivity) {
    // Same empty state as the no-limit branch of updateSpeedLimitUi.
    binding.fragmentRadarTextviewSpeedLimit.text = "--"
    binding.fragmentRadarOverspeed.visibility = View.GONE
    val typedArray = activity.obtainStyledAttributes(null, R.styleable.radar_module_style)
    val drawable = typedArray.getDrawable(R.styleable.radar_module_style_radar_speedLimitDrawable)
      ?: ContextCompat.getDrawable(activity, R.drawable.circle_speed_green)
    binding.fragmentRadarImageviewSpeedlimit.setImageDrawable(drawable)
    typedArray.recycle()
  }

  private fun handleUserRadars(userLocations: List<LocationBatch>) {
    // Needs a known location, since marker labels and checks measure from it.
    val userLoc = currentLocation ?: return

    // With an empty list, a moving user gets a full speed check, which also finds the nearest user
    // radar; without speed, only the user-radar distance is refreshed.
    if (userLocations.isEmpty()) {
      currentLocation?.let { loc ->
        if (loc.hasSpeed()) {
          val speedKmh = (loc.speed *
                  (if (speedUnit == "KMPH") 3.6 else 2.23694)).toInt()
          checkSpeedWarning(speedKmh)
        } else {
          // Uses the fragment's lifecycleScope rather than the view's.
          lifecycleScope.launch {
            checkUserRadars(loc)
          }
        }
      }
      return
    }
    // Server markers are redrawn from scratch; entries missing a coordinate are skipped, and each
    // label is the distance in km to one decimal.
    mapManager.clearRadarMarkers()
    userLocations.forEach { location ->
      val lng = location.longitude?.toDouble() ?: return@forEach
      val lat = location.latitude?.toDouble() ?: return@forEach

      val loc = Location("radar").apply {
        latitude = lat
        longitude = lng
      }

      val km = userLoc.distanceTo(loc) / 1000f
      mapManager.addRadarMarker(
        lat,
        lng,
        String.format("%.1f", km),
        location.type,
        requireContext(),
        false
      ) {}
    }

    currentLocation?.let { loc ->
      if (loc.hasSpeed()) {
        // Same conversion as updateSpeedDisplay, so the value is in the display unit whatever the
        // variable name says.
        val speedKmh = (loc.speed *
                (if (speedUnit == "KMPH") 3.6 else 2.23694)).toInt()
        checkSpeedWarning(speedKmh)
      }
    }
  }

  /**
   * Finds the distance in metres to the closest user radar, or null when there are none, then
   * hands it to the map on the UI thread. Errors are logged.
   */
  private suspend fun checkUserRadars(userLocation: Location) {
    try {
      val radars = userRadarRepository.loadAll()
      val nearest = radars
        .minByOrNull { location ->
          userLocation.distanceTo(Location("user_radar").apply {
            latitude = location.latitude
            longitude = location.longitude
          })
        }
        ?.let { location ->
          userLocation.distanceTo(Location("user_radar").apply {
            latitude = location.latitude
            longitude = location.longitude
          })
        }

      requireActivity().runOnUiThread { updateSpeedWarningFromCheck(nearest) }
    } catch (e: Exception) {
      Log.e("NewRadarFragment", "Error checking user radars: ${e.message}")
    }
  }

  private fun updateSpeedWarningFromCheck(distanceMeters: Float?) {
    // Only the distance is updated here; the speed-limit badge is left as it was.
    nearestRadarDistance = distanceMeters
    mapManager.updateRadarDistance(nearestRadarDistance)
  }
}
