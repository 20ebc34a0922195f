/*
 * A saved place with a name, an address and coordinates. It converts to an osmdroid GeoPoint or to
 * multi-line share text, and its companion holds a DiffUtil callback that matches items by id.
 */
package lib.module.mapmodule.domain

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import java.util.Calendar
import org.osmdroid.util.GeoPoint

@Keep
data class PlacesModel(
    val id: Int = 0,

    var name: String?,
    var address: String?,

    var latitude: Double    ,
    var longitude: Double,
    var date: Long = Calendar.getInstance().getTimeInMillis()
) {

    fun toGeopoint(): GeoPoint {
        return GeoPoint(latitude, longitude)
    }


    fun toShareText(packageName: String): String {
        val link = "http://maps.google.com/maps?q=${latitude},${longitude}&iwloc=A"
        val googlePlayLink = "https://play.google.com/store/apps/details?id=${packageName}"
        // Lines are name, blank, address, blank, map link, blank, store link; a null name or
        // address prints as "null".
        return buildString {
            appendLine(name)
            appendLine()
            appendLine(address)
            appendLine()
            appendLine(link)
            appendLine()
            append(googlePlayLink)
        }
    }

    companion object {
        private val callback = object : DiffUtil.ItemCallback<PlacesModel>() {
            override fun areItemsTheSame(oldItem: PlacesModel, newItem: PlacesModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PlacesModel,
                newItem: PlacesModel
            ): Boolean {
                // Compares data-class hash codes, which cover every constructor field, including
                // id and date.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }


}
