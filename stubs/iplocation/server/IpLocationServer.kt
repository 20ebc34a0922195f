/*
 * Stand-in for the ip-api style IP location service, which can't be reached from here: a small
 * HTTP server on this machine's loopback address that answers ApiService.getIpFromApi
 * (GET json/{ip}) with where the address put in for that IP is: {"query", "country", "city",
 * "lat", "lon"}. An empty ip means the caller's own address (the connection's remote address).
 * An address that was not put in answers 404 with {"status": "fail", "message": ..}.
 * The app reaches it through the "ip.location.url" setting (location.ApiConfig): set it to baseUrl.
 */
package iplocation.server

import com.google.gson.Gson
import java.net.Socket
import localserver.LoopbackServer
import java.util.concurrent.ConcurrentHashMap

class IpLocationServer : LoopbackServer("ip-location-server") {

    /** Where one address is, as the answer carries it. */
    data class IpPlace(val country: String?, val city: String?, val lat: Double, val lon: Double)

    private val places = ConcurrentHashMap<String, IpPlace>()
    private val gson = Gson()
    /** Sets where ip is; ip is an address such as "127.0.0.1". */
    fun put(ip: String, place: IpPlace): IpLocationServer {
        places[ip] = place
        return this
    }

    fun start(): IpLocationServer {
        listen()
        return this
    }

    override fun answer(method: String, target: String, client: Socket): Pair<Int, String> {
        val path = target.substringBefore('?')
        val match = Regex("^/json/?([^/]*)$").find(path)
        val ip = match?.groupValues?.get(1)?.ifEmpty { client.inetAddress.hostAddress }
        val place = ip?.let { places[it] }
        return when {
            method != "GET" -> 405 to fail("Method not allowed", ip)
            match == null -> 404 to fail("Not found: $path", ip)
            place == null -> 404 to fail("No location for $ip", ip)
            else -> 200 to gson.toJson(
                mapOf("status" to "success", "query" to ip, "country" to place.country, "city" to place.city,
                    "lat" to place.lat, "lon" to place.lon)
            )
        }
    }

    private fun fail(text: String, ip: String?) = gson.toJson(mapOf("status" to "fail", "message" to text, "query" to ip))
}
