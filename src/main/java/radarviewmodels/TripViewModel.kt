package radarviewmodels

import androidx.lifecycle.ViewModel
import radarrepository.RadarTripRepository

/**
 * Holds the radar trip repository.
 */
class TripViewModel(private val radarTripRepository: RadarTripRepository) : ViewModel()
