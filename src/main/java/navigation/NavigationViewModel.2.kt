package navigation

import android.content.Context
import android.location.Address
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import navigation.map.MapAction
import navigation.map.MapMode
import navigation.mapper.toNavigationPlace
import navigation.model.Place
import navigation.route.RouteUseCase
import navigation.type.PlaceType
import navigationmodule.R

class NavigationViewModel(
    private val appContext: Context,
    private val locationUseCase: LocationUseCase,
    private val routeUseCase: RouteUseCase
) : ViewModel() {
    private val _pointCount: MutableLiveData<Int> = MutableLiveData(0)
    private val _locationName: MutableLiveData<String?> = MutableLiveData()
    private val _mapState: MutableLiveData<MapMode?> = MutableLiveData()
    val getMapState: LiveData<MapMode?> get() = _mapState

    /**
     * Snapshot of the current mode. It is null until a mode has been set.
     */
    fun getMapStateDirect(): MapMode? = getMapState.value

    fun setOrigin(place: Place?) {
        // A null place, or one with a null or blank name, is ignored, so the route origin keeps
        // its previous value.
        place?.takeIf { !it.getName().isNullOrBlank() }?.apply { routeUseCase.setOrigin(this) }
    }

    private suspend fun requestLocation(latitude: Double, longitude: Double): Address? = locationUseCase.requestLocation(latitude, longitude)


    internal class AddressResolver(
        private val latitude: Double?,
        private val longitude: Double?,
        private val vm: NavigationViewModel,
        private val onResult: (MapAction) -> Unit
    ) {

        // Falls back to SEARCH while no mode is set. It is read once, when the branch below is
        // chosen.
        private val mapState: MapMode get() = vm.getMapStateDirect() ?: MapMode.SEARCH

        suspend operator fun invoke(scope: CoroutineScope): Job = scope.launch {
            // Missing coordinates end the job with no callback and no toast.
            val lat = latitude ?: return@launch Unit
            val lng = longitude ?: return@launch Unit

            // A failed lookup still reports Idle so the caller can leave its waiting state, then
            // tells the user.
            val address = vm.requestLocation(lat, lng) ?: return@launch run {
                onResult(MapAction.Idle)
                Toast.makeText(vm.appContext, R.string.navigation_module_could_not_get_address, Toast.LENGTH_SHORT).show()
            }

            // In HOME the job keeps running while the flow emits. collectLatest cancels an
            // unfinished block when a newer result arrives.
            when (mapState) {
                //Home
                MapMode.HOME -> vm.observeFirstAddress().collectLatest { result ->
                        if (result.isSuccess) {
                            vm.insertAddress(place = result.getOrNull(), isSaveHistory =  true)
                            onResult(if(vm._locationName.value == null) MapAction.Empty else
                                MapAction.HasAddress
                            )
                        } else {
                            // When the first-address result is a failure, the resolved location is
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
                MapMode.NORMAL -> address.toNavigationPlace(type = PlaceType.NORMAL)?.let { place ->
                    place.id = 0
                    vm.routeUseCase(place)
                    onResult(MapAction.Idle)
                }
                ?: run {
                    onResult(MapAction.Idle)
                    Toast.makeText(vm.appContext, R.string.navigation_module_could_not_get_address, Toast.LENGTH_SHORT).show()
                }
                //Search
                MapMode.SEARCH ->
                    address.toNavigationPlace(PlaceType.SEARCH).apply {
                        if (vm._pointCount.value == null) {
                            vm.insertAddress(this, true)
                            onResult(if(vm._locationName.value == null) MapAction.Empty else MapAction.HasAddress)
                        } else if (vm._locationName.value == null) {
                            vm.setOrigin(this)
                            onResult(if(vm._pointCount.value == null) MapAction.Empty else MapAction.HasAddress)
                        } else {
                            onResult(MapAction.HasAddress)
                        }
                    }
                //External
                MapMode.EXTERNAL -> {
                    address.toNavigationPlace(PlaceType.SEARCH).apply {
                        vm.insertAddress(this, true)
                        // Switching to SEARCH after storing the address means the next resolution
                        // takes the SEARCH branch.
                        vm.setMapState(MapMode.SEARCH)
                        onResult(if(vm._locationName.value == null) MapAction.Empty else MapAction.HasAddress)
                    }
                }
                //AddMore
                MapMode.ADD_MORE -> {
                    // ADD_MORE only selects the place. Nothing is inserted or routed here.
                    vm.setSelectedAddress(address.toNavigationPlace(type = PlaceType.NORMAL))
                    onResult(MapAction.AddMore)
                }
                //MyPlaces
                MapMode.MY_PLACES -> {
                    // Unlike the other inserts, this one skips history, and the result is always
                    // Empty.
                    vm.insertAddress(place = address.toNavigationPlace(), isSaveHistory = false)
                    vm.setMapState(MapMode.SEARCH)
                    onResult(MapAction.Empty)
                }
                else -> Unit
            }
        }
    }
}
