package app.mapmodule

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import poisearch.ApiConfig

/**
 * A place found by the POI search: its name, street and position.
 */
data class RouteModel(
    val name: String?,
    val address: String?,
    val location: GeoPoint,
) {
    val point: GeoPoint get() = location

    companion object {
        /**
         * Asks the POI search for up to limit places tagged tag ("key:value") inside box. Blocking;
         * call it off the main thread. No configured server gives an empty list.
         */
        fun query(userAgent: String, box: BoundingBox, tag: String, limit: Int): List<RouteModel> {
            val base = ApiConfig.getBaseUrl()
            if (base.isBlank()) return emptyList()
            val url = base + "api?q=" + URLEncoder.encode(tag.substringAfter(':'), "UTF-8") +
                "&osm_tag=" + URLEncoder.encode(tag, "UTF-8") +
                "&bbox=${box.lonWest},${box.latSouth},${box.lonEast},${box.latNorth}&limit=$limit"
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", userAgent)
            try {
                val features = JSONObject(connection.inputStream.bufferedReader().readText()).optJSONArray("features")
                    ?: return emptyList()
                return (0 until features.length()).map { index ->
                    val feature = features.getJSONObject(index)
                    val coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates")
                    val properties = feature.optJSONObject("properties") ?: JSONObject()
                    RouteModel(
                        properties.optString("name").ifEmpty { null },
                        properties.optString("street").ifEmpty { null },
                        GeoPoint(coordinates.getDouble(1), coordinates.getDouble(0)),
                    )
                }
            } finally {
                connection.disconnect()
            }
        }
    }
}

/**
 * True when the place lies inside the box.
 */
fun isInBox(box: BoundingBox, item: RouteModel): Boolean = box.contains(item.location)
