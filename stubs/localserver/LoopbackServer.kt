/*
 * What the local stand-in servers of stubs/ share (video list, POI search, IP location): a socket
 * on this machine's loopback address, a thread a request, the request line read (the headers
 * change no answer) and the JSON answer written with its status.
 */
package localserver

import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

abstract class LoopbackServer(private val threadName: String) : Closeable {

    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val baseUrl: String
        get() = "http://${socket.inetAddress.hostAddress}:${socket.localPort}/"

    /** The status and JSON body for one request: its method, its target (path and query) and its client. */
    protected abstract fun answer(method: String, target: String, client: Socket): Pair<Int, String>

    protected fun listen() {
        thread(isDaemon = true, name = threadName) {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                thread(isDaemon = true) { client.use { reply(it) } }
            }
        }
    }

    private fun reply(client: Socket) {
        val reader = client.getInputStream().bufferedReader()
        val request = reader.readLine()?.split(" ") ?: return
        while (!reader.readLine().isNullOrEmpty()) {
            // headers: nothing in them changes the answer
        }
        val (code, body) = answer(request[0], request.getOrNull(1).orEmpty(), client)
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

    override fun close() = socket.close()
}
