/*
 * Gives screens access to RadarDataStore settings. Writes are launched on the IO dispatcher in
 * viewModelScope and return no Job. Reads are either a suspend call or LiveData built on IO.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import radarstore.RadarDataStore

class SettingsViewModel(private val appDataStore: RadarDataStore) : ViewModel() {

    suspend fun readString(key: String): String? = appDataStore.read(key)

    fun putString(key: String, value: String) {
        viewModelScope.launch(Dispatchers.IO) { appDataStore.putString(key, value) }
    }

    /**
     * The LiveData emits one value, whatever observe returns, once an observer becomes active.
     */
    fun getAppPreferencesFlow() = liveData(Dispatchers.IO) { emit(appDataStore.observe()) }

    /**
     * True once the first run is done, read once on the IO dispatcher.
     */
    fun observeState() = liveData(Dispatchers.IO) { emit(appDataStore.isFirstRunDone()) }

    fun markFirstRunDone() {
        viewModelScope.launch(Dispatchers.IO) { appDataStore.setFirstRunDone(true) }
    }

    fun putNullableInt(key: String, value: Int?) {
        viewModelScope.launch(Dispatchers.IO) { appDataStore.putNullableInt(key, value) }
    }
}
