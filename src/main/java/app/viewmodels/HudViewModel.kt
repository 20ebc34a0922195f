package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State shared by a radar or HUD activity and its screens: which panels cover the ad, the radar
 * start signal, and whether location and the location service are on.
 */
class HudViewModel : ViewModel() {

    private val alertState = MutableLiveData<Boolean>()
    private val summaryVisible = MutableLiveData(false)
    private val hudVisible = MutableLiveData(false)
    private val fragmentVisible = MutableLiveData(false)

    private val mutableServiceState = MutableLiveData<Boolean>()
    val serviceState: LiveData<Boolean> = mutableServiceState

    private val mutableGpsState = MutableLiveData<Boolean>()
    val gpsState: LiveData<Boolean> = mutableGpsState

    /**
     * The ad shows only while no summary, HUD or sheet is over the screen.
     */
    private val adVisibleState = MediatorLiveData(true).apply {
        val update = { _: Boolean ->
            value = summaryVisible.value != true && hudVisible.value != true && fragmentVisible.value != true
        }
        addSource(summaryVisible, update)
        addSource(hudVisible, update)
        addSource(fragmentVisible, update)
    }

    fun adVisible(): LiveData<Boolean> = adVisibleState

    fun getAlertState(): LiveData<Boolean> = alertState

    /**
     * Called when the start sheet closes, so the live radar shows its panel.
     */
    fun stopRadar() {
        alertState.value = true
    }

    fun setSummaryVisible(visible: Boolean) {
        summaryVisible.value = visible
    }

    fun setHudVisible(visible: Boolean) {
        hudVisible.value = visible
    }

    fun setFragmentVisible(visible: Boolean) {
        fragmentVisible.value = visible
    }

    fun setEnabled(enabled: Boolean) {
        mutableServiceState.value = enabled
    }

    fun setLocationEnabled(enabled: Boolean) {
        mutableGpsState.value = enabled
    }
}
