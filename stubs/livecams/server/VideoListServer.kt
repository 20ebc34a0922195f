/*
 * Stand-in for the live cams video-list server, which can't be reached from here: a small HTTP
 * server on this machine's loopback address that answers Api.getCategoryVideos
 * (GET categories/{categoryId}/videos) with the JSON list of the videos put in for that category.
 * A category with no videos answers 404 with a JSON "message", the server's error answer.
 * The app reaches it through the "livecams.base_url" setting (UrlConfig): set it to baseUrl.
 */
package livecams.server

import com.google.gson.Gson
import java.net.Socket
import localserver.LoopbackServer
import java.util.concurrent.ConcurrentHashMap

class VideoListServer : LoopbackServer("video-list-server") {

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
    /** Sets the videos of a category, replacing any put in before. */
    fun put(categoryId: Int, vararg list: CamVideo) {
        videos[categoryId] = list.toList()
    }

    fun start(): VideoListServer {
        listen()
        return this
    }

    override fun answer(method: String, target: String, client: Socket): Pair<Int, String> {
        val path = target.substringBefore('?')
        val category = Regex("^/categories/(-?\\d+)/videos$").find(path)?.groupValues?.get(1)
        return when {
            method != "GET" -> 405 to message("Method not allowed")
            category == null -> 404 to message("Not found: $path")
            else -> videos[category.toInt()]?.let { 200 to gson.toJson(it) }
                ?: (404 to message("No videos for category $category"))
        }
    }

    private fun message(text: String) = gson.toJson(mapOf("message" to text))
}
