package navigation

import android.content.Context
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.ConfigKeys
import eo.RadarUseCase
import fo.LocationInfoProvider
import app.util.isNetworkAvailable
import `in`.NavigationParameters
import `in`.TripHistory
import `in`.formatDistance
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lp.RouteRoadManager
import mn.PlaceType
import nn.DeleteAddressUseCase
import nn.GetAddressesUseCase
import nn.InsertAddressUseCase
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import qn.Place
import qn.PoiCategory
import sn.RouteResult
import wn.MapAction
import wn.MapMode
import wn.TravelMode
import app.core.runIfAtLeastT
import app.core.runIfBelowT
import app.mapmodule.RouteModel
import app.mapmodule.distanceInUnit
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Suppress("KotlinDeprecation", "FlowOperatorInvokedInFlowCollector")
class NavigationViewModel(
    private val context: Context,
    private val radarGetUC: RadarUseCase,
    private val insertAddressUC: InsertAddressUseCase, // Insert the address
    private val getAddressesUC: GetAddressesUseCase,
    private val deleteAddressUc: DeleteAddressUseCase
) : ViewModel() {
    private var mapState: MapMode? = null
    private var route: RouteResult? = null
    private var selectedAddress: Place? = null
    private var routeRequest: NavigationParameters? = null
    private var locationList: List<*>? = null
    private var userLocation: GeoPoint? = null
    private var pointCount: Int = 0
    private var searchRadius: Int = 0
    private var loading: Boolean = false
    private var geocoder: Geocoder? = null
    private var searchState: MapAction? = null
    private var configKeys: ConfigKeys? = null

    private val tripHistory = TripHistory()
    private var label = ""
    private var locationTracking = true
    private var autoUpdate = true
    private var locationName = ""

    /**
     * The triple is (route result or null on failure, string resource id, isUpdate). The initial
     * null means no route has been requested yet.
     */
    private val routeResultData: MutableLiveData<Triple<RouteResult?, Int, Boolean>?> = MutableLiveData(null)
    private val originData: MutableLiveData<Place?> = MutableLiveData(null)
    private val destinationData: MutableLiveData<Place?> = MutableLiveData(null)

    /**
     * replay = 1 lets late collectors and first() see the latest state. Until updateState has
     * emitted once, isLocationLoaded, isRoutePreview and isSearching suspend.
     */
    private val mapStateFlow: MutableSharedFlow<MapAction> = MutableSharedFlow(replay = 1)

    /**
     * Each router is built on first use by its getter and then reused for that mode.
     */
    private val carRouter =
        lazy { RouteRoadManager(context, context.packageName + "BIKE").apply { setMean(TravelMode.CAR.mean) } }
    private val bikeRouter =
        lazy { RouteRoadManager(context, context.packageName + "BIKE").apply { setMean(TravelMode.BIKE.mean) } }
    private val footRouter =
        lazy { RouteRoadManager(context, context.packageName + "FOOT").apply { setMean(TravelMode.FOOT.mean) } }

    /**
     * This flow has no replay or buffer. emit suspends until every current collector takes the
     * value, and with no collector the value is dropped.
     */
    private val radarFlow: MutableSharedFlow<Pair<Location, Any?>> = MutableSharedFlow()
    /**
     * StateFlow ignores a value equal to the current one, so re-emitting the same mode doesn't
     * notify collectors.
     */
    private val meanModel: MutableStateFlow<TravelMode> = MutableStateFlow(TravelMode.CAR)
    private var useMetric = true

    private val locationPointData: MutableLiveData<GeoPoint?> = MutableLiveData()
    private val updateSignalData: MutableLiveData<Boolean> = MutableLiveData()
    private val waypointsData: MutableLiveData<List<GeoPoint>> = MutableLiveData()
    private val nextWaypointsData: MutableLiveData<List<GeoPoint>> = MutableLiveData()

    fun deleteAddress(item: Place): Job {
        return viewModelScope.launch {
            deleteAddressUc.delete(item)
        }
    }

    /**
     * Both origin and destination must be set, or !! throws. Check hasOriginAndDestination()
     * first.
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
     * Returns (clock time of arrival, remaining duration). For example, 3725 s gives "1h 2m ", and
     * from 23:30 the clock part is "00:32". Zero-valued units are left out, so anything under a
     * minute reads "0m ".
     */
    fun formatEta(seconds: Double): Pair<String, String> {
        val duration = seconds.toDuration(DurationUnit.SECONDS)

        val days = duration.inWholeDays
        val hours = duration.inWholeHours % 24
        val minutes = duration.inWholeMinutes % 60

        // Components of formatted ETA with unit checks
        val dayDuration = "${days}d "
        val hourDuration = "${hours}h "
        val minuteDuration = "${minutes}m "

        // Conditional logic to display appropriate units
        var eta = ""

        if (days != 0L) eta += dayDuration
        if (hours != 0L) eta += hourDuration
        if (minutes != 0L) eta += minuteDuration

        // For time format
        val calendar = Calendar.getInstance()
        // toInt() drops fractional seconds before they are added to the current time.
        calendar.add(Calendar.SECOND, seconds.toInt())
        val hour24h = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        val formattedEta = (if (hour24h < 10) "0$hour24h" else hour24h.toString()) + ":" +
                (if (min < 10) "0$min" else min.toString())

        return formattedEta to eta.ifEmpty { "0m " }
    }

    fun setLabel(label: String) {
        this.label = label
    }

    /**
     * The travel mode comes from the stored route, not from meanModel. With no route set, the
     * "mean is not valid" message is posted. A thrown exception posts a null result through the
     * handler. A null road posts nothing.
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
                if (road != null) {
                    val (eta, duration) = formatEta(road.mDuration)

                    // mLength is in kilometres, so 0.5 gives "500.00 M" and 12.3456 gives "12.35
                    // KM". format() uses the default locale, so the decimal separator may be a
                    // comma.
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
                    // Both lists are snapshots, so later changes to the caller's ArrayList don't
                    // reach observers.
                    waypointsData.postValue(waypoints.toList())
                    // every waypoint after the starting one
                    nextWaypointsData.postValue(waypoints.drop(1).toList())
                }
                return@launch
            }

            routeResultData.postValue(Triple(null, app.navigation.overlay.R.string.navigation_module_mean_is_not_valid, isUpdate))
        }
    }

    fun setLocationList(listData: List<*>?) {
        this@NavigationViewModel.locationList = listData
    }

    /**
     * The continuation must be resumed exactly once; a second resume throws IllegalStateException.
     * So only one of the runIfAtLeastT and runIfBelowT blocks may resume it. Offline, no Geocoder,
     * or an IOException all give an empty list.
     */
    suspend fun searchLocations(
        geoCoder: Geocoder,
        locationName: String
    ): List<Address> =
        suspendCoroutine { continuation ->
            this.geocoder = geoCoder
            this.locationName = locationName
            val isGeocodePresent = isNetworkAvailable(context) && Geocoder.isPresent()

            if (isGeocodePresent) {
                println("getLocationList runCatching")
                println("geoCoder = [$geoCoder], locationName = [$locationName]")
                try {
                    runIfAtLeastT {
                        // Asynchronous path: the continuation is resumed from the Geocoder
                        // callback, with at most 5 matches.
                        geoCoder.getFromLocationName(locationName, 5) { addresses ->
                            continuation.resume(addresses)
                        }
                    }
                    runIfBelowT {
                        // Blocking path: the lookup runs on the calling thread, and a null result
                        // becomes an empty list.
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
     * Returns only the first match, or null when offline, when no Geocoder is present, or on
     * IOException.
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
                            geocoder.getFromLocation(latitude, longitude, 1) { addresses ->
                                continuation.resume(addresses.firstOrNull())
                            }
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
        // setValue is called directly here, so this must run on the main thread.
        locationPointData.value = geoPoint
    }

    fun getConfigKeys(): ConfigKeys? {
        return configKeys
    }

    /**
     * With resetId, the caller's Place object itself gets id 0 before insert.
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

    fun updateState(state: MapAction): Job {
        return viewModelScope.launch {
            mapStateFlow.emit(state)
        }
    }

    fun getMapStateFlow(): MutableSharedFlow<MapAction> {
        return mapStateFlow
    }

    fun enableLocationTracking() {
        locationTracking = true
        // Must be called on the main thread, since setValue is used.
        updateSignalData.value = true
    }

    suspend fun fetchRadarPlaces(latitude: Double, longitude: Double, limit: Int) =
        withContext(Dispatchers.IO) {
            radarGetUC.fetch(latitude, longitude, limit)
        }

    fun setRoute(route: RouteResult?) {
        this@NavigationViewModel.route = route
    }

    suspend fun updateLocation(location: Location) {
        radarFlow.emit(Pair(location, radarGetUC.fetch(location.longitude, location.latitude, 5)))
    }

    fun setMapState(newState: MapMode?) {
        mapState = newState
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

    fun getBikeRouter(): RouteRoadManager {
        return bikeRouter.value
    }

    fun updateLocationPoint(geoPoint: GeoPoint?): Job {
        return viewModelScope.launch {
            locationPointData.value = geoPoint
        }
    }

    fun getCarRouter(): RouteRoadManager {
        return carRouter.value
    }

    /**
     * Launching on viewModelScope's main dispatcher allows setValue to be called from any thread.
     */
    fun setOrigin(origin: Place?): Job {
        return viewModelScope.launch {
            originData.value = origin
        }
    }

    fun getFootRouter(): RouteRoadManager {
        return footRouter.value
    }

    /**
     * Trip stats are updated only while the map state is Navigating. Location.speed is in metres
     * per second, and maxSpeed keeps the highest value seen.
     */
    fun updateTripStats(location: Location): Job {
        return viewModelScope.launch {
            if (isLocationLoaded()) {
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
     * Emits the given bitmap once, unchanged, and null passes through.
     */
    fun decodeBitmapFlow(context: Context, bitmap: Bitmap?): Flow<Bitmap?> = channelFlow {
        send(bitmap)
    }.flowOn(Dispatchers.IO)

    // Function to get all addresses as a Flow
    fun getAllAddresses(): Flow<List<Place>> {
        return getAddressesUC.getAllAddresses()
    }

    /**
     * This is a cold flow, so fetch runs again on every collection, on the collector's dispatcher.
     */
    fun getLocationInfo(location: Location) = flow {
        emit(LocationInfoProvider.fetch(context, location.latitude, location.longitude))
    }

    /**
     * Sets the label and id 0 on the shared selectedAddress object itself. Does nothing when no
     * address is selected.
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
     * Success carries null. Failure means no stored address exists.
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
     * Only the first HOME place is emitted. Failure means none is stored.
     */
    fun observeFirstAddress(): Flow<Result<Place>> = flow<Result<Place>> {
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

    suspend fun isLocationLoaded(): Boolean {
        return getMapStateFlow().first() is MapAction.Navigating
    }

    suspend fun isRoutePreview(): Boolean {
        return getMapStateFlow().first() is MapAction.RoutePreview
    }

    suspend fun isSearching(): Boolean {
        return getMapStateFlow().first() is MapAction.Searching
    }

    fun getUpdateSignalData(): MutableLiveData<Boolean> {
        return updateSignalData
    }

    fun clearOriginAndDestination() {
        // Origin and destination are cleared in separate coroutines, so observers may briefly see
        // one cleared and not the other.
        viewModelScope.launch { originData.value = null }
        viewModelScope.launch { destinationData.value = null }
    }

    /**
     * A failure in getRoad is rethrown by await(). An async coroutine doesn't hand its exception
     * to a CoroutineExceptionHandler.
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
     * Returns null and leaves distance unchanged when there is no destination or user location.
     * Returns Unit once the distance is updated.
     */
    fun updateRemainingDistance(): Unit? {
        val destination = routeRequest?.destination ?: return null
        val location = userLocation ?: return null
        tripHistory.distance = formatDistance(
            destination,
            location.latitude,
            location.longitude,
            getDistanceUnit().toString()
        )
        return Unit
    }

    /**
     * Loading is emitted first. On failure the handler emits an empty Result, so the UI always
     * leaves the loading state.
     */
    fun searchPoisInBox(poi: PoiCategory, boundingBox: BoundingBox) {
        updateState(MapAction.Loading)

        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            updateState(MapAction.Result(mutableListOf(), poi))
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            val results = RouteModel
                .query(context.packageName, boundingBox, poi.id, 50)
                .filter { item -> distanceInUnit(boundingBox, item) }

            updateState(MapAction.Result(results.toMutableList(), poi))
        }
    }

    suspend fun hasOriginAndDestination(): Boolean = withContext(Dispatchers.Default) {
        originData.value != null && destinationData.value != null
    }

    /**
     * afterSelection is not called when either coordinate is null. It receives null when reverse
     * geocoding finds nothing.
     */
    fun selectLocation(latitude: Double?, longitude: Double?, afterSelection: (Address?) -> Unit): Job {
        return viewModelScope.launch {
            if (latitude != null && longitude != null) {
                afterSelection(reverseGeocode(latitude, longitude))
            }
        }
    }
}
