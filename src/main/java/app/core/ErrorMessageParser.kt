/*
 * Turns an error response body into a display string: a JSON "message" field wins, then "error",
 * else a fixed fallback text.
 */
package app.core

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject

val gson = Gson()

object ErrorMessageParser {
    fun parseErrorMessage(responseBody: ResponseBody?): String {
        // A null body or non-JSON text throws, and the catch turns that into the same fallback
        // text.
        return try {
            val jsonString = responseBody!!.string()
            val jsonObject = JSONObject(jsonString)

            when {
                jsonObject.has("message") -> jsonObject.getString("message")
                jsonObject.has("error") -> jsonObject.getString("error")
                else -> "Something wrong"
            }
        } catch (e: Exception) {
            "Something wrong"
        }
    }
}
