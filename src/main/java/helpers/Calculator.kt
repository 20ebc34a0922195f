package helpers

import android.app.Activity
import android.location.Geocoder
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import app.viewmodels.SettingsViewModel

/**
 * Trip figures of the older radar screen that tracking.LocationUtils does not give: fuel, the
 * speed warning tone and the geocoder check.
 */
object Calculator {

    fun isGeocoderAvailable(context: android.content.Context): Boolean = Geocoder.isPresent()

    /**
     * One short beep at the stored warning level (0-100).
     */
    fun playWarning(activity: Activity, level: Float) {
        val tone = ToneGenerator(AudioManager.STREAM_ALARM, level.toInt().coerceIn(0, 100))
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 500)
        Handler(Looper.getMainLooper()).postDelayed({ tone.release() }, 500)
    }

    /**
     * "L" for litres, "GAL" for the UK and US gallon settings.
     */
    suspend fun getUnitFuel(viewModel: SettingsViewModel): String =
        if (viewModel.readString("unit_fuel") in listOf(null, "LITER")) "L" else "GAL"

    /**
     * Fuel used over the distance, at an efficiency given per 100 distance units.
     */
    fun calculateFuelConsumption(distance: Float, efficiency: Double): Double = distance * efficiency / 100.0
}
