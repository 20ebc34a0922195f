/*
 * Holds the state of a map navigation screen and does its route, geocoding, POI, radar, weather
 * and saved-address work. Route requests pick one of three lazily built OSRMRoadManager instances
 * by TransportMean and run the blocking getRoad call on Dispatchers.IO. generateMeanModel posts
 * its outcome to drawRouteState as a Triple of result, message resource id and the caller's
 * isSelectFromPoint flag. The navigation phase lives in _navigatorState, which replays its latest
 * value, so the suspend checks such as isNavigationStarted read the current phase with first(),
 * and updateTripData counts samples only while navigating. Start and end points are LiveData
 * written on the main thread, and selectPoints expects both to be set, which checkPoints reports.
 */
package lib.module.navigationmodule.presentation

import types.PlaceType as AddressType
import navigationdomain.RouteRepository as DeleteAddressUseCase
import navigationdomain.RouteHistoryRepository as GetAddressesUseCase
import navigationdomain.TripRepository as InsertAddressUseCase
import android.content.Context
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.R as CoreR
import com.helper.ads.library.core.utils.ConfigKeys
import app.core.runIfAtLeastT as runIfAtLeastTiramisu
import app.core.runIfBelowT as runIfBelowTiramisu
import app.core.NetworkUtils.isNetworkAvailable
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lib.module.navigationmodule.R
import model.Place as AddressModel
import model.PoiCategory as PoiCategoryModel
import route.RouteResult as MeanModel
import mapstate.MapMode as MapSelection
import mapstate.MapAction as NavigatorState
import mapstate.TravelMode as TransportMean
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import app.mapmodule.RouteModel as PoiProvider
import app.mapmodule.isInBox
import app.repository.LocationBatch as RadarModel
import journeydomain.SummaryRepository as GetRadarUseCase
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import app.navigation2.NavigationParameters as DrawnRoute
import app.navigation2.TripHistory
import app.navigation2.distanceInUnit
import lib.module.weatherdatamodule.LocationInfoProvider as WeatherRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigatorViewModel(
    private val context: Context,
    private val radarGetUC: GetRadarUseCase,
    private val insertAddressUC: InsertAddressUseCase,
    private val getAddressesUC: GetAddressesUseCase,
    private val deleteAddressUc: DeleteAddressUseCase
) : ViewModel() {

    private var selection: MapSelection? = null
    /**
     * First is the built result, or null on failure. Second is a string resource id for the
     * message, and third echoes isSelectFromPoint. A success also carries
     * CoreR.string.unknown_error as second, so observers must test first before showing a message.
     */
    private val drawRouteState = MutableLiveData<Triple<MeanModel?, Int, Boolean>?>(null)
    private val startPointState = MutableLiveData<AddressModel?>(null)
    private val endPointState = MutableLiveData<AddressModel?>(null)
    /**
     * replay = 1 lets late collectors and the first() calls below see the latest phase. first()
     * suspends until at least one state has been emitted.
     */
    private val _navigatorState = MutableSharedFlow<NavigatorState>(replay = 1)

    /**
     * Built on first use. Each OSRMRoadManager is fixed to one transport profile.
     */
    private val roadManagerCar = lazy {
        // The package name plus a profile suffix is passed as the user agent string. setMean then
        // fixes the routing profile for every getRoad call on this instance.
        OSRMRoadManager(
            context, context.packageName + "CAR"
        ).apply {
            setMean(TransportMean.CAR.mean)
        }
    }
    private val roadManagerBike = lazy {
        OSRMRoadManager(
            context, context.packageName + "BIKE"
        ).apply {
            setMean(TransportMean.BIKE.mean)
        }
    }
    private val roadManagerFoot = lazy {
        OSRMRoadManager(
            context, context.packageName + "FOOT"
        ).apply {
            setMean(TransportMean.FOOT.mean)
        }
    }

    private var calculatedMeans: List<MeanModel>? = null
    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted while nothing collects is dropped.
     */
    private val _radarListState = MutableSharedFlow<Pair<Location, List<RadarModel>>>()
    /**
     * Starts at CAR. As a StateFlow it keeps only the latest value and skips emissions equal to
     * the current one.
     */
    private val _selectedMeanState = MutableStateFlow(TransportMean.CAR)
    private var speedKm: Int = 0
    private var speedMil: Int = 0
    /**
     * Chooses the unit strings returned by getDurationUnit and getSpeedUnit. speedKm and speedMil
     * are stored separately and are not converted here.
     */
    private var isKmh: Boolean = true
    /**
     * Kept apart from currentLocation. setCurrentLocation and setCurrentLocationState each write
     * only their own field.
     */
    private val _currentLocationState = MutableLiveData<GeoPoint>()
    private var configKeys: ConfigKeys? = null
    private val _requestLocationState = MutableLiveData<Boolean>()
    private var currentLocation: GeoPoint? = null
    private var selectedMeanModel: MeanModel? = null
    private val startLocationPositionState = MutableLiveData<GeoPoint>()
    private val targetLocationPositionState = MutableLiveData<GeoPoint>()
    private var isCenterEnabled = false
    private var geoCoder: Geocoder? = null
    private var locationName = ""
    /**
     * A single instance that updateTripData and calculateTotalDistance mutate in place. Its
     * counters are never reset in this class.
     */
    private val tripHistory = TripHistory()
    private var addMoreAddressName = ""
    private var addMoreAddress: AddressModel? = null
    private var isFirstEnter = true
    private var firstInit = true
    /**
     * Set by selectPoints. Its endPoint is what calculateTotalDistance measures to.
     */
    private var lastDrawedRoute: DrawnRoute? = null
    private var lastState: NavigatorState? = null

    /**
     * Suspends until the continuation is resumed with the first match, or with null when there is
     * no network, no Geocoder service, a listener error, an IOException or no result. Only
     * IOException is caught, so other exceptions propagate to the caller.
     */
    suspend fun getAddress(latitude: Double, longitude: Double): Address? = suspendCoroutine { continuation ->
        if (isNetworkAvailable(context)) {
            // A fresh Geocoder is built on each call, separate from the geoCoder field that get()
            // stores.
            val geocoder = Geocoder(context, Locale.getDefault()).also {
                println("geocoder:$it")
            }
            if (Geocoder.isPresent()) {
                try {
                    // The listener form asks for at most one result, so firstOrNull yields that
                    // single candidate or null.
                    runIfAtLeastTiramisu {
                        geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                continuation.resume(addresses.firstOrNull())
                            }

                            override fun onError(errorMessage: String?) {
                                continuation.resume(null)
                            }
                        })
                    }
                    runIfBelowTiramisu {
                        // This is the blocking overload, which runs on the caller's thread. It may
                        // return null, hence the safe call.
                        continuation.resume(geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull())
                    }
                } catch (e: IOException) {
                    continuation.resume(null)
                }
            } else {
                continuation.resume(null)
            }
        } else {
            continuation.resume(null)
        }
    }


    /**
     * The when is exhaustive over the three TransportMean constants, so a new constant needs a
     * branch here and in generateMeanModel.
     */
    private fun getRoadManagerByMean(mean: TransportMean) = when (mean) {
        TransportMean.CAR -> {
            getRoadManagerCar()
        }

        TransportMean.BIKE -> {
            getRoadManagerBike()
        }

        TransportMean.FOOT -> {
            getRoadManagerFoot()
        }
    }

    /**
     * Returns a Deferred<Road>. Because this uses async, a failure in getRoad is kept in the
     * Deferred and rethrown by await(), not passed to the handler.
     */
    fun calculateRoute(meanModel: TransportMean, waypoints: ArrayList<GeoPoint>) =
        viewModelScope.async(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            getRoadManagerByMean(meanModel).getRoad(waypoints)
        }

    /**
     * Returns null when no route has been drawn or no current location is known. Otherwise it
     * stores the distance from the route end to the current location in tripHistory.totalDistance,
     * passing "km" or "mil" as the unit string.
     */
    fun calculateTotalDistance() = lastDrawedRoute?.endPoint?.let { endPoint ->
        currentLocation?.let { location ->
            tripHistory.totalDistance = endPoint.distanceInUnit(
                location.latitude,
                location.longitude,
                getDurationUnit().toString()
            )
        }
    }


    /**
     * Returns false in the InfoShown and LocationReceived phases and true in any other. It waits
     * if no phase has been emitted yet.
     */
    suspend fun canShowWeather(): Boolean = when (_navigatorState.first()) {
        NavigatorState.InfoShown, NavigatorState.LocationReceived -> false
        else -> true
    }

    /**
     * LiveData values are read on the main dispatcher. The result is true only when both start and
     * end are set.
     */
    suspend fun checkPoints() = withContext(Dispatchers.Main) {
        startPointState.value != null && endPointState.value != null
    }

    fun deleteAddress(item: AddressModel) = viewModelScope.launch {
        deleteAddressUc.delete(item)
    }

    fun deleteAllSearchedAddresses() = viewModelScope.launch {
        deleteAddressUc.deleteAll()
    }

    /**
     * Example: 3725.0 seconds splits into 0 d, 1 h, 2 m (and 5 s, which is ignored), giving "1h 2m
     * ". If the clock reads 09:58, the arrival is 09:58 plus 3725 seconds, which is "11:00". Under
     * 60 seconds, the text is empty and falls back to "0m ".
     */
    fun generateDurationCalendar(durationDouble: Double): Pair<String, String> {
        val duration = durationDouble.toDuration(DurationUnit.SECONDS)

        var calculatedText = ""
        // Days arrive as Long and hours and minutes as Int, which is why the zero checks use 0L
        // and 0. Seconds are dropped, not rounded.
        duration.toComponents { days, hours, minutes, _, _ ->
            val daysText = "${days}d "
            val hoursText = "${hours}h "
            val minutesText = "${minutes}m "

            if (days != 0L) calculatedText += daysText
            if (hours != 0) calculatedText += hoursText
            if (minutes != 0) calculatedText += minutesText
        }

        val calendar = Calendar.getInstance()
        // toInt truncates fractional seconds. The calendar uses the default time zone, and
        // HOUR_OF_DAY gives 24-hour time, zero-padded below.
        calendar.add(Calendar.SECOND, durationDouble.toInt())
        val hour = calendar.get(Calendar.HOUR_OF_DAY).let {
            if (it < 10) "0$it" else "$it"
        }
        val minute = calendar.get(Calendar.MINUTE).let {
            if (it < 10) "0$it" else "$it"
        }

        return Pair(
            first = "$hour:$minute", second = calculatedText.ifEmpty {
                "0m "
            }
        )
    }

    /**
     * The mode comes from selectedMeanModel, not from _selectedMeanState. A null mode posts
     * navigation_module_mean_is_not_valid, and a thrown exception posts unknown_error with a null
     * result. A null Road posts nothing at all.
     */
    fun generateMeanModel(
        waypoints: ArrayList<GeoPoint>, isSelectFromPoint: Boolean
    ) = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
        drawRouteState.postValue(Triple(null, CoreR.string.unknown_error, isSelectFromPoint))
    }) {
        val selectedMean = getSelectedMeanModel()?.mode
        if (selectedMean != null) {
            val roadManager = when (selectedMean) {
                TransportMean.CAR -> {
                    getRoadManagerCar()
                }

                TransportMean.BIKE -> {
                    getRoadManagerBike()
                }

                TransportMean.FOOT -> {
                    getRoadManagerFoot()
                }
            }
            // Blocking network request, which is why the coroutine runs on Dispatchers.IO.
            val road: Road? = roadManager.getRoad(waypoints)
            road?.let {
                // In bonuspack, Road.mDuration is in seconds and mLength in kilometres. For
                // example, 0.4567 becomes "456.70 M" and 12.3 becomes "12.30 KM". String.format
                // uses the default locale, so the decimal separator can be a comma.
                val durationTexts = generateDurationCalendar(it.mDuration)
                MeanModel(
                    selectedMean,
                    durationTexts.first,
                    durationTexts.second,
                    if (it.mLength < 1) {
                        "${String.format("%.2f", it.mLength * 1000)} M"
                    } else {
                        "${String.format("%.2f", it.mLength)} KM"
                    },
                    it
                ).let { meanModel ->
                    drawRouteState.postValue(
                        Triple(
                            meanModel,
                            CoreR.string.unknown_error,
                            isSelectFromPoint,
                        )
                    )
                }
                startLocationPositionState.postValue(waypoints.first())
                // The target is the second waypoint, not the last. With fewer than two waypoints
                // this line throws, and the handler then posts the error triple after the route.
                targetLocationPositionState.postValue(waypoints.drop(1).first())
            }
            // Leaves early so the invalid-mean post below runs only when no mode was set.
            return@launch
        }
        drawRouteState.postValue(
            Triple(
                null,
                R.string.navigation_module_mean_is_not_valid,
                isSelectFromPoint,
            )
        )
    }

    /**
     * Stores both arguments in fields, then resolves up to 5 matches for the name. Every failure
     * path resumes with an empty list instead of throwing, apart from exceptions other than
     * IOException.
     */
    suspend fun get(geoCoder: Geocoder, locationName: String): List<Address> = suspendCoroutine { continuation ->
        this.geoCoder = geoCoder
        this.locationName = locationName
        if (isNetworkAvailable(context) && Geocoder.isPresent()) {
            println("getLocationList runCatching")
            println("geoCoder = [$geoCoder], locationName = [$locationName]")
            try {
                runIfAtLeastTiramisu {
                    geoCoder.getFromLocationName(locationName, 5, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            continuation.resume(addresses)
                        }

                        override fun onError(errorMessage: String?) {
                            continuation.resume(emptyList())
                        }
                    })
                }
                runIfBelowTiramisu {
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

    fun getAddMoreAddress(): AddressModel? {
        return addMoreAddress
    }

    fun getAddMoreAddressName(): String {
        return addMoreAddressName
    }

    /**
     * getRecentAddresses and getUserAddress below are the same repository query, filtered by
     * SEARCH and NORMAL respectively.
     */
    fun getAllAddresses() = getAddressesUC.getAllAddresses()

    fun getCalculatedMeans(): List<MeanModel>? {
        return calculatedMeans
    }

    fun getConfigKeys(): ConfigKeys? {
        return configKeys
    }

    fun getCurrentLocation(): GeoPoint? {
        return currentLocation
    }

    fun getCurrentLocationState(): MutableLiveData<GeoPoint> {
        return _currentLocationState
    }

    fun getDrawRouteState(): MutableLiveData<Triple<MeanModel?, Int, Boolean>?> {
        return drawRouteState
    }

    /**
     * Also passed as the unit string to distanceInUnit in calculateTotalDistance.
     */
    fun getDurationUnit(): CharSequence {
        return if (isKmh) "km" else "mil"
    }

    fun getEndPointState(): MutableLiveData<AddressModel?> {
        return endPointState
    }

    fun getFirstInit(): Boolean {
        return firstInit
    }

    fun getLastDrawedRoute(): DrawnRoute? {
        return lastDrawedRoute
    }

    fun getLastState(): NavigatorState? {
        return lastState
    }

    fun getNavigatorState(): MutableSharedFlow<NavigatorState> {
        return _navigatorState
    }

    /**
     * The default radius is 5 and the fetch runs on IO. getRadarData below uses a fixed 5 and runs
     * on the caller's dispatcher.
     */
    suspend fun getNearestRadar(
        lat: Double, long: Double, distance: Int = 5
    ) = withContext(Dispatchers.IO) {
        radarGetUC.fetch(lat, long, distance)
    }

    suspend fun getRadarData(location: Location) {
        // Goes to _radarListState, so the result is lost if nothing is collecting at that moment.
        _radarListState.emit(
            Pair(location, radarGetUC.fetch(location.latitude, location.longitude, 5))
        )
    }

    fun getRadarListState(): MutableSharedFlow<Pair<Location, List<RadarModel>>> {
        return _radarListState
    }

    fun getRecentAddresses() = getAddressesUC.getAll(AddressType.SEARCH)

    fun getRoadManagerBike(): OSRMRoadManager {
        return roadManagerBike.value
    }

    fun getRoadManagerCar(): OSRMRoadManager {
        return roadManagerCar.value
    }

    fun getRoadManagerFoot(): OSRMRoadManager {
        return roadManagerFoot.value
    }

    fun getSelectedMeanModel(): MeanModel? {
        return selectedMeanModel
    }

    fun getSelectedMeanState(): MutableStateFlow<TransportMean> {
        return _selectedMeanState
    }

    fun getSelection(): MapSelection? {
        return selection
    }

    fun getSpeedKm(): Int {
        return speedKm
    }

    fun getSpeedMil(): Int {
        return speedMil
    }

    fun getSpeedUnit(): CharSequence {
        return if (isKmh) "km/h" else "mp/h"
    }

    fun getStartLocationPositionState(): MutableLiveData<GeoPoint> {
        return startLocationPositionState
    }

    fun getStartPointState(): MutableLiveData<AddressModel?> {
        return startPointState
    }

    fun getTargetLocationPositionState(): MutableLiveData<GeoPoint> {
        return targetLocationPositionState
    }

    fun getTripHistory(): TripHistory {
        return tripHistory
    }

    fun getUri(context: Context, bitmap: Bitmap?) = channelFlow<Uri?> {
        send(null)
    }.flowOn(Dispatchers.IO)

    fun getUserAddress() = getAddressesUC.getAll(AddressType.NORMAL)

    /**
     * A cold flow, so each collection calls WeatherRepository.fetch again on the collector's
     * context.
     */
    fun getWeatherData(location: Location) = flow {
        emit(
            WeatherRepository.fetch(
                context,
                location.latitude,
                location.longitude
            )
        )
    }

    /**
     * Does nothing when addMoreAddress is null. The held object itself is changed: its label is
     * set at once, and its id is set to 0 inside the coroutine just before insert.
     */
    fun insertAddress() {
        addMoreAddress?.also {
            it.label = addMoreAddressName
            viewModelScope.launch { it.id = 0; insertAddressUC.insert(it) }
        }
    }

    /**
     * Emits exactly one value per collection: success(null) if any address exists, otherwise a
     * failure. The check runs on IO.
     */
    fun isAnyAddressExist() = flow<Result<Unit?>> {
        if (getAddressesUC.exists()) {
            emit(Result.success(null))
        } else {
            emit(Result.failure(Exception("doesnt exist")))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Both callbacks run on viewModelScope's main dispatcher.
     */
    fun isAnyExist(existAction: () -> Unit, nonExistAction: () -> Unit) = viewModelScope.launch {
        if (getAddressesUC.exists()) existAction.invoke() else nonExistAction.invoke()
    }

    fun isCenterEnabled(): Boolean {
        return isCenterEnabled
    }

    fun isFirstEnter(): Boolean {
        return isFirstEnter
    }

    /**
     * Emits success with the first HOME address, or a failure when the list is empty.
     */
    fun isHomeExist() = flow<Result<AddressModel>> {
        with(getAddressesUC.getByType(AddressType.HOME)) {
            firstOrNull()?.also {
                emit(Result.success(it))
            } ?: emit(Result.failure(Exception("null")))
        }
    }.flowOn(Dispatchers.IO)

    fun isKmh(): Boolean {
        return isKmh
    }

    /**
     * These three checks each read the replayed phase and suspend until one exists.
     */
    suspend fun isNavigationStarted() = getNavigatorState().first() is NavigatorState.Navigating

    suspend fun isRouteShowing() = getNavigatorState().first() is NavigatorState.InfoShown

    suspend fun isSelectPoint() = getNavigatorState().first() is NavigatorState.LocationReceived

    fun requestLocationState(): MutableLiveData<Boolean> {
        return _requestLocationState
    }

    /**
     * Each reset is launched on viewModelScope's main dispatcher, because LiveData.value may only
     * be set on the main thread.
     */
    fun resetPoints() {
        viewModelScope.launch {
            startPointState.value = null
        }
        viewModelScope.launch {
            endPointState.value = null
        }
    }

    /**
     * Loading is emitted before the query. A failure still ends in an empty PoiResult, so the
     * UI leaves the searching state.
     */
    fun searchPoi(poi: PoiCategoryModel, boundingBox: BoundingBox) {
        setNavigatiorState(NavigatorState.Loading())
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            setNavigatiorState(NavigatorState.PoiResult(mutableListOf(), poi))
        }) {
            // At most 50 results are requested for the category, and only points that isInBox
            // places inside boundingBox are kept.
            val list = PoiProvider.query(
                context.packageName,
                boundingBox,
                poi.id,
                50
            ).filter {
                isInBox(boundingBox, it)
            }.toMutableList()
            setNavigatiorState(NavigatorState.PoiResult(list, poi))
        }
    }

    /**
     * If either coordinate is null, the callback gets null without a geocoding call. The callback
     * runs on the main dispatcher.
     */
    fun selectLocation(latPoint: Double?, longPoint: Double?, afterSelection: (Address?) -> Unit) =
        viewModelScope.launch {
            val address = if (latPoint != null && longPoint != null) getAddress(latPoint, longPoint) else null
            afterSelection(address)
        }

    /**
     * Requires both points to be set, since a null makes the !! throw; checkPoints reports that
     * condition. The route records the mean from _selectedMeanState, not from selectedMeanModel.
     */
    suspend fun selectPoints() {
        withContext(Dispatchers.Main) {
            val selectedMeanState = getSelectedMeanState().value
            val start = startPointState.value!!
            val end = endPointState.value!!
            setLastDrawedRoute(
                DrawnRoute(
                    start,
                    end,
                    selectedMeanState.mean
                )
            )
        }
    }

    fun setAddMoreAddress(addMoreAddress: AddressModel?) {
        this.addMoreAddress = addMoreAddress
    }

    fun setAddMoreAddressName(addMoreAddressName: String) {
        this.addMoreAddressName = addMoreAddressName
    }

    fun setCalculatedMeans(calculatedMeans: List<MeanModel>?) {
        this.calculatedMeans = calculatedMeans
    }

    fun setCenterEnabled(centerEnabled: Boolean) {
        isCenterEnabled = centerEnabled
    }

    fun setConfigKeys(configKeys: ConfigKeys?) {
        this.configKeys = configKeys
    }

    fun setCurrentLocation(currentLocation: GeoPoint?) {
        this.currentLocation = currentLocation
    }

    fun setCurrentLocationState(location: GeoPoint) {
        // Uses LiveData setValue, so it must be called on the main thread.
        _currentLocationState.value = location
    }

    /**
     * Returns the Job launched on viewModelScope, so the new end point may not be visible yet when
     * this function returns.
     */
    suspend fun setEndPointState(address: AddressModel?, isSelectFromPoint: Boolean) =
        withContext(Dispatchers.IO) {
            viewModelScope.launch {
                endPointState.value = address
            }
        }

    fun setFirstEnter(firstEnter: Boolean) {
        isFirstEnter = firstEnter
    }

    fun setFirstInit(firstInit: Boolean) {
        this.firstInit = firstInit
    }

    fun setKmh(kmh: Boolean) {
        isKmh = kmh
    }

    fun setLastDrawedRoute(lastDrawedRoute: DrawnRoute?) {
        this.lastDrawedRoute = lastDrawedRoute
    }

    fun setLastState(lastState: NavigatorState?) {
        this.lastState = lastState
    }

    /**
     * Emitting to a StateFlow never suspends, and an equal value does not notify collectors.
     */
    fun setMeanState(selectedMean: TransportMean) = viewModelScope.launch {
        _selectedMeanState.emit(selectedMean)
    }

    /**
     * Returns the launched Job, so the new phase reaches collectors and first() only after that
     * coroutine runs.
     */
    fun setNavigatiorState(newState: NavigatorState) = viewModelScope.launch {
        _navigatorState.emit(newState)
    }

    /**
     * Also sets isFirstEnter back to true. The value setter requires the main thread.
     */
    fun setRequestLocationState() {
        isFirstEnter = true
        _requestLocationState.value = true
    }

    fun setSelectedMeanModel(selectedMeanModel: MeanModel?) {
        this.selectedMeanModel = selectedMeanModel
    }

    fun setSelection(selection: MapSelection?) {
        this.selection = selection
    }

    fun setSpeedKm(speedKm: Int) {
        this.speedKm = speedKm
    }

    fun setSpeedMil(speedMil: Int) {
        this.speedMil = speedMil
    }

    /**
     * Writes the start marker position in startLocationPositionState, not startPointState, and
     * ignores null. The AddressModel overload below writes startPointState.
     */
    fun setStartPointState(point: GeoPoint?) = viewModelScope.launch {
        point?.let { startLocationPositionState.value = it }
    }

    /**
     * Counts only while navigation is running. locationChangeCount and speedSum together give the
     * average, speedSum / locationChangeCount. Location.speed is in metres per second.
     */
    fun updateTripData(location: Location) = viewModelScope.launch {
        if (isNavigationStarted()) {
            val history = getTripHistory()
            history.locationChangeCount = history.locationChangeCount + 1
            // maxSpeed is compared in the same metres per second as Location.speed.
            if (location.speed > getTripHistory().maxSpeed) {
                getTripHistory().maxSpeed = location.speed
            }
            val totalHistory = getTripHistory()
            totalHistory.speedSum = totalHistory.speedSum + location.speed
        }
    }

    /**
     * A null address is stored as well, which clears the start point for checkPoints.
     */
    fun setStartPointState(address: AddressModel?) = viewModelScope.launch {
        startPointState.value = address
    }

}
