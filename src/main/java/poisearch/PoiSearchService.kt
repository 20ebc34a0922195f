package poisearch

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.osmdroid.util.GeoPoint

/**
 * One place the POI search found: name, position, city, district, street and its kind (snippet).
 */
data class PoiSearchResult(
    val name: String?,
    val location: GeoPoint,
    val city: String,
    val district: String,
    val address: String,
    val snippet: String,
)

/**
 * Asks the POI search (Photon-style GeoJSON answer) at url. Blocking; call it off the main thread.
 * Null when the search can't be asked or answers with an error.
 */
object PoiSearchService {
    private val client = OkHttpClient()

    fun search(url: String, userAgent: String): List<PoiSearchResult>? {
        if (ApiConfig.getBaseUrl().isBlank()) return null
        return try {
            val request = Request.Builder().url(url).header("User-Agent", userAgent).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null
                val features = JSONObject(response.body?.string().orEmpty()).optJSONArray("features") ?: return emptyList()
                (0 until features.length()).map { index ->
                    val feature = features.getJSONObject(index)
                    val coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates")
                    val properties = feature.optJSONObject("properties") ?: JSONObject()
                    PoiSearchResult(
                        properties.optString("name").ifEmpty { null },
                        GeoPoint(coordinates.getDouble(1), coordinates.getDouble(0)),
                        properties.optString("city"),
                        properties.optString("district"),
                        properties.optString("street"),
                        properties.optString("osm_value"),
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
