/*
 * Turns location updates into a radar state for the UI and relays home menu clicks. A new location
 * starts a coroutine that asks the repository for nearby cameras, measures the distance to each
 * and publishes the nearest one, or NoCameraNearby, through radarStateFlow. Without location
 * permission, the first update sets FirstCheck and clears a shared preference flag, and later
 * updates set Scanning. Menu clicks go through their own StateFlow, which the consumer resets with
 * clearMenuClick.
 */
package viewmodels

import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalvorix.trip.speedometer.ui.fragments.HomeFragment
import journeyrepository.JourneyRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RadarViewModel(private val radarRepository: JourneyRepository) : ViewModel() {
    private val radarState =
        MutableStateFlow<RadarState>(RadarState.Scanning)
    val radarStateFlow = radarState.asStateFlow()

    private val menuClickState =
        MutableStateFlow<HomeFragment.HomeMenuItem?>(null)
    val menuClickFlow: StateFlow<HomeFragment.HomeMenuItem?> = menuClickState.asStateFlow()

    /**
     * StateFlow does not emit a value equal to the current one, so the click must be reset to null
     * before the same item can be emitted again.
     */
    fun clearMenuClick() {
        menuClickState.value = null
    }

    private var searchJob: Job? = null
    private var lastLocation: Location? = null
    private fun findNearestCamera(myLocation: Location) {
        // Cancelling the previous search keeps a slower, older query from overwriting the state
        // for a newer location.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            radarState.value = RadarState.Loading
            // getNearest takes latitude first.
            val cameras = radarRepository.getNearest(
                myLocation.latitude,
                myLocation.longitude
            )
            // Pairs of (distance in meters, camera type)
            val distances = cameras
                .map {
                    val loc = Location("Destination")
                    // A camera with no coordinates is measured as if it were at latitude 0.0,
                    // longitude 0.0.
                    loc.longitude = it.longitude ?: 0.0
                    loc.latitude = it.latitude ?: 0.0
                    myLocation
                        .distanceTo(loc).toInt() to it.type
                }

            if (distances.isNotEmpty()) {
                // Picks the smallest distance, so [(850, 2), (120, null)] gives
                // HasRadarCamera(120, null).
                val nearest = distances.minBy { it.first }

                radarState.value =
                    RadarState.HasRadarCamera(
                        nearest.first,
                        nearest.second
                    )
            } else {

                radarState.value = RadarState.NoCameraNearby
            }
        }
    }

    fun onMenuClick(menuClick: HomeFragment.HomeMenuItem) {
        menuClickState.value = menuClick
    }

    fun onLocationUpdate(hasPermission: Boolean, location: Location?) {
        if (hasPermission) {
            // A null location sets NoCameraNearby; one equal to lastLocation keeps the current
            // state.
            if (location != null && location != lastLocation) {
                lastLocation = location
                findNearestCamera(location)
            } else if (location == null) {
                radarState.value = RadarState.NoCameraNearby
            }
        } else {
            // With no preferences available the check reads as not true, so the state is Scanning
            // and nothing is written.
            val pref: SharedPreferences? = CoreSharedPreferences.getPref()
            if (pref?.getBoolean("isFirstCheck",true) == true) {
                CoreSharedPreferences.getPref()?.edit()
                    ?.putBoolean("isFirstCheck", false)?.apply()
                radarState.value = RadarState.FirstCheck
            }else{
                radarState.value = RadarState.Scanning
            }
        }
    }

    /**
     * Scanning is the starting state, set before any location update arrives.
     */
    sealed interface RadarState {
        object Scanning : RadarState
        object Loading : RadarState
        object FirstCheck : RadarState
        /**
         * distance is in whole meters, cut down by toInt, and type is null when the camera has
         * none.
         */
        data class HasRadarCamera(val distance: Int, val type: Int?) :
            RadarState

        object NoCameraNearby : RadarState
    }
}
