package lib.module.weatherdatamodule.model

/**
 * Current weather at a place; main.temp is in degrees Fahrenheit.
 */
data class WeatherModel(val main: Main?) {
    data class Main(val temp: Float?)
}
