package navigation

import android.content.Context
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.asLiveData
import app.core.ImageSaver
import app.core.SaveResult
import app.navigation.overlay.NavigationModuleStrings
import geocoding.toNavigationPlace
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import org.osmdroid.util.GeoPoint
import places.Place
import places.PoiCategory
import route.RouteSummary
import map.MapAction
import map.TravelMode

abstract class NavigationViewModel {

    private inner class RouteGenerationErrorHandler(
        key: CoroutineExceptionHandler.Key,
        val message: Boolean,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The first element is always null. The string and the message flag tell the observer
            // which error to show.
            routeErrorState.post(Triple(null, NavigationModuleStrings.navigation_module_route_could_not_generated, message))
        }
    }

    private class RouteErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are swallowed.
        }
    }

    private inner class ReportErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val poiCategory: PoiCategory,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A failed report still updates the state, with an empty list for this category.
            updateState(MapAction.Error(emptyList(), poiCategory))
        }
    }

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
            })
        }
    }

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
                    // Null entries are dropped. When nothing is left, the continuation resumes
                    // with an empty list rather than null.
                    if (addressList.filterNotNull().isNotEmpty()) {
                        continuation.resume(addressList.filterNotNull())
                    }
                    else {
                        continuation.resume(emptyList())
                    }
                }
            })
        }
    }



    /**
     * Runs on Dispatchers.IO so the router and name lookups stay off the caller's thread.
     */
    private suspend fun routeSummary(mode: TravelMode, waypoints: ArrayList<GeoPoint>): RouteSummary? = withContext(Dispatchers.IO) {
        val roadManger = when (mode) {
            TravelMode.CAR -> carRouter
            TravelMode.BIKE -> bikeRouter
            TravelMode.FOOT -> footRouter
        }

        // If no road comes back, there is no summary.
        val road = roadManger.getRoad(waypoints) ?: return@withContext null

        val names = resolveNames(road.c)

        // mLength is in kilometres. Below 1 km it is shown in metres, so 0.4 gives "400.00 M" and
        // 2.5 gives "2.50 KM". String.format uses the default locale, so the decimal separator can
        // be a comma.
        val distance = if (road.mLength < 1.0) {
            "${String.format("%.2f", road.mLength * 1000)} " + "M"
        } else {
            "${String.format("%.2f", road.mLength)} " + "KM"
        }

        RouteSummary(mode, names.first, names.second, distance, road)
    }

    private suspend fun CoroutineScope.resolveLocation(place: Place?, shouldReverse: Boolean): Job? {
        place ?: return null
        // Only places with type -1 and both coordinates are reverse geocoded. If that fails, type
        // becomes 0 before the place is stored, so the same place is not reverse geocoded again.
        if (shouldReverse && place.type == -1 && place.latitude != null && place.longitude != null) {

            val resolver = locationResolver
            val resolved = resolver.reverseGeocode(place.latitude!!, place.longitude!!)

            if (!resolved) {
                place.type = 0
                insertAddressUseCase.insert(place)
            }
        }

        // placeState is only changed on the Main dispatcher. The returned Job lets callers wait
        // for the add to finish.
        return launch(Dispatchers.Main) {
            placeState.add(place)
        }
    }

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
            // This blocking call can return null, which resumes the continuation with null.
            @Suppress("DEPRECATION") val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            continuation.resume(addresses?.filterNotNull()?.firstOrNull())
        }
    }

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
        // Reset does not overwrite searchState. Any other action first stores the current action
        // as searchState, then emits.
        if (action != MapAction.Reset) {
            if (actionFlow.asLiveData().value != null) {
                searchState = actionFlow.first()
            }
        }
        actionFlow.emit(action)
    }

    private suspend fun reverseGeocodeCoroutine(point: GeoPoint?) {
        point ?: return
        val address = reverseGeocodeAddress(point.latitude, point.longitude)
        reversedPlaceState.post(address?.toNavigationPlace())
    }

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
        // On the null path close() has already run, so this returns at once. On the other path the
        // flow stays open until the collector cancels, so callers must take a single value, for
        // example with first().
        awaitClose()
    }

}
