package com.library.baseradar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries the host activity's news to the radar screens: leave the radar, location permission,
 * and whether the summary is showing.
 */
class FragmentBridgeViewModel : ViewModel() {
    private val forceStop = MutableLiveData<Boolean>()
    private val locationPermisson = MutableLiveData<Boolean>()
    private val summeryOpened = MutableLiveData<Boolean>()

    fun exitRadarFragment() {
        forceStop.value = true
    }

    fun getForceStop(): LiveData<Boolean> = forceStop

    fun setLocationPermisson(granted: Boolean) {
        locationPermisson.value = granted
    }

    fun getLocationPermisson(): LiveData<Boolean> = locationPermisson

    fun setSummeryOpened(opened: Boolean) {
        summeryOpened.value = opened
    }
}
