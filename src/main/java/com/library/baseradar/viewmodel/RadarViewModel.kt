/*
 * Loads nearby location batches from the repository into radarLocalData, and turns a list of
 * batches into RadarModel rows with a street address and a distance text in radarModelData. Each
 * loader starts a coroutine on Dispatchers.IO in viewModelScope and publishes with postValue, so
 * observers get results on the main thread while the returned Job can be cancelled or joined.
 * lastLocation and isPermissionDialogOpen are plain fields that hold screen state for callers;
 * nothing in this class reads them.
 */
package com.library.baseradar.viewmodel

import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.baseradar.R
import app.location2.reverseGeocode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import radar.data.RadarModel
import app.repository.LocationBatch as RadarItem
import journeyrepository.JourneyRepository as RadarRepository
import tracking.LocationUtils
import java.util.Locale

class RadarViewModel(private val radarRepository: RadarRepository) : ViewModel() {
    private val _radarLocalData = MutableLiveData<List<RadarItem>>()
    val radarLocalData: LiveData<List<RadarItem>> get() = _radarLocalData
    /**
     * Posts whatever getNearest returns for the given point, replacing the previous list.
     */
    fun getNear(latitude: Double, longitude: Double): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _radarLocalData.postValue(radarRepository.getNearest(latitude, longitude))
        }
    }

    internal val _radarModelData = MutableLiveData<List<RadarModel>>()
    val radarModelData: LiveData<List<RadarModel>> get() = _radarModelData
    internal var tempAddress = ""
    fun getAddressInfos(
        context: Context, location: Location, radarList: List<RadarItem>, unit: String
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val geocoder = Geocoder(context, Locale.getDefault())

                // A LinkedHashSet keeps insertion order, so the posted list follows radarList's order.
                val results = LinkedHashSet<RadarModel>()

                // Latitude and longitude are forced non-null with !!, so a batch missing either
                // throws, and the catch below ends the call without posting anything.
                radarList.forEach { r ->
                    geocoder.reverseGeocode(
                        latitude = r.latitude!!, longitude = r.longitude!!
                    ) { address ->
                        if (address != null) {
                            val strAddress = StringBuilder()

                            // The house number goes first with a trailing space: "12 " plus "Main
                            // St" gives "12 Main St", and with no number only the street remains.
                            if (address.subThoroughfare != null) {
                                strAddress.append(address.subThoroughfare + " ")
                            }
                            if (address.thoroughfare != null) {
                                strAddress.append(address.thoroughfare)
                            }

                            // Skips an address equal to the one added last
                            if (strAddress.isNotEmpty() && tempAddress != strAddress.toString()) {
                                tempAddress = strAddress.toString()
                                // Distance from the caller's current location to this batch,
                                // formatted in the requested unit.
                                val subTitleText = LocationUtils.formatDistance(
                                    location, r.latitude, r.longitude, unit
                                )

                                val loc = Location("google").apply {
                                    latitude = r.latitude
                                    longitude = r.longitude
                                }
                                results.add(
                                    RadarModel(
                                        R.drawable.baserdr_ic_radar, strAddress.toString(),
                                        subTitleText,
                                        loc
                                    )
                                )
                            }
                        }
                    }
                }
                // Posted once after the loop as a snapshot list rather than row by row.
                _radarModelData.postValue(results.toList())
            } catch (_: Exception) {
            }
        }
    }

    var lastLocation: Location? = null

    /**
     * Posts to the same radarLocalData as getNear, so when both run, whichever coroutine finishes
     * last decides the list.
     */
    fun getNearest(latitude: Double, longitude: Double): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _radarLocalData.postValue(
                radarRepository.getNearest(latitude, longitude)
            )
        }
    }

    var isPermissionDialogOpen: Boolean = false
}
