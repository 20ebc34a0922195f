/*
 * Drives the navigation map screen from an activity-scoped NavigationViewModel that it shares with
 * this module's dialogs. setupViews wires the map, the category chips and the buttons. Each button
 * posts a MapAction, navigates through navigateSafely or launches a helper in the view lifecycle
 * scope. onViewCreated then starts the state collectors and observes origin, destination and route
 * result, so a change at either end reroutes and a successful route is drawn. It also starts
 * location updates, which feed the user position, trip statistics and the first-fix origin into
 * the view model; drawRoute and resetNavigation share the single route polyline kept in routeLine.
 */
package lib.module.navigationmodule.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CategoryChipAdapter
import app.navigation.overlay.MapOverlayManager
import app.navigation3.NavigationFragmentBinding
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.module.navigationmodule.NavigationMainActivity
import mapstate.MapAction
import mapstate.MapMode
import mapstate.TravelMode
import model.Place
import model.PoiCategory
import navigation.NavigationFragmentBase
import navigation.NavigationViewModel
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline
import route.RouteResult
import types.PlaceType

/**
 * The navigation map: the user's position, the where-to-go card, place categories, the route from
 * origin to destination with its distance and duration, means selection, car park and the trip
 * summary at the end. Panels follow the actions of the view model's map state flow
 * (NavigationStateCollector); the dialogs of this module pick places and post their actions to the
 * same shared view model.
 */
