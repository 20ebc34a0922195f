/*
 * Tracks the nearest radar camera to the user's location, and a menu choice waiting to be handled,
 * as read-only StateFlows. setPermission is the entry point. With permission and a new location,
 * it starts a lookup that moves the state to Searching and then to HasRadarCamera or NoRadarFound.
 * Without permission, it shows FirstCheck once, tracked in shared preferences, and Idle after
 * that. Only one lookup runs at a time, because each new one cancels the previous job.
 */
package com.zalvorix.trip.speedometer.ui.viewmodels

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalvorix.trip.speedometer.ui.fragments.HomeFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import journeyrepository.JourneyRepository as RadarRepository

class HomeViewModel(private val radarRepository: RadarRepository) : ViewModel() {
    private val _radarState = MutableStateFlow<RadarState>(RadarState.Idle)
    val radarState = _radarState.asStateFlow()

    private val _pendingMenu = MutableStateFlow<HomeFragment.HomeMenuItem?>(null)
    val pendingMenu = _pendingMenu.asStateFlow()

    private var lastLocation: Location? = null
    private var lastJob: Job? = null

    /**
     * Pairs each record with its distance in whole metres from the given location and its type,
     * then keeps the smallest distance. A record with null coordinates is measured as if it were
     * at latitude 0, longitude 0.
     */
    private fun getNearest(it: Location) {
        // Cancelling the earlier job stops a stale lookup from overwriting the state for a newer
        // location.
        lastJob?.cancel()
        lastJob = viewModelScope.launch {
            _radarState.value = RadarState.Searching
            val arr = radarRepository.getNearest(it.latitude, it.longitude).map { radars ->
                val loc = Location("Destination")
                radars.apply {
                    loc.longitude = longitude ?: 0.0
                    loc.latitude = latitude ?: 0.0
                }
                it.distanceTo(loc).toInt() to radars.type
            }
            if (arr.isNotEmpty()) {
                // With the pairs (850, 1) and (300, 2), this publishes HasRadarCamera(300, 2).
                arr.minBy { it.first }.let { res ->
                    _radarState.value =
                        RadarState.HasRadarCamera(distance = res.first, res.second)
                }
            } else _radarState.value = RadarState.NoRadarFound
        }
    }

    fun clearPendingMenu() {
        _pendingMenu.value = null
    }

    fun setPendingMenu(menuClick: HomeFragment.HomeMenuItem) {
        _pendingMenu.value = menuClick
    }

    fun setPermission(permissionGranted: Boolean, lastLocation: Location?) {
        if (permissionGranted) {
            // A null location skips the lookup and publishes NoRadarFound; one equal to the
            // last handled one skips the lookup and keeps the current state.
            if (lastLocation != null && this.lastLocation != lastLocation) {
                this.lastLocation = lastLocation
                getNearest(lastLocation)
            } else if (lastLocation == null)
                _radarState.value = RadarState.NoRadarFound
        } else {
            // The flag defaults to true and is set to false here, so FirstCheck is published only
            // the first time permission is found missing.
            if (CoreSharedPreferences.pref?.getBoolean("isFirstCheck", true) == true) {
                CoreSharedPreferences.pref?.edit()?.putBoolean("isFirstCheck", false)?.apply()
                _radarState.value = RadarState.FirstCheck
            } else _radarState.value = RadarState.Idle
        }
    }

    /**
     * A sealed interface representing the different states of the nearest radar camera lookup.
     */
    sealed interface RadarState {
        object Searching : RadarState

        object Idle : RadarState
        object FirstCheck : RadarState
        object NoRadarFound : RadarState
        data class HasRadarCamera(val distance: Int, val type: Int?) : RadarState
    }
}
