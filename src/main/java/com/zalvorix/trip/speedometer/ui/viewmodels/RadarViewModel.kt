/*
 * Turns repository radar lookups into observable lists for the UI. getNearest and getNear query
 * the repository on an IO thread and publish raw RadarLocal results on radarLocalData.
 * getAddressInfos takes such a list and reverse-geocodes each radar's coordinates into a street
 * line. It then publishes display rows, with distance from the current location, on
 * radarModelData. tempAddress is the one piece of state kept across calls: it holds the last
 * accepted street line so that repeats are dropped.
 */
package com.zalvorix.trip.speedometer.ui.viewmodels

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvorix.trip.speedometer.R
import model.RadarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.RadarLocal
import data.RadarRepository
import util.Utils
import java.io.IOException
import java.util.Locale

class RadarViewModel(private val radarRepository: RadarRepository) : ViewModel() {

    private val _radarLocalData = MutableLiveData<List<RadarLocal>>()
    val radarLocalData: LiveData<List<RadarLocal>> = _radarLocalData

    private val _radarModelData = MutableLiveData<List<RadarModel>>()
    val radarModelData: LiveData<List<RadarModel>> = _radarModelData
    /**
     * Not reset at the start of each getAddressInfos call, so the first radar of a new call is
     * compared against the last line accepted in the previous call.
     */
    private var tempAddress: String = ""

    /**
     * postValue is used because this body runs off the main thread, where setValue is not allowed.
     */
    fun getNearest(lat: Double, lng: Double) = viewModelScope.launch(Dispatchers.IO) {
        _radarLocalData.postValue(radarRepository.getNearest(lat, lng))
    }

    fun getNear(lat: Double, lng: Double) = viewModelScope.launch(Dispatchers.IO) {
        _radarLocalData.postValue(radarRepository.getNear(lat, lng))
    }

    fun getAddressInfos(
        context: Context,
        location: Location,
        radarList: List<RadarLocal>
    ) = viewModelScope.launch(Dispatchers.IO) {
        var geocoder: Geocoder? = null
        try {
            geocoder = Geocoder(context, Locale.getDefault())
        } catch (e: Exception) {
            Toast.makeText(
                context,
                "Service is not available",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Returns without posting, so radarModelData keeps its previous value when no geocoder
        // could be built.
        if (geocoder == null) return@launch
        val newList = ArrayList<RadarModel>()
        // A failed lookup (IOException) or a null or empty result skips only this radar, and the
        // remaining radars are still processed.
        radarList.forEach {
            val addresses = try {
                geocoder.getFromLocation(
                    it.latitude!!, it.longitude!!, 1
                ) as List<Address>?
            } catch (e: IOException) {
                null
            } ?: return@forEach
            if (addresses.isEmpty()) return@forEach
            // Builds "number street": subThoroughfare "12" with thoroughfare "Main St" gives "12
            // Main St", while a number alone gives "12 " with its trailing space.
            val addressLine = StringBuilder()

            if (addresses[0].subThoroughfare != null) {
                addressLine.append(
                    addresses[0].subThoroughfare + " "
                )
            }

            if (addresses[0].thoroughfare != null) {
                addressLine.append(addresses[0].thoroughfare)
            }
            // Skips an address equal to the previously added one
            val isValid = addressLine.isNotEmpty() && (tempAddress != addressLine.toString())
            if (isValid) {
                tempAddress = addressLine.toString()
                // Passes the unit argument "KM" to Utils.distance along with the current location
                // and the radar's coordinates.
                val distanceValue = Utils.distance(
                    location,
                    it.latitude,
                    it.longitude,
                    "KM"
                )
                newList.add(RadarModel(R.drawable.icon_speed_limit_box, addressLine.toString(), distanceValue))
            }
        }
        // Posts even an empty list, so observers are told when no radar produced a street line.
        _radarModelData.postValue(newList)
    }
}
