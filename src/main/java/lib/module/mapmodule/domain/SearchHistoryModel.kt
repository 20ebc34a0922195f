/*
 * A search-history entry with the same fields as a saved place. It converts to a GeoPoint, and
 * getCallback exposes a DiffUtil callback that matches entries by id.
 */
package lib.module.mapmodule.domain

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import java.util.Calendar
import org.osmdroid.util.GeoPoint

@Keep
data class SearchHistoryModel(
    val id: Int = 0,
    var name: String?,
    var address: String?,
    var latitude: Double,
    var longitude: Double,
    var date: Long = Calendar.getInstance().getTimeInMillis()
) {
    fun toGeopoint(): GeoPoint {
        return GeoPoint(latitude, longitude)
    }

    companion object {
        private val callback = object : DiffUtil.ItemCallback<SearchHistoryModel>() {
            override fun areItemsTheSame(
                oldItem: SearchHistoryModel,
                newItem: SearchHistoryModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SearchHistoryModel,
                newItem: SearchHistoryModel
            ): Boolean {
                // Hash codes cover all constructor fields, so a changed date also counts as
                // changed content.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }

        /**
         * Returns one shared callback instance rather than a new one per call.
         */
        fun getCallback(): DiffUtil.ItemCallback<SearchHistoryModel> {
            return callback
        }
    }

}
