package radar2

import android.content.Context
import android.location.Location
import android.media.AudioManager
import android.media.ToneGenerator
import app.repository.LocationBatch

/**
 * Finds the radar the driver is closing in on and sounds the warnings. A radar counts once per
 * approach: it is warned about when it comes within warningDistance and forgotten once it is
 * farther than that again.
 */
class RadarDetectionManager(private val context: Context) {

    private val warningDistance = 1000f
    private val warnedRadars = mutableSetOf<String>()
    private var warningCount = 0
    private var voiceEnabled = true
    private var notificationEnabled = true
    private var warningLevel = 50
    private var toneGenerator: ToneGenerator? = null

    /**
     * Returns the nearest radar within warningDistance and its speed limit, or nulls when none is
     * that close.
     */
    fun detectRadars(radars: List<LocationBatch>, location: Location): Pair<LocationBatch?, Int?> {
        var nearest: LocationBatch? = null
        var nearestDistance = Float.MAX_VALUE
        for (radar in radars) {
            val lat = radar.latitude ?: continue
            val lng = radar.longitude ?: continue
            val distance = location.distanceTo(Location("radar").apply {
                latitude = lat
                longitude = lng
            })
            val key = "${lat}_${lng}"
            if (distance > warningDistance) {
                warnedRadars.remove(key)
                continue
            }
            if (warnedRadars.add(key)) {
                warningCount++
                playRadarWarning()
            }
            if (distance < nearestDistance) {
                nearestDistance = distance
                nearest = radar
            }
        }
        return nearest to nearest?.speedLimit
    }

    fun getWarningCount(): Int = warningCount

    fun isVoiceEnabled(): Boolean = voiceEnabled

    fun setVoiceEnabled(enabled: Boolean) {
        voiceEnabled = enabled
    }

    fun setNotificationEnabled(enabled: Boolean) {
        notificationEnabled = enabled
    }

    fun isNotificationEnabled(): Boolean = notificationEnabled

    /**
     * Volume of the warning tones, 0 to 100.
     */
    fun setWarningLevel(level: Int) {
        warningLevel = level.coerceIn(0, 100)
    }

    /**
     * Rebuilds the tone generator at the current level.
     */
    fun applySettings() {
        toneGenerator?.release()
        toneGenerator = try {
            ToneGenerator(AudioManager.STREAM_NOTIFICATION, warningLevel)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun playOverSpeedWarning() {
        if (voiceEnabled) toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP2, 300)
    }

    private fun playRadarWarning() {
        if (voiceEnabled) toneGenerator?.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 500)
    }

    /**
     * Ends a session: the warned set and the count start again from zero.
     */
    fun stop() {
        toneGenerator?.stopTone()
        warnedRadars.clear()
        warningCount = 0
    }

    fun release() {
        toneGenerator?.release()
        toneGenerator = null
    }
}
