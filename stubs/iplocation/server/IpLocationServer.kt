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
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class IpLocationServer : Closeable {

    /** Where one address is, as the answer carries it. */
    data class IpPlace(val country: String?, val city: String?, val lat: Double, val lon: Double)

    private val places = ConcurrentHashMap<String, IpPlace>()
    private val gson = Gson()
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val baseUrl: String
        get() = "http://${socket.inetAddress.hostAddress}:${socket.localPort}/"

    /** Sets where ip is; ip is an address such as "127.0.0.1". */
    fun put(ip: String, place: IpPlace): IpLocationServer {
        places[ip] = place
        return this
    }

    fun start(): IpLocationServer {
        thread(isDaemon = true, name = "ip-location-server") {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                thread(isDaemon = true) { client.use { answer(it) } }
            }
        }
        return this
    }

    private fun answer(client: Socket) {
        val reader = client.getInputStream().bufferedReader()
        val request = reader.readLine()?.split(" ") ?: return
        while (!reader.readLine().isNullOrEmpty()) {
            // headers: nothing in them changes the answer
        }
        val path = request.getOrNull(1)?.substringBefore('?').orEmpty()
        val match = Regex("^/json/?([^/]*)$").find(path)
        val ip = match?.groupValues?.get(1)?.ifEmpty { client.inetAddress.hostAddress }
        val place = ip?.let { places[it] }
        val (code, body) = when {
            request[0] != "GET" -> 405 to fail("Method not allowed", ip)
            match == null -> 404 to fail("Not found: $path", ip)
            place == null -> 404 to fail("No location for $ip", ip)
            else -> 200 to gson.toJson(
                mapOf("status" to "success", "query" to ip, "country" to place.country, "city" to place.city,
                    "lat" to place.lat, "lon" to place.lon)
            )
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        val reason = mapOf(200 to "OK", 404 to "Not Found", 405 to "Method Not Allowed")[code]
        client.getOutputStream().apply {
            write(
                ("HTTP/1.1 $code $reason\r\nContent-Type: application/json; charset=utf-8\r\n" +
                    "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.UTF_8)
            )
            write(bytes)
            flush()
        }
    }

    private fun fail(text: String, ip: String?) = gson.toJson(mapOf("status" to "fail", "message" to text, "query" to ip))

    override fun close() = socket.close()
}
