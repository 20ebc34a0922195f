/*
 * Holds an optional address string as observable state, starting as null.
 */
package module.offlinemap.osmdroid.fragments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class NewOfflineMapViewModel : ViewModel() {
    val displayAddressState = MutableStateFlow<String?>(null)
}
