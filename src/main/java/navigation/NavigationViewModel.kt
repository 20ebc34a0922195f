/*
 * Holds the state behind a map navigation screen and turns user input into routes. The screen's
 * inputs are the chosen origin and destination, the travel mode, a stored route result and the
 * current map action. Map taps go through selectLocation to AddressResolver. AddressResolver
 * reverse geocodes the point and, according to the current MapMode, fills the destination or
 * origin, selects the place or stores it, then reports a MapAction to a callback. calculateRoute
 * and requestRoute send waypoints to one lazily built OSRM road manager per travel mode.
 * calculateRoute posts the outcome as a Triple to routeResultData. The replay-1 mapStateFlow, fed
 * by updateState, answers isNavigating and the other state checks; updateTripStats counts a
 * location only while the state is Navigating.
 */
package navigation

import android.content.Context
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core.ImageSaver
import app.core.NetworkUtils.isNetworkAvailable
import app.core.SaveResult
import app.core.runIfAtLeastT
import app.core.runIfBelowT
import app.mapmodule.RouteModel
import app.mapmodule.isInBox
import app.navigation.overlay.NavigationModuleStrings
import app.navigation2.NavigationParameters
import app.navigation2.TripHistory
import app.navigation2.distanceInUnit
import app.navigation2.toNavigationPlace
import com.helper.ads.library.core.utils.ConfigKeys
import journeydomain.SummaryRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.weatherdatamodule.LocationInfoProvider
import mapstate.MapAction
import mapstate.MapMode
import mapstate.TravelMode
import model.Place
import model.PoiCategory
import navigationdomain.RouteHistoryRepository
import navigationdomain.RouteRepository
import navigationdomain.TripRepository
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import route.RouteResult
import types.PlaceType
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
/**
 * The repositories are used as follows: radarGetUC fetches nearby places, insertAddressUC stores
 * places, getAddressesUC reads stored places, and deleteAddressUc removes them. The context lives
 * as long as the view model and is used for the network check, geocoding, the road managers, the
 * POI query and toasts.
 */
