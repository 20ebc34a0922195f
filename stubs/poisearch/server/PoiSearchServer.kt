/*
 * Stand-in for the Photon-style POI search server, which can't be reached from here: a small HTTP
 * server on this machine's loopback address that holds the places put in and answers the two
 * forms the app sends (app.mapmodule.RouteModel.query, poisearch.PoiSearchService):
 *   GET api?q=..&osm_tag=..&bbox=lonW,latS,lonE,latN&lat=..&lon=..&limit=..
 *   GET reverse?lat=..&lon=..&radius=km&osm_tag=..&limit=..
 * with a GeoJSON FeatureCollection of the matching places, nearest first. q matches a place's
 * name (part of it) or its tag value; osm_tag is "key", "key:value" or ":value"; bbox and radius
 * keep the places inside that area. The app reaches it through the "poi.search.url" setting
 * (poisearch.ApiConfig): set it to baseUrl.
 */
package poisearch.server

import com.google.gson.Gson
import java.net.Socket
import localserver.LoopbackServer
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class PoiSearchServer : LoopbackServer("poi-search-server") {

    /** One place: its name, OpenStreetMap tag (key, value), position and address parts. */
    data class Place(
        val name: String,
        val osmKey: String,
        val osmValue: String,
        val lat: Double,
        val lon: Double,
        val street: String? = null,
        val city: String? = null,
        val district: String? = null,
    )

    private val places = CopyOnWriteArrayList<Place>()
    private val gson = Gson()
    fun put(vararg list: Place): PoiSearchServer {
        places.addAll(list)
        return this
    }

    fun start(): PoiSearchServer {
        listen()
        return this
    }

    /** The places that answer a request with these parameters, nearest to lat/lon first. */
    fun search(endpoint: String, params: Map<String, String>): List<Place> {
        val lat = params["lat"]?.toDoubleOrNull()
        val lon = params["lon"]?.toDoubleOrNull()
        val q = params["q"]?.trim()?.lowercase().orEmpty()
        val tag = params["osm_tag"]?.lowercase().orEmpty()
        val box = params["bbox"]?.split(',')?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 4 }
        val radius = params["radius"]?.toDoubleOrNull() ?: if (endpoint == "reverse") 1.0 else null
        val limit = params["limit"]?.toIntOrNull() ?: 15
        return places.filter { place ->
            (q.isEmpty() || place.name.lowercase().contains(q) || place.osmValue.lowercase() == q) &&
                (tag.isEmpty() || matchesTag(place, tag)) &&
                (box == null || place.lon in box[0]..box[2] && place.lat in box[1]..box[3]) &&
                (radius == null || lat == null || lon == null || distanceKm(lat, lon, place) <= radius)
        }.sortedBy { if (lat == null || lon == null) 0.0 else distanceKm(lat, lon, it) }.take(limit)
    }

    private fun matchesTag(place: Place, tag: String): Boolean {
        val key = tag.substringBefore(':')
        val value = if (':' in tag) tag.substringAfter(':') else ""
        return (key.isEmpty() || place.osmKey.lowercase() == key) &&
            (value.isEmpty() || place.osmValue.lowercase() == value)
    }

    private fun distanceKm(lat: Double, lon: Double, place: Place): Double {
        val dLat = Math.toRadians(place.lat - lat)
        val dLon = Math.toRadians(place.lon - lon)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat)) * cos(Math.toRadians(place.lat)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    override fun answer(method: String, target: String, client: Socket): Pair<Int, String> {
        val endpoint = target.substringBefore('?').trim('/')
        val params = target.substringAfter('?', "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        return when {
            method != "GET" -> 405 to message("Method not allowed")
            endpoint != "api" && endpoint != "reverse" -> 404 to message("Not found: $endpoint")
            else -> 200 to gson.toJson(mapOf("type" to "FeatureCollection", "features" to search(endpoint, params).map { feature(it) }))
        }
    }

    private fun feature(place: Place) = mapOf(
        "type" to "Feature",
        "geometry" to mapOf("type" to "Point", "coordinates" to listOf(place.lon, place.lat)),
        "properties" to mapOf(
            "name" to place.name, "osm_key" to place.osmKey, "osm_value" to place.osmValue,
            "street" to place.street, "city" to place.city, "district" to place.district,
        ).filterValues { it != null },
    )

    private fun message(text: String) = gson.toJson(mapOf("message" to text))
}
