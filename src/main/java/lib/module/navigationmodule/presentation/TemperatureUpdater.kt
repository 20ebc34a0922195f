/*
 * Shows the temperature from a Result that holds a WeatherModel, treating main.temp as Fahrenheit.
 * A failure or a missing temperature shows "-".
 */
package lib.module.navigationmodule.presentation

import lib.module.weatherdatamodule.model.WeatherModel

internal object TemperatureUpdater {
    fun invokeWithScope(fragment: NavigationModuleNavigationFragment, result: Result<*>) {
        val weatherModel = result.getOrNull() as WeatherModel?
        val mainWeather = weatherModel?.main
        // For example, 50 becomes (50 - 32) * 5 / 9 = 10, shown as "10°". toInt truncates, so 33
        // becomes 0.
        val temperature = mainWeather?.temp?.let { fahrenheit ->
            val celsius = ((fahrenheit.toDouble() - 32.0) * 5.0 / 9.0).toInt()
            "$celsius°"
        } ?: "-"

        fragment.binding?.txtWeather?.text = temperature
    }
}