class NavigationModuleNavigationFragment :
    NavigationFragmentBase<NavigationFragmentBinding>(NavigationFragmentBinding::inflate) {

    /**
     * Scoped to the activity, so the dialogs opened from here get the same instance, and the
     * actions and places they post reach the collectors of this fragment.
     */
    val navigatorViewModel: NavigationViewModel by activityViewModels()

    /**
     * Null until setupViews runs; every call through it uses ?., so such calls do nothing before
     * then.
     */
    var mapOverlayManager: MapOverlayManager? = null

    /** Place categories; a tap searches that category in the visible map area. */
    val searchAdapter = CategoryChipAdapter { category -> selectModel(category) }

    /** Categories already searched from the current view. */
    val poiCategoryMap = mutableMapOf<PoiCategory, Boolean>()

    /**
     * The one route polyline on the map, kept so drawRoute and resetNavigation can take it off the
     * overlays before replacing or clearing it.
     */
    private var routeLine: Polyline? = null
    /**
     * Set only after location permission is found granted, so onDestroyView removes updates only
     * when some were requested.
     */
    private var locationManager: LocationManager? = null
    /**
     * A single listener instance, so removeUpdates in onDestroyView unregisters the very object
     * both providers were given.
     */
    private val locationListener = LocationListener { location -> onLocationChanged(location) }

    override fun setupViews(): NavigationFragmentBinding {
        // Throws if the binding is not inflated yet; setupViews relies on being called after
        // inflation.
        val binding = binding!!
        binding.map.setMultiTouchControls(true)
        binding.map.controller.setZoom(16.0)
        // The manager holds the map view only through a weak reference, so it does not keep a
        // destroyed view alive.
        mapOverlayManager = MapOverlayManager(WeakReference(binding.map)).apply {
            initPins()
            showLocation(requireContext())
        }
        binding.recyclerPoi.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerPoi.adapter = searchAdapter

        binding.cardWhereToGo.setOnClickListener {
            // Each helper runs in the view lifecycle scope and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { DefaultPlaceSelector(this@NavigationModuleNavigationFragment)() }
        }
        binding.btnHome.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { ObserveNavigatorState(this@NavigationModuleNavigationFragment)() }
        }
        binding.btnAddMore.setOnClickListener {
            // The map mode is set before the dialog opens, so the place picked there is handled in
            // the add-more mode.
            navigatorViewModel.setMapState(MapMode.ADD_MORE)
            navigateSafely(NavigationModuleActions.toAddMoreDialog())
        }
        binding.imgCarPark.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { MapTapHandler(this@NavigationModuleNavigationFragment)() }
        }
        binding.imgCarParkClose.setOnClickListener {
            navigatorViewModel.updateState(MapAction.Cleared)
        }
        binding.btnLocation.setOnClickListener { centreOnUser() }
        binding.imgMyLocation.setOnClickListener { centreOnUser() }
        binding.btnZoomIn.setOnClickListener { binding.map.controller.zoomIn() }
        binding.btnZoomOut.setOnClickListener { binding.map.controller.zoomOut() }
        // Any checked id other than bicycle or foot, the car button included, gives CAR; the new
        // mode is published and the route is then requested again as an update.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                binding.radioBicycle.id -> TravelMode.BIKE
                binding.radioFoot.id -> TravelMode.FOOT
                else -> TravelMode.CAR
            }
            navigatorViewModel.emitMeanModel(mode)
            showRoute(mode, true)
        }
        binding.btnStart.setOnClickListener { startNavigation() }
        binding.btnFinishTheTrip.setOnClickListener { finishTrip() }
        binding.btnBack.setOnClickListener { navigatorViewModel.updateState(MapAction.Cleared) }
        binding.icBtnBackOnSelection.setOnClickListener { navigatorViewModel.updateState(MapAction.Cleared) }
        binding.btnDone.setOnClickListener { selectMapCentre() }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnCreate { NavigationStateCollector(this@NavigationModuleNavigationFragment)() }
        // Actions from the same flow that the main collector leaves alone are handled by
        // onDialogAction.
        launchOnCreate { navigatorViewModel.getMapStateFlow().collect { onDialogAction(it) } }
        launchOnCreate { RestoreSavedState(this@NavigationModuleNavigationFragment)() }
        launchOnCreate { LocationFlowStarter(this@NavigationModuleNavigationFragment) }
        launchOnCreate {
            navigatorViewModel.observeAddressExists().collect { AddressButtonBinder.invokeWithScope(this@NavigationModuleNavigationFragment, it) }
        }
        launchOnCreate {
            navigatorViewModel.observeHomeAddress().collect { HomeIconUpdater.invokeWithScope(this@NavigationModuleNavigationFragment, it) }
        }
        // Any origin change reroutes in the current mode; showRoute stops early while the
        // destination is still missing.
        navigatorViewModel.getOriginData().observe(viewLifecycleOwner) { showRoute(navigatorViewModel.getMeanModel().value, false) }
        // A null destination moves no pin but still calls showRoute, which then stops at its
        // origin-and-destination check; a place with a missing coordinate is pinned at 0.0 for it.
        navigatorViewModel.getDestinationData().observe(viewLifecycleOwner) { place ->
            place?.let { mapOverlayManager?.moveCurrentPin(GeoPoint(it.latitude ?: 0.0, it.longitude ?: 0.0)) }
            showRoute(navigatorViewModel.getMeanModel().value, false)
        }
        // The result pairs a route with a message: a null route shows the message as a toast, any
        // other route is drawn, and a null triple is ignored.
        navigatorViewModel.getRouteResultData().observe(viewLifecycleOwner) { triple ->
            triple ?: return@observe
            val result = triple.first
            if (result == null) {
                Toast.makeText(requireContext(), triple.second, Toast.LENGTH_SHORT).show()
            } else {
                drawRoute(result)
            }
        }
        // Registered with the view lifecycle owner and enabled from the start, so while the view
        // exists the back press goes to the location status handling instead of the default
        // behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewLifecycleOwner.lifecycleScope.launch { LocationPermissionFlow.handleLocationStatus(this@NavigationModuleNavigationFragment) }
            }
        })
        // Started after the observers are registered, so an origin set by the first fix already
        // reaches them.
        startLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
    }

    override fun onPause() {
        binding?.map?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        locationManager?.removeUpdates(locationListener)
        super.onDestroyView()
    }

    /**
     * Position updates from GPS and network while the view exists; the first one becomes the
     * route's origin unless another origin is set. An external point (geo: link, extras) given to
     * the activity becomes the destination.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val context = requireContext()
        // A point held by the activity switches the map to EXTERNAL mode, is looked up as the
        // picked place, and the map is centred on it.
        val external = (activity as? NavigationMainActivity)?.getLocation()?.also { point ->
            navigatorViewModel.setMapState(MapMode.EXTERNAL)
            navigatorViewModel.selectLocation(point.latitude, point.longitude) { navigatorViewModel.updateState(it) }
            binding?.map?.controller?.setCenter(point)
        }
        // The start state clears origin and destination, so it is not posted over an external point.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (external == null) navigatorViewModel.updateState(MapAction.Cleared)
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        // Only providers the device lists are used; when both exist, GPS is handled first, so its
        // last known fix is the first fix and sets the origin.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (manager.allProviders.contains(provider)) {
                manager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
                // Updates arrive on the main thread at most once a second and only after a move of
                // at least one metre.
                manager.requestLocationUpdates(provider, 1000L, 1f, locationListener, Looper.getMainLooper())
            }
        }
        if (external == null) navigatorViewModel.updateState(MapAction.Cleared)
    }

    /**
     * The actions the dialogs and the place lookup post, which NavigationStateCollector leaves
     * alone: picking a point on the map, the saved places, the search dialog again, and going
     * back to the start state when no destination is left.
     */
    private fun onDialogAction(action: MapAction) {
        // Each action leads to at most one step: AddPlace and AddAddress move on to
        // LocationReceived, and the three add-more actions share one dialog.
        when (action) {
            MapAction.AddPlace, MapAction.AddAddress -> navigatorViewModel.updateState(MapAction.LocationReceived)
            MapAction.AddMore, MapAction.OpenMyPlaces, MapAction.MyPlaces -> navigateSafely(NavigationModuleActions.toAddMoreDialog())
            MapAction.ShowSearch -> navigateSafely(NavigationModuleActions.toSearchLocationDialog())
            MapAction.ShowRoute -> showRoute(navigatorViewModel.getMeanModel().value, true)
            // With no result in HOME mode the search dialog opens again through actionToHome; in
            // any other mode the map goes back to its start state.
            MapAction.NoResult ->
                if (navigatorViewModel.getMapState() == MapMode.HOME) navigateSafely(NavigationModuleNavigationFragmentDirections.actionToHome())
                else navigatorViewModel.updateState(MapAction.Cleared)
            // Back, Idle and Empty reset the map only when no destination is left, so a shown
            // route survives them.
            MapAction.Back, MapAction.Idle, MapAction.Empty ->
                if (navigatorViewModel.getDestinationData().value == null) navigatorViewModel.updateState(MapAction.Cleared)
            else -> Unit
        }
    }

    private fun onLocationChanged(location: Location) {
        val point = GeoPoint(location.latitude, location.longitude)
        // Read before setUserLocation, so it is true only for the first position after the stored
        // user location was null.
        val firstFix = navigatorViewModel.getUserLocation() == null
        navigatorViewModel.setUserLocation(point)
        navigatorViewModel.emitLocationPoint(point)
        // Trip statistics and remaining distance are updated on every position, whether or not a
        // trip was started.
        navigatorViewModel.updateTripStats(location)
        navigatorViewModel.updateRemainingDistance()
        // The user marker follows the fix and turns to its bearing.
        mapOverlayManager?.setLocation(point, location.bearing)
        if (firstFix) {
            binding?.map?.controller?.setCenter(point)
            // The first fix becomes the origin only when none is set, so an origin picked earlier
            // is kept.
            if (navigatorViewModel.getOriginData().value == null) {
                navigatorViewModel.setOrigin(
                    Place(name = getString(app.navigation.overlay.NavigationModuleStrings.navigation_module_your_location),
                        latitude = point.latitude, longitude = point.longitude, category = PlaceType.NORMAL)
                )
            }
            // Collected in the view lifecycle scope; runCatching turns a null weather value into a
            // failed Result for the updater instead of throwing here.
            viewLifecycleOwner.lifecycleScope.launch {
                navigatorViewModel.getLocationInfo(location).collect { weather ->
                    TemperatureUpdater.invokeWithScope(this@NavigationModuleNavigationFragment, runCatching { weather!! })
                }
            }
        }
        // Location.speed is in metres per second and toInt truncates: 4.9 m/s gives 17.64, shown
        // as 17.
        binding?.txtYourSpeed?.text = (location.speed * 3.6f).toInt().toString()
        binding?.txtYourSpeedUnit?.text = navigatorViewModel.getSpeedUnit()
        viewLifecycleOwner.lifecycleScope.launch { navigatorViewModel.updateLocation(location) }
    }

    private fun centreOnUser() {
        val point = navigatorViewModel.getUserLocation()
        // Before the first fix there is no point, so a toast is shown instead of moving the map.
        if (point == null) {
            Toast.makeText(requireContext(), app.navigation.overlay.NavigationModuleStrings.navigation_module_your_location_is_not_valid, Toast.LENGTH_SHORT).show()
        } else {
            binding?.map?.controller?.animateTo(point)
        }
    }

    /** The map centre (under the cursor) becomes the picked place, for the current map mode. */
    private fun selectMapCentre() {
        // Nothing happens without a binding; Loading is posted before the lookup, and the lookup's
        // callback posts whatever action results.
        val centre = binding?.map?.mapCenter ?: return
        navigatorViewModel.updateState(MapAction.Loading(true))
        navigatorViewModel.selectLocation(centre.latitude, centre.longitude) { action -> navigatorViewModel.updateState(action) }
    }

    /**
     * With both origin and destination set, asks the router for the route in the given mode; the
     * result comes back through the route result data.
     */
    private fun showRoute(mode: TravelMode, isUpdate: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The checks run inside the coroutine, so each early return here ends only this
            // launch.
            if (!navigatorViewModel.hasOriginAndDestination()) return@launch
            navigatorViewModel.prepareRouteRequest()
            // A missing request, or any null coordinate at either end, stops the request without a
            // message.
            val request = navigatorViewModel.getRouteRequest() ?: return@launch
            val waypoints = arrayListOf(
                GeoPoint(request.startPoint.latitude ?: return@launch, request.startPoint.longitude ?: return@launch),
                GeoPoint(request.endPoint.latitude ?: return@launch, request.endPoint.longitude ?: return@launch),
            )
            // The current route is kept with the new mode; with none yet, a placeholder with empty
            // texts and an empty road holds the mode until the result arrives.
            navigatorViewModel.setRoute(navigatorViewModel.getRoute()?.copy(mode = mode) ?: RouteResult(mode, "", "", "", Road()))
            navigatorViewModel.calculateRoute(waypoints, isUpdate)
        }
    }

    private fun drawRoute(result: RouteResult) {
        val binding = binding ?: return
        navigatorViewModel.setRoute(result)
        // The previous line is removed first, so at most one route line is on the map.
        routeLine?.let { binding.map.overlays.remove(it) }
        routeLine = Polyline(binding.map).apply {
            setPoints(result.road.mRouteHigh)
            outlinePaint.color = Color.BLUE
            outlinePaint.strokeWidth = 12f
        }
        // Index 0 puts the line at the start of the overlay list, so the overlays after it are
        // drawn over it.
        binding.map.overlays.add(0, routeLine)
        binding.map.invalidate()
        binding.txtDistance.text = result.distance
        binding.txtDuration.text = result.duration
        binding.txtEstimatedTimeValue.text = result.eta
        // RouteInfo is posted only after distance, duration and arrival texts are set.
        navigatorViewModel.updateState(MapAction.RouteInfo)
        viewLifecycleOwner.lifecycleScope.launch { setTitleText() }
        viewLifecycleOwner.lifecycleScope.launch { setSubtitleText() }
    }

    private fun startNavigation() {
        // Statistics are reset before the start date is set, so the summary's start time is this
        // tap.
        navigatorViewModel.getTripStats().reset()
        navigatorViewModel.getTripStats().startDate = Date()
        navigatorViewModel.updateState(MapAction.Navigating)
        binding?.layoutTrip?.visibility = View.VISIBLE
        // Zooms to level 18 over 500 ms, and only when a user position is known.
        navigatorViewModel.getUserLocation()?.let { binding?.map?.controller?.animateTo(it, 18.0, 500L) }
    }

    private fun finishTrip() {
        navigateSafely(NavigationModuleActions.toTripSummary())
    }

    /** Runs block once the map has been laid out, or at once when it already is. */
    fun whenMapReady(block: () -> Unit) {
        val map = binding?.map ?: return
        // Before the first layout the map has no size yet, so block is deferred to the
        // first-layout listener.
        if (map.isLayoutOccurred) block() else map.addOnFirstLayoutListener { _, _, _, _, _ -> block() }
    }

    fun selectModel(category: PoiCategory) {
        val map = binding?.map ?: return
        // The search covers only the area visible at the moment of the tap.
        navigatorViewModel.searchPoisInBox(category, map.boundingBox)
    }

    suspend fun updateNavigatorState() {
        NavigatorStateUpdater.updateNavigatorState(this)
    }

    suspend fun setTitleText() {
        TitleTextSetter(this).run()
    }

    suspend fun setSubtitleText() {
        SubtitleTextSetter(this).run()
    }

    /** Back to the map's start state: no route, no markers, no category selected. */
    fun resetNavigation() {
        val binding = binding ?: return
        // Same removal as in drawRoute; routeLine is then nulled so a later draw has nothing stale
        // to remove.
        routeLine?.let { binding.map.overlays.remove(it) }
        routeLine = null
        navigatorViewModel.setRoute(null)
        navigatorViewModel.setRouteRequest(null)
        mapOverlayManager?.clearMarkers()
        mapOverlayManager?.clearPins()
        searchAdapter.clearSelection()
        poiCategoryMap.clear()
        binding.layoutTrip.visibility = View.GONE
        binding.map.invalidate()
        // The origin goes back to the user's position when one is known, so the next destination
        // can be routed at once; otherwise the previous origin stays.
        navigatorViewModel.getUserLocation()?.let { point ->
            navigatorViewModel.setOrigin(
                Place(name = getString(app.navigation.overlay.NavigationModuleStrings.navigation_module_your_location),
                    latitude = point.latitude, longitude = point.longitude, category = PlaceType.NORMAL)
            )
        }
    }

    fun reloadMap() {
        binding?.map?.invalidate()
    }

    fun onLocationsUpdated(locations: List<*>, currentLocation: Location) {
        navigatorViewModel.setLocationList(locations)
        // The number of radar locations in the list is shown as the closest radar value.
        binding?.txtClosestRadarValue?.text = locations.size.toString()
    }

    fun onLocationLoaded() {
        finishTrip()
    }

    /** The last route request, when the view comes back, is drawn again. */
    suspend fun loadSavedState() {
        // first() waits for a travel mode value, then the route is requested as an update.
        if (navigatorViewModel.hasOriginAndDestination()) showRoute(navigatorViewModel.getMeanModel().first(), true)
    }

    suspend fun loadPlacesFromScreenshot(context: Context, bitmap: Bitmap) {
        // Without a selected category chip, nothing is loaded.
        val category = searchAdapter.currentList.firstOrNull { it.isSelected() } ?: return
        ScreenshotPlaceLoader(this, context, bitmap, category)()
    }

    suspend fun updateTripStats() {
        navigatorViewModel.updateRemainingDistance()
        binding?.txtRadarDuration?.text = navigatorViewModel.getTripStats().maxSpeed.toString()
    }

    /** Runs action with the fragment's context while it is attached; null otherwise. */
    fun <T> runIfConnected(action: (Context) -> T): T? = context?.let(action)

    fun finishNavigationActivity() {
        activity?.finish()
    }

    fun navigateSafely(directions: androidx.navigation.NavDirections) {
        // A detached fragment has no navigation controller to use.
        if (!isAdded) return
        val controller = findNavController()
        // navigate throws when the current destination has no such action, as after a second quick
        // tap once a dialog is already on top; such calls are skipped.
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }
}