@Suppress("KotlinDeprecation", "FlowOperatorInvokedInFlowCollector")
class NavigationViewModel(
    private val context: Context,
    private val radarGetUC: SummaryRepository,
    private val insertAddressUC: TripRepository, // Insert the address
    private val getAddressesUC: RouteHistoryRepository,
    private val deleteAddressUc: RouteRepository
) : ViewModel() {
    /**
     * None of these plain fields is observable. They change only through their setters and the
     * resolver and geocoding code, so views that need updates must use the LiveData and flows
     * below.
     */
    private var mapState: MapMode? = null
    /**
     * calculateRoute takes its travel mode from this field. Until setRoute stores a result here,
     * calculateRoute can only post the mean-not-valid message.
     */
    private var route: RouteResult? = null
    private var selectedAddress: Place? = null
    /**
     * Built by prepareRouteRequest; updateRemainingDistance measures from the user location to its
     * endPoint and does nothing while it is null.
     */
    private var routeRequest: NavigationParameters? = null
    /**
     * resolveLocation replaces this list with a new one that has one more place at the end; it
     * never changes the old list in place.
     */
    private var locationList: List<*>? = null
    private var userLocation: GeoPoint? = null
    private var pointCount: Int = 0
    private var searchRadius: Int = 0
    private var loading: Boolean = false
    private var geocoder: Geocoder? = null
    private var searchState: MapAction? = null
    private var configKeys: ConfigKeys? = null

    /**
     * updateTripStats and updateRemainingDistance write into this single object, and getTripStats
     * hands out that same object, so callers see later updates through it.
     */
    private val tripHistory = TripHistory()
    private var label = ""
    private var locationTracking = true
    private var autoUpdate = true
    private var locationName = ""

    /**
     * first is the route, or null on failure; second is a string resource id for a message; third
     * repeats the isUpdate flag given to calculateRoute. On success the second slot still holds
     * unknown_error, so observers must test first for null before showing the message.
     */
    private val routeResultData: MutableLiveData<Triple<RouteResult?, Int, Boolean>?> = MutableLiveData(null)
    /**
     * prepareRouteRequest force-unwraps both origin and destination, so hasOriginAndDestination
     * must be true before it is called.
     */
    private val originData: MutableLiveData<Place?> = MutableLiveData(null)
    private val destinationData: MutableLiveData<Place?> = MutableLiveData(null)

    /**
     * replay = 1 lets late collectors and first() see the latest state. Until updateState has
     * emitted once, isNavigating, isRoutePreview and isSearching suspend.
     */
    private val mapStateFlow: MutableSharedFlow<MapAction> = MutableSharedFlow(replay = 1)

    /**
     * Each travel mode has its own OSRMRoadManager, built on first use. The second constructor
     * argument is the package name plus a mode suffix. setMean fixes the profile, so one instance
     * always routes for the same mode.
     */
    private val carRouter =
        lazy { OSRMRoadManager(context, context.packageName + "CAR").apply { setMean(TravelMode.CAR.mean) } }
    private val bikeRouter =
        lazy { OSRMRoadManager(context, context.packageName + "BIKE").apply { setMean(TravelMode.BIKE.mean) } }
    private val footRouter =
        lazy { OSRMRoadManager(context, context.packageName + "FOOT").apply { setMean(TravelMode.FOOT.mean) } }

    /**
     * No replay and no buffer. A pair emitted by updateLocation while nobody collects is dropped,
     * and emit suspends until every current collector has taken the pair.
     */
    private val radarFlow: MutableSharedFlow<Pair<Location, Any?>> = MutableSharedFlow()
    /**
     * Starts at CAR. emitMeanModel changes it and prepareRouteRequest reads its current value.
     * Emitting the mode it already holds does not notify collectors, because StateFlow skips equal
     * values.
     */
    private val meanModel: MutableStateFlow<TravelMode> = MutableStateFlow(TravelMode.CAR)
    /**
     * Chooses the unit strings from getDistanceUnit and getSpeedUnit; updateRemainingDistance
     * passes the distance string to distanceInUnit.
     */
    private var useMetric = true

    /**
     * emitLocationPoint assigns this directly, so it must run on the main thread.
     * updateLocationPoint makes the same assignment from viewModelScope instead.
     */
    private val locationPointData: MutableLiveData<GeoPoint?> = MutableLiveData()
    private val updateSignalData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Both are posted by calculateRoute after a road with STATUS_OK: the full waypoint list, and
     * the list without its starting point.
     */
    private val waypointsData: MutableLiveData<List<GeoPoint>> = MutableLiveData()
    private val nextWaypointsData: MutableLiveData<List<GeoPoint>> = MutableLiveData()

    fun deleteAddress(item: Place): Job {
        return viewModelScope.launch {
            deleteAddressUc.delete(item)
        }
    }

    /**
     * Builds the request from the current origin, destination and meanModel value. It throws
     * NullPointerException if either place is missing.
     */
    suspend fun prepareRouteRequest() {
        withContext(Dispatchers.Default) {
            val mean = getMeanModel().value
            setRouteRequest(NavigationParameters(originData.value!!, destinationData.value!!, mean.mean))
        }
    }

    // Function to clear all addresses
    fun clearAddresses(): Job {
        return viewModelScope.launch {
            deleteAddressUc.deleteAll()
        }
    }

    fun setSelectedAddress(newAddress: Place?) {
        selectedAddress = newAddress
    }

    /**
     * Returns the arrival clock time as first and the remaining duration text as second;
     * calculateRoute and routeSummary read them in that order.
     */
    fun formatEta(seconds: Double): Pair<String, String> {
        val duration = seconds.toDuration(DurationUnit.SECONDS)

        val days = duration.inWholeDays
        // The modulo keeps each part below the next larger unit. For example, 90000 s is 25 whole
        // hours, which shows as 1d 1h, and leftover seconds are dropped.
        val hours = duration.inWholeHours % 24
        val minutes = duration.inWholeMinutes % 60

        // Components of formatted ETA with unit checks
        val dayDuration = "${days}d "
        val hourDuration = "${hours}h "
        val minuteDuration = "${minutes}m "

        // Conditional logic to display appropriate units
        var eta = ""

        // Zero parts are left out, so 3600 s gives "1h " with no "0m ". Each part ends with a
        // space, so the text keeps a trailing space.
        if (days != 0L) eta += dayDuration
        if (hours != 0L) eta += hourDuration
        if (minutes != 0L) eta += minuteDuration

        // For time format
        val calendar = Calendar.getInstance()
        // Arrival is now plus the duration, with fractional seconds truncated, in the device's
        // default time zone and in 24-hour form.
        calendar.add(Calendar.SECOND, seconds.toInt())
        val hour24h = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        // Single-digit values are zero-padded, so 9 hours and 5 minutes shows as 09:05.
        val formattedEta = (if (hour24h < 10) "0$hour24h" else hour24h.toString()) + ":" +
                (if (min < 10) "0$min" else min.toString())

        // Under one minute every part is zero, so for 45 s the text falls back to "0m ".
        return formattedEta to eta.ifEmpty { "0m " }
    }

    fun setLabel(label: String) {
        this.label = label
    }

    /**
     * Works on IO because getRoad makes a network request, and it posts with postValue for the
     * same reason. A road with STATUS_OK posts a RouteResult and the waypoint lists. A road with
     * any other status posts the could-not-generate message, and a null road posts nothing. No
     * stored route posts mean-not-valid, and a thrown exception posts unknown_error through the
     * handler.
     */
    fun calculateRoute(waypoints: ArrayList<GeoPoint>, isUpdate: Boolean): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            routeResultData.postValue(Triple(null, ads.R.string.unknown_error, isUpdate))
        }
        return viewModelScope.launch(Dispatchers.IO + handler) {
            val travelMode = getRoute()?.mode

            if (travelMode != null) {
                val router = when (travelMode) {
                    TravelMode.CAR -> getCarRouter()
                    TravelMode.BIKE -> getBikeRouter()
                    TravelMode.FOOT -> getFootRouter()
                }
                val road = router.getRoad(waypoints)
                // getRoad can return a Road that carries an error status instead of null, so the
                // status is checked separately.
                if (road != null && road.mStatus == Road.STATUS_OK) {
                    val (eta, duration) = formatEta(road.mDuration)

                    // mLength is in kilometres. Below 1 km it is shown in metres, so 0.4567 gives
                    // 456.70 M, while 12.3 gives 12.30 KM. format uses the default locale, so the
                    // decimal separator can be a comma.
                    val formattedDistance = if (road.mLength < 1.0) {
                        "%.2f".format(road.mLength * 1000) + " M"
                    } else {
                        "%.2f".format(road.mLength) + " KM"
                    }

                    routeResultData.postValue(
                        Triple(
                            RouteResult(travelMode, eta, duration, formattedDistance, road),
                            ads.R.string.unknown_error,
                            isUpdate
                        )
                    )
                    waypointsData.postValue(waypoints.toList())
                    // every waypoint after the starting one
                    nextWaypointsData.postValue(waypoints.drop(1).toList())
                } else if (road != null) {
                    routeResultData.postValue(Triple(null, NavigationModuleStrings.navigation_module_route_could_not_generated, isUpdate))
                }
                // Returning here keeps the mean-not-valid message for the case where no route, and
                // so no travel mode, is stored.
                return@launch
            }

            routeResultData.postValue(Triple(null, NavigationModuleStrings.navigation_module_mean_is_not_valid, isUpdate))
        }
    }

    fun setLocationList(listData: List<*>?) {
        this@NavigationViewModel.locationList = listData
    }

    /**
     * Suspends until at most 5 matches arrive. The continuation must be resumed exactly once,
     * because suspendCoroutine throws IllegalStateException on a second resume, so the listener
     * branch and the blocking branch must not both run. The blocking branch runs on the caller's
     * thread.
     */
    suspend fun searchLocations(
        geoCoder: Geocoder,
        locationName: String
    ): List<Address> =
        suspendCoroutine { continuation ->
            this.geocoder = geoCoder
            this.locationName = locationName
            // Without a network or a geocoder backend, the geocoder is not called and the result
            // is an empty list.
            val isGeocodePresent = isNetworkAvailable(context) && Geocoder.isPresent()

            if (isGeocodePresent) {
                println("getLocationList runCatching")
                println("geoCoder = [$geoCoder], locationName = [$locationName]")
                try {
                    runIfAtLeastT {
                        geoCoder.getFromLocationName(locationName, 5, object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                continuation.resume(addresses)
                            }

                            override fun onError(errorMessage: String?) {
                                continuation.resume(emptyList())
                            }
                        })
                    }
                    runIfBelowT {
                        // The blocking call may return null, which is turned into an empty list.
                        continuation.resume(geoCoder.getFromLocationName(locationName, 5) ?: emptyList())
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    continuation.resume(emptyList())
                }
            } else {
                continuation.resume(emptyList())
            }
        }

    fun setLoading(loading: Boolean) {
        this@NavigationViewModel.loading = loading
    }

    fun getSelectedAddress(): Place? {
        return selectedAddress
    }

    fun setConfigKeys(configKeys: ConfigKeys?) {
        this@NavigationViewModel.configKeys = configKeys
    }

    fun getLabel(): String {
        return label
    }

    fun setUserLocation(userLocation: GeoPoint?) {
        this@NavigationViewModel.userLocation = userLocation
    }

    /**
     * Resolves one coordinate to at most one Address with a new Geocoder in the default locale. It
     * returns null when there is no network, no geocoder backend, an IOException, a listener error
     * or no match. The same rule as in searchLocations applies: resume exactly once.
     */
    suspend fun reverseGeocode(latitude: Double, longitude: Double): Address? =
        suspendCoroutine { continuation ->
            if (isNetworkAvailable(context)) {
                // Get the Geocoder instance
                val geocoder = Geocoder(context, Locale.getDefault())
                println("geocoder:${geocoder}")
                val isGeocodePresent = Geocoder.isPresent()
                if (isGeocodePresent) {
                    try {
                        runIfAtLeastT {
                            geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                                override fun onGeocode(addresses: MutableList<Address>) {
                                    continuation.resume(addresses.firstOrNull())
                                }

                                override fun onError(errorMessage: String?) {
                                    continuation.resume(null)
                                }
                            })
                        }

                        runIfBelowT {
                            continuation.resume(geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull())
                        }
                    } catch (exception: IOException) {
                        continuation.resume(null)
                    }
                } else {
                    continuation.resume(null)
                }
            } else {
                continuation.resume(null)
            }
        }

    fun emitLocationPoint(geoPoint: GeoPoint?) {
        locationPointData.value = geoPoint
    }

    fun getConfigKeys(): ConfigKeys? {
        return configKeys
    }

    /**
     * With resetId, the id of the caller's own object is set to 0 before insert. insertAddress
     * passes a copy so that the place held as destination keeps its id.
     */
    suspend fun saveAddress(item: Place, resetId: Boolean) = withContext(Dispatchers.IO) {
        if (resetId) item.id = 0
        insertAddressUC.insert(item)
    }

    fun getUserLocation(): GeoPoint? {
        return userLocation
    }

    fun setLocationTracking(enabled: Boolean) {
        locationTracking = enabled
    }

    fun getRouteResultData(): MutableLiveData<Triple<RouteResult?, Int, Boolean>?> {
        return routeResultData
    }

    fun setAutoUpdate(update: Boolean) {
        autoUpdate = update
    }

    fun getDistanceUnit(): CharSequence {
        return if (useMetric) "km" else "mil"
    }

    fun setRouteRequest(route: NavigationParameters?) {
        routeRequest = route
    }

    fun getDestinationData(): MutableLiveData<Place?> {
        return destinationData
    }

    fun setSearchState(searchState: MapAction?) {
        this@NavigationViewModel.searchState = searchState
    }

    fun isAutoUpdate(): Boolean {
        return autoUpdate
    }

    fun emitMeanModel(mean: TravelMode): Job {
        return viewModelScope.launch {
            meanModel.emit(mean)
        }
    }

    fun getRouteRequest(): NavigationParameters? {
        return routeRequest
    }

    /**
     * Each call launches its own coroutine, so the caller does not wait for the emit. With replay
     * 1, the emitted action becomes the one that isNavigating and the other checks read.
     */
    fun updateState(state: MapAction): Job {
        return viewModelScope.launch {
            mapStateFlow.emit(state)
        }
    }

    fun getMapStateFlow(): MutableSharedFlow<MapAction> {
        return mapStateFlow
    }

    /**
     * Assigns the LiveData value directly, so this must be called on the main thread.
     */
    fun enableLocationTracking() {
        locationTracking = true
        updateSignalData.value = true
    }

    suspend fun fetchRadarPlaces(latitude: Double, longitude: Double, limit: Int) =
        withContext(Dispatchers.IO) {
            radarGetUC.fetch(latitude, longitude, limit)
        }

    fun setRoute(route: RouteResult?) {
        this@NavigationViewModel.route = route
    }

    /**
     * The fetch runs on the caller's dispatcher, not on IO. Up to 5 nearby places are paired with
     * the location, and the call then suspends until current radarFlow collectors take the pair.
     */
    suspend fun updateLocation(location: Location) {
        radarFlow.emit(Pair(location, radarGetUC.fetch(location.latitude, location.longitude, 5)))
    }

    /**
     * Keeps the plain field and the observable _mapState equal. Setting value requires the main
     * thread.
     */
    fun setMapState(newState: MapMode?) {
        mapState = newState
        _mapState.value = newState
    }

    fun getRadarFlow(): MutableSharedFlow<Pair<Location, Any?>> {
        return radarFlow
    }

    fun setSearchRadius(searchRadius: Int) {
        this@NavigationViewModel.searchRadius = searchRadius
    }

    fun getSearchAddresses(): Flow<List<Place>> {
        return getAddressesUC.getAll(PlaceType.SEARCH)
    }

    fun setPointCount(pointCount: Int) {
        this@NavigationViewModel.pointCount = pointCount
    }

    fun getBikeRouter(): OSRMRoadManager {
        return bikeRouter.value
    }

    fun updateLocationPoint(geoPoint: GeoPoint?): Job {
        return viewModelScope.launch {
            locationPointData.value = geoPoint
        }
    }

    fun getCarRouter(): OSRMRoadManager {
        return carRouter.value
    }

    /**
     * viewModelScope dispatches on the main thread immediately when already there, so a call from
     * the main thread updates originData before returning.
     */
    fun setOrigin(origin: Place?): Job {
        return viewModelScope.launch {
            originData.value = origin
        }
    }

    fun getFootRouter(): OSRMRoadManager {
        return footRouter.value
    }

    /**
     * Counts a location only while the latest map action is Navigating. Before any updateState,
     * isNavigating suspends, so the launched coroutine waits until a first state arrives. Speeds
     * are in metres per second, as Location reports them.
     */
    fun updateTripStats(location: Location): Job {
        return viewModelScope.launch {
            if (isNavigating()) {
                tripHistory.locationChangeCount++
                if (location.speed > tripHistory.maxSpeed) {
                    tripHistory.maxSpeed = location.speed
                }
                tripHistory.speedSum += location.speed
            }
        }
    }

    fun getRoute(): RouteResult? {
        return route
    }

    fun getMeanModel(): MutableStateFlow<TravelMode> {
        return meanModel
    }

    fun getMapState(): MapMode? {
        return mapState
    }

    fun getSearchRadius(): Int {
        return searchRadius
    }

    fun getPointCount(): Int {
        return pointCount
    }

    fun getSpeedUnit(): CharSequence {
        return if (useMetric) "km/h" else "mp/h"
    }

    fun getWaypointsData(): MutableLiveData<List<GeoPoint>> {
        return waypointsData
    }

    fun getOriginData(): MutableLiveData<Place?> {
        return originData
    }

    fun getNextWaypointsData(): MutableLiveData<List<GeoPoint>> {
        return nextWaypointsData
    }

    fun getTripStats(): TripHistory {
        return tripHistory
    }

    /**
     * Sends the given bitmap, null included, once and then completes; no decoding happens, and
     * flowOn moves the producer onto IO.
     */
    fun decodeBitmapFlow(context: Context, bitmap: Bitmap?): Flow<Bitmap?> = channelFlow {
        send(bitmap)
    }.flowOn(Dispatchers.IO)

    // Function to get all addresses as a Flow
    fun getAllAddresses(): Flow<List<Place>> {
        return getAddressesUC.getAllAddresses()
    }

    /**
     * A cold flow: each collector triggers its own fetch, on the collector's dispatcher because
     * there is no flowOn.
     */
    fun getLocationInfo(location: Location) = flow {
        emit(LocationInfoProvider.fetch(context, location.latitude, location.longitude))
    }

    /**
     * Does nothing when no address is selected. Otherwise the label and id 0 are written into the
     * selected Place itself before the insert, so getSelectedAddress shows both changes
     * afterwards.
     */
    fun saveCurrentAddress() {
        selectedAddress?.let { address ->
            address.label = label
            viewModelScope.launch {
                address.id = 0
                insertAddressUC.insert(address)
            }
        }
    }

    /**
     * Emits one Result and completes: success(null) when getAddressesUC.exists() is true,
     * otherwise a failure. The query runs on IO.
     */
    fun observeAddressExists(): Flow<Result<Any?>> = flow<Result<Any?>> {
        if (getAddressesUC.exists()) {
            emit(Result.success(null))
        } else {
            emit(Result.failure(Exception("doesnt exist")))
        }
    }.flowOn(Dispatchers.IO)

    fun isLoading(): Boolean {
        return loading
    }

    fun isLocationTracking(): Boolean {
        return locationTracking
    }

    /**
     * Emits one Result and completes: the first HOME place, or a failure when there is none.
     * Because the flow ends after one value, the collectLatest in AddressResolver runs its block
     * once.
     */
    fun observeHomeAddress(): Flow<Result<Place>> = flow<Result<Place>> {
        val address = getAddressesUC.getByType(PlaceType.HOME).firstOrNull()
        if (address != null) {
            emit(Result.success(address))
        } else {
            emit(Result.failure(Exception("null")))
        }
    }.flowOn(Dispatchers.IO)

    fun isUseMetric(): Boolean {
        return useMetric
    }

    suspend fun isNavigating(): Boolean {
        return getMapStateFlow().first() is MapAction.Navigating
    }

    suspend fun isRoutePreview(): Boolean {
        return getMapStateFlow().first() is MapAction.RoutePreview
    }

    suspend fun isSearching(): Boolean {
        return getMapStateFlow().first() is MapAction.Searching
    }

    /**
     * Each of these checks reads a single snapshot of the latest action; it does not follow later
     * changes.
     */
    suspend fun isStateLoading(): Boolean {
        return getMapStateFlow().first() is MapAction.Loading
    }

    suspend fun isStateIdle(): Boolean {
        return getMapStateFlow().first() is MapAction.Idle
    }

    fun getUpdateSignalData(): MutableLiveData<Boolean> {
        return updateSignalData
    }

    /**
     * Both clears go through viewModelScope, so called from the main thread they take effect
     * before returning.
     */
    fun clearOriginAndDestination() {
        viewModelScope.launch { originData.value = null }
        viewModelScope.launch { destinationData.value = null }
    }

    /**
     * Unlike calculateRoute, the mode comes from the argument. The raw Road is returned without a
     * status check and without posting anything, and failures surface when the caller awaits the
     * Deferred.
     */
    fun requestRoute(meanModel: TravelMode, waypoints: ArrayList<GeoPoint>): Deferred<Road?> {
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        return viewModelScope.async(Dispatchers.IO + handler) {
            val router = when (meanModel) {
                TravelMode.CAR -> getCarRouter()
                TravelMode.BIKE -> getBikeRouter()
                TravelMode.FOOT -> getFootRouter()
            }
            router.getRoad(waypoints)
        }
    }

    /**
     * Returns null and leaves totalDistance unchanged when there is no route request or no user
     * location. Otherwise it stores the distance from the user to the request's end point, in the
     * current unit, and returns Unit, so callers can use ?: for the missing case.
     */
    fun updateRemainingDistance(): Unit? {
        val destination = routeRequest?.endPoint ?: return null
        val location = userLocation ?: return null
        tripHistory.totalDistance = destination.distanceInUnit(
            location.latitude,
            location.longitude,
            getDistanceUnit().toString()
        )
        return Unit
    }

    /**
     * Publishes Loading, then one PoiResult for the category. The result holds the items the query
     * returns, at most 50 requested, that isInBox keeps inside the box, or an empty list if the
     * query throws. Both state changes go through updateState, which emits from viewModelScope
     * even though the query runs on IO.
     */
    fun searchPoisInBox(poi: PoiCategory, boundingBox: BoundingBox) {
        updateState(MapAction.Loading())

        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            updateState(MapAction.PoiResult(mutableListOf(), poi))
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            val results = RouteModel
                .query(context.packageName, boundingBox, poi.id, 50)
                .filter { item -> isInBox(boundingBox, item) }

            updateState(MapAction.PoiResult(results.toMutableList(), poi))
        }
    }

    suspend fun hasOriginAndDestination(): Boolean = withContext(Dispatchers.Default) {
        originData.value != null && destinationData.value != null
    }

    /**
     * afterSelection is not called when either coordinate is null. It receives the action that
     * follows from the place found there, for the current map mode (see AddressResolver).
     */
    fun selectLocation(latitude: Double?, longitude: Double?, afterSelection: (MapAction) -> Unit): Job {
        // The resolver launches a child of this coroutine, so the returned Job completes only
        // after the lookup and its map-mode handling finish.
        return viewModelScope.launch {
            AddressResolver(latitude, longitude, this@NavigationViewModel, afterSelection)(this)
        }
    }
    // ---- from the map-mode view model

    private val _pointCount: MutableLiveData<Int> = MutableLiveData(0)
    private val _locationName: MutableLiveData<String?> = MutableLiveData()
    private val _mapState: MutableLiveData<MapMode?> = MutableLiveData()
    /**
     * This property exposes _mapState read-only, while getMapState() returns the plain field;
     * setMapState keeps the two equal.
     */
    val getMapState: LiveData<MapMode?> get() = _mapState

    fun getMapStateDirect(): MapMode? = getMapState.value

    /**
     * Switching to IO keeps the blocking geocoder branch in reverseGeocode off the main thread.
     */
    private suspend fun requestLocation(latitude: Double, longitude: Double): Address? = withContext(Dispatchers.IO) { reverseGeocode(latitude, longitude) }

    /**
     * The picked place becomes the destination. With isSaveHistory, a searched place is also kept
     * in the search history, under a new id.
     */
    private suspend fun insertAddress(place: Place?, isSaveHistory: Boolean) {
        place ?: return
        destinationData.value = place
        // The copy is written to search history with id 0, while the object kept as destination
        // keeps its own id.
        if (isSaveHistory && place.category == PlaceType.SEARCH) saveAddress(place.copy(), true)
    }

    /**
     * Stores the place with whatever id it has; AddressResolver sets the id to 0 before each call.
     */
    private suspend fun routeUseCase(place: Place) {
        saveAddress(place, false)
    }


    /**
     * Turns a tapped coordinate into a MapAction for onResult. It reverse geocodes off the main
     * thread, then acts on the current map mode, treating no mode as SEARCH. HOME uses the stored
     * home if there is one, otherwise stores the spot as HOME. NORMAL stores the spot. SEARCH
     * fills the destination, then the origin. EXTERNAL and MY_PLACES set the destination and
     * switch to SEARCH. ADD_MORE only selects the place. Other modes return without calling
     * onResult.
     */
    internal class AddressResolver(
        private val latitude: Double?,
        private val longitude: Double?,
        private val vm: NavigationViewModel,
        private val onResult: (MapAction) -> Unit
    ) {

        /**
         * Read when the when statement runs, after the lookup, so a mode change made during
         * geocoding already applies.
         */
        private val mapState: MapMode get() = vm.getMapStateDirect() ?: MapMode.SEARCH

        suspend operator fun invoke(scope: CoroutineScope): Job = scope.launch {
            val lat = latitude ?: return@launch Unit
            val lng = longitude ?: return@launch Unit

            // A failed lookup reports Idle and shows a short toast. The coroutine is back on
            // viewModelScope's main dispatcher here, so the toast can be shown.
            val address = vm.requestLocation(lat, lng) ?: return@launch run {
                onResult(MapAction.Idle)
                Toast.makeText(vm.context, NavigationModuleStrings.navigation_module_could_not_get_address, Toast.LENGTH_SHORT).show()
            }

            when (mapState) {
                //Home
                MapMode.HOME -> vm.observeHomeAddress().collectLatest { result ->
                        if (result.isSuccess) {
                            vm.insertAddress(place = result.getOrNull(), isSaveHistory =  true)
                            // Empty means the origin is still missing; HasAddress means both ends
                            // are now set.
                            onResult(if(vm.originData.value == null) MapAction.Empty else
                                MapAction.HasAddress
                            )
                        } else {
                            // When the home-address result is a failure, the resolved location is
                            // turned into a HOME place and passed to the route use case.
                            address.toNavigationPlace(PlaceType.HOME).let { place ->
                                // Reset the id before the place is stored
                                place.id = 0
                                vm.routeUseCase(place)
                            }
                            onResult(MapAction.Idle)
                        }
                }
                //Normal
                MapMode.NORMAL -> address.toNavigationPlace(addressType = PlaceType.NORMAL)?.let { place ->
                    place.id = 0
                    vm.routeUseCase(place)
                    onResult(MapAction.Idle)
                }
                ?: run {
                    onResult(MapAction.Idle)
                    Toast.makeText(vm.context, NavigationModuleStrings.navigation_module_could_not_get_address, Toast.LENGTH_SHORT).show()
                }
                //Search
                MapMode.SEARCH ->
                    address.toNavigationPlace(PlaceType.SEARCH).apply {
                        if (vm.destinationData.value == null) {
                            vm.insertAddress(this, true)
                            onResult(if(vm.originData.value == null) MapAction.Empty else MapAction.HasAddress)
                        } else if (vm.originData.value == null) {
                            vm.setOrigin(this)
                            onResult(if(vm.destinationData.value == null) MapAction.Empty else MapAction.HasAddress)
                        } else {
                            onResult(MapAction.HasAddress)
                        }
                    }
                //External
                MapMode.EXTERNAL -> {
                    // Always overwrites the destination, then switches the mode to SEARCH, so the
                    // next tap follows the SEARCH rules.
                    address.toNavigationPlace(PlaceType.SEARCH).apply {
                        vm.insertAddress(this, true)
                        vm.setMapState(MapMode.SEARCH)
                        onResult(if(vm.originData.value == null) MapAction.Empty else MapAction.HasAddress)
                    }
                }
                //AddMore
                MapMode.ADD_MORE -> {
                    // Only selects the place; saveCurrentAddress is what stores a selected place,
                    // together with its label.
                    vm.setSelectedAddress(address.toNavigationPlace(addressType = PlaceType.NORMAL))
                    onResult(MapAction.AddMore)
                }
                //MyPlaces
                MapMode.MY_PLACES -> {
                    // isSaveHistory is false, so nothing is stored. Empty is reported whether or
                    // not an origin is set.
                    vm.insertAddress(place = address.toNavigationPlace(), isSaveHistory = false)
                    vm.setMapState(MapMode.SEARCH)
                    onResult(MapAction.Empty)
                }
                else -> Unit
            }
        }
    }


    /**
     * Posts the could-not-generate message, with message as the update flag of the Triple. Passing
     * CoroutineExceptionHandler's Key lets a coroutine context find this element as its exception
     * handler.
     */
    private inner class RouteGenerationErrorHandler(
        key: CoroutineExceptionHandler.Key,
        val message: Boolean,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            routeResultData.postValue(Triple(null, NavigationModuleStrings.navigation_module_route_could_not_generated, message))
        }
    }

    /**
     * Placed in the context of a root coroutine, it takes uncaught exceptions instead of the
     * thread's default handler and does nothing with them.
     */
    private class RouteErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are swallowed.
        }
    }

    /**
     * Reports an empty PoiResult for the category, the same outcome as the inline handler in
     * searchPoisInBox.
     */
    private inner class ReportErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val poiCategory: PoiCategory,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            updateState(MapAction.PoiResult(mutableListOf(), poiCategory))
        }
    }

    /**
     * invoke only starts the listener-based lookup and returns at once. The continuation resumes
     * later from the geocoder's callback, with the first non-null address or null.
     */
    private class ReverseGeocodeRunnable(
        private val geocoder: Geocoder,
        private val latitude: Double,
        private val longitude: Double,
        private val continuation: Continuation<Address?>,
    ) : () -> Unit {

        override fun invoke() {
           reverseGeocode()
        }

        private fun reverseGeocode() {
            geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    continuation.resume(addresses.filterNotNull().firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    continuation.resume(null)
                }
            })
        }
    }

    /**
     * Resumes with the non-null matches, at most 5, or with an empty list when there is no match
     * or the listener reports an error.
     */
    private class GeocodeNameRunnable(
        private val geocoder: Geocoder,
        private val name: String,
        private val continuation: Continuation<List<Address>?>,
    ) : () -> Unit {

        override fun invoke() {
            geocodeName()
        }

        private fun geocodeName() {
            geocoder.getFromLocationName(name, 5, 0.0, 0.0, 0.0, 0.0, object : Geocoder.GeocodeListener {
                override fun onGeocode(addressList: MutableList<Address>) {
                    // The list is filtered once for the test and again for the resume, so the
                    // resumed list never holds nulls.
                    if (addressList.filterNotNull().isNotEmpty()) {
                        continuation.resume(addressList.filterNotNull())
                    }
                    else {
                        continuation.resume(emptyList())
                    }
                }

                override fun onError(errorMessage: String?) {
                    continuation.resume(emptyList())
                }
            })
        }
    }



    /**
     * Uses the same router choice, the same ETA pair order and the same distance format as
     * calculateRoute. It returns the result instead of posting it, and returns null for a null
     * road.
     */
    private suspend fun routeSummary(mode: TravelMode, waypoints: ArrayList<GeoPoint>): RouteResult? = withContext(Dispatchers.IO) {
        val roadManger = when (mode) {
            TravelMode.CAR -> getCarRouter()
            TravelMode.BIKE -> getBikeRouter()
            TravelMode.FOOT -> getFootRouter()
        }

        val road = roadManger.getRoad(waypoints) ?: return@withContext null

        val names = formatEta(road.mDuration)

        val distance = if (road.mLength < 1.0) {
            "${String.format("%.2f", road.mLength * 1000)} " + "M"
        } else {
            "${String.format("%.2f", road.mLength)} " + "KM"
        }

        RouteResult(mode, names.first, names.second, distance, road)
    }

    /**
     * Returns null only for a null place. Every other place is appended to locationList in a Main
     * child of the receiver scope, whether or not the reverse lookup succeeded.
     */
    private suspend fun CoroutineScope.resolveLocation(place: Place?, shouldReverse: Boolean): Job? {
        place ?: return null
        // Only places with id -1 and both coordinates are reverse geocoded. If that fails, id
        // becomes 0 before the place is stored, so the same place is not reverse geocoded again.
        if (shouldReverse && place.id == -1 && place.latitude != null && place.longitude != null) {

            // Only success or failure of the lookup is kept here.
            val resolved = reverseGeocode(place.latitude!!, place.longitude!!) != null

            if (!resolved) {
                place.id = 0
                insertAddressUC.insert(place)
            }
        }

        return launch(Dispatchers.Main) {
            // When no list is set yet, the place becomes the single item of a new list.
            setLocationList((locationList ?: emptyList<Any?>()) + place)
        }
    }

     /**
      * invoke performs the deprecated blocking lookup on the calling thread and resumes before it
      * returns, with the first non-null address or null.
      */
     private class ReverseGeocodeBlockingRunnable(
        private val geocoder: Geocoder,
        private val latitude: Double,
        private val longitude: Double,
        private val viewModel: NavigationViewModel,
        private val continuation: Continuation<Address?>,
    ) : () -> Unit {

        override fun invoke() {
            reverseGeocodeSync()
        }

        fun reverseGeocodeSync() {
            @Suppress("DEPRECATION") val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            continuation.resume(addresses?.filterNotNull()?.firstOrNull())
        }
    }

    /**
     * Blocking lookup on the calling thread: a null or empty answer resumes with an empty list.
     */
    private class GeocodeNameBlockingRunnable(
        private val geocoder: Geocoder,
        private val name: String,
        private val continuation: Continuation<List<Address>?>,
    ) : () -> Unit {

        override fun invoke() {
            geocodeNameSync()
        }

        private fun geocodeNameSync() {
            @Suppress("DEPRECATION") val addresses = geocoder.getFromLocationName(name, 5)
            if (addresses != null && addresses.isNotEmpty()) {
                continuation.resume(addresses)
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    private suspend fun emitRoute(action: MapAction) {
        if (action != MapAction.Reset) {
            if (mapStateFlow.asLiveData().value != null) {
                searchState = mapStateFlow.first()
            }
        }
        // With replay 1, this action replaces the one that isNavigating and the other checks read.
        mapStateFlow.emit(action)
    }

    /**
     * A null point leaves the selection as it is. A failed lookup sets the selection to null.
     */
    private suspend fun reverseGeocodeCoroutine(point: GeoPoint?) {
        point ?: return
        val address = reverseGeocode(point.latitude, point.longitude)
        setSelectedAddress(address?.toNavigationPlace())
    }

    /**
     * Emits one value: the URI string of the cached bitmap, or null for a null bitmap, a failed
     * save or a missing write permission. The null-bitmap path closes the channel itself.
     * Otherwise awaitClose keeps the flow open until the collector cancels.
     */
    private fun bitmapConversion(bitmap: Bitmap?, context: Context): Flow<String?> = callbackFlow {
        if (bitmap == null) {
            send(null)
            close()
        } else {
            when (val result = ImageSaver.cacheBitmap(bitmap, context)) {
                is SaveResult.Failure -> send(null)
                SaveResult.NeedWritePermission -> send(null)
                is SaveResult.Success -> send(result.uri.toString())
            }
        }
        awaitClose()
    }

}
