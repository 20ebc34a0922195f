package lib.module.weatherdatamodule

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import lib.module.weatherdatamodule.model.WeatherModel
import org.json.JSONObject

/**
 * Current weather for a position, from the weather server named by the system property
 * "weather.url" (an OpenWeatherMap-style "weather?lat=..&lon=..&units=imperial" path). Unset, or
 * on any failure, the result is null.
 */
object LocationInfoProvider {
    fun fetch(context: Context, latitude: Double, longitude: Double): WeatherModel? {
        val base = System.getProperty("weather.url", "")
        if (base.isBlank()) return null
        return try {
            val connection = URL("${base}weather?lat=$latitude&lon=$longitude&units=imperial").openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", context.packageName)
            try {
                val main = JSONObject(connection.inputStream.bufferedReader().readText()).optJSONObject("main")
                WeatherModel(main?.let { WeatherModel.Main(if (it.has("temp")) it.getDouble("temp").toFloat() else null) })
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }
}
