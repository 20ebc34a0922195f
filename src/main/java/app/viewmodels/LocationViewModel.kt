/*
 * Keeps the radar lists a radar screen observes: fetchRadars asks the repository for radars near a
 * point and publishes them through getRadars, and describeRadars turns such a list into RadarModel
 * rows published in allBatches. Both run on the IO dispatcher in viewModelScope, so they stop when
 * the ViewModel is cleared. currentLocation only holds the last position given to updateLocation.
 */
package app.viewmodels

import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.LocationBatch
import journeyrepository.JourneyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import radar.data.RadarModel
import java.util.Locale

/**
 * The radars around the current position, read from the radar database.
 */
class LocationViewModel(private val journeyRepository: JourneyRepository) : ViewModel() {

    private val radars = MutableLiveData<List<LocationBatch>>()
    private val mutableAllBatches = MutableLiveData<List<RadarModel>>()
    val allBatches: LiveData<List<RadarModel>> = mutableAllBatches

    var currentLocation: Location? = null
        private set

    fun getRadars(): LiveData<List<LocationBatch>> = radars

    fun updateLocation(location: Location) {
        currentLocation = location
    }

    /**
     * Loads the nearest radars; posts from the IO dispatcher, so observers get the value later.
     */
    fun fetchRadars(longitude: Double, latitude: Double): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Latitude goes first here, the reverse of this method's parameters; radarLimit (10)
            // sets how many are asked for.
            radars.postValue(journeyRepository.getNearest(latitude, longitude, radarLimit))
        }

    /**
     * Names each radar by its street and gives its distance in the speed unit's length unit, nearest
     * first.
     */
    fun describeRadars(context: Context, location: Location, radarList: List<LocationBatch>, unit: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val geocoder = Geocoder(context, Locale.getDefault())
            val models = radarList.mapNotNull { radar ->
                val lat = radar.latitude ?: return@mapNotNull null
                // Radars missing either coordinate are dropped, so the result can be shorter than
                // the input.
                val lng = radar.longitude ?: return@mapNotNull null
                val radarLocation = Location("radar").apply {
                    latitude = lat
                    longitude = lng
                }
                // distanceTo gives metres; e.g. 2414 m formats as "2.4 km", or as "1.5 mi" for any
                // unit other than exactly "KMPH".
                val meters = location.distanceTo(radarLocation)
                val measurement = if (unit == "KMPH") {
                    String.format(Locale.getDefault(), "%.1f km", meters / 1000f)
                } else {
                    String.format(Locale.getDefault(), "%.1f mi", meters / 1609.344f)
                }
                // A failed or empty lookup leaves the street null; the radar still stays in the
                // list.
                val roadName = try {
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()?.thoroughfare
                } catch (e: Exception) {
                    null
                }
                // The distance rides along only for sorting and is dropped after; every row gets
                // id 0.
                meters to RadarModel(0, roadName, measurement, radarLocation)
            }.sortedBy { it.first }.map { it.second }
            mutableAllBatches.postValue(models)
        }

    private companion object {
        const val radarLimit = 10
    }
}
