/*
 * Builds a search history entry from an address's feature name, first address line, latitude and
 * longitude, then stores it through the history saver inside a coroutine.
 */
package module.offlinemap.osmdroid.fragments

import android.content.Context
import android.location.Address
import history.SearchHistorySaver
import lib.module.mapmodule.domain.SearchHistoryModel

internal class SaveAddressHistory(private val address: Address,
                                  private val context: Context){
    suspend operator fun invoke() {
        val model = SearchHistoryModel(
            0,
            address.featureName,
            address.getAddressLine(0),
            address.latitude,
            address.longitude
        )
        SearchHistorySaver().save(context, model)
    }
}
