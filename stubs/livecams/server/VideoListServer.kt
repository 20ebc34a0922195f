/*
 * Stand-in for the live cams video-list server, which can't be reached from here: a small HTTP
 * server on this machine's loopback address that answers Api.getCategoryVideos
 * (GET categories/{categoryId}/videos) with the JSON list of the videos put in for that category.
 * A category with no videos answers 404 with a JSON "message", the server's error answer.
 * The app reaches it through the "livecams.base_url" setting (UrlConfig): set it to baseUrl.
 */
package livecams.server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class VideoListServer : Closeable {

    /** One video as the list's JSON carries it: the fields video.Video reads. */
    data class CamVideo(
        val videoId: String,
        val title: String? = null,
        val channelTitle: String? = null,
        val description: String? = null,
        val thumbnail: String? = null,
    )

    private val videos = ConcurrentHashMap<Int, List<CamVideo>>()
    private val gson = Gson()
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val baseUrl: String
        get() = "http://${socket.inetAddress.hostAddress}:${socket.localPort}/"

    /** Sets the videos of a category, replacing any put in before. */
    fun put(categoryId: Int, vararg list: CamVideo) {
        videos[categoryId] = list.toList()
    }

    /** Puts in every category of a JSON object like {"3": [{"videoId": "..", "title": ".."}]}. */
    fun putAll(json: String) {
        val type = object : TypeToken<Map<String, List<CamVideo>>>() {}.type
        gson.fromJson<Map<String, List<CamVideo>>>(json, type).forEach { (id, list) -> videos[id.toInt()] = list }
    }

    fun start(): VideoListServer {
        thread(isDaemon = true, name = "video-list-server") {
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
        val category = Regex("^/categories/(-?\\d+)/videos$").find(path)?.groupValues?.get(1)
        val (code, body) = when {
            request[0] != "GET" -> 405 to message("Method not allowed")
            category == null -> 404 to message("Not found: $path")
            else -> videos[category.toInt()]?.let { 200 to gson.toJson(it) }
                ?: (404 to message("No videos for category $category"))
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

    private fun message(text: String) = gson.toJson(mapOf("message" to text))

    override fun close() = socket.close()
}
