package radar2

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.repository.HistoryRecord
import app.repository.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * One radar drive: distance, duration, top and average speed, fuel and warnings, saved to the
 * history as a HistoryRecord. The record's fields hold the formatted values: name the date,
 * phone the start time, email the distance, address the duration, note the average speed, city
 * the top speed, country the fuel used, score the warning count.
 */
class RadarSessionManager(private val historyRepository: HistoryRepository) {

    data class DistanceSummary(val distance: Double, val unit: String)

    private var running = false
    private var startTime = 0L
    private var distanceMeters = 0.0
    private var maxSpeedMs = 0f
    private var lastLocation: Location? = null
    private var warningCount = 0
    private var fuelAmount = 0.0
    private var distanceUnit = "KM"
    private var fuelUnit = "L"
    private var sessionId: Long? = null

    private val handler = Handler(Looper.getMainLooper())
    private var onDurationChanged: ((String) -> Unit)? = null

    private val ticker = object : Runnable {
        override fun run() {
            onDurationChanged?.invoke(formatDuration(System.currentTimeMillis() - startTime))
            handler.postDelayed(this, 1000L)
        }
    }

    fun isRunning(): Boolean = running

    fun start() {
        if (running) return
        running = true
        startTime = System.currentTimeMillis()
        distanceMeters = 0.0
        maxSpeedMs = 0f
        lastLocation = null
        warningCount = 0
        sessionId = null
        handler.post(ticker)
    }

    fun updateLocation(location: Location, warnings: Int) {
        lastLocation?.let { distanceMeters += it.distanceTo(location) }
        lastLocation = location
        if (location.hasSpeed() && location.speed > maxSpeedMs) maxSpeedMs = location.speed
        warningCount = warnings
    }

    fun setOnDurationChanged(listener: (String) -> Unit) {
        onDurationChanged = listener
    }

    fun setWarningCount(count: Int) {
        warningCount = count
    }

    /**
     * Litres (or gallons) per 100 of the distance unit.
     */
    fun setFuelAmount(amount: Double) {
        fuelAmount = amount
    }

    fun setDistanceUnit(unit: String) {
        distanceUnit = unit
    }

    fun setFuelUnit(unit: String) {
        fuelUnit = unit
    }

    fun getDistanceSummary(): DistanceSummary = DistanceSummary(distanceInUnit(), distanceUnit)

    /**
     * The running session as a record with an id; the first call stores it.
     */
    fun getCurrentSession(): HistoryRecord? {
        if (!running) return null
        val record = buildRecord()
        if (sessionId == null) {
            sessionId = runBlocking(Dispatchers.IO) { historyRepository.insertRecord(record) }
        }
        record.id = sessionId
        return record
    }

    /**
     * Saves the final values before the summary reads them, then stops the session.
     */
    fun finish() {
        val record = getCurrentSession() ?: return
        runBlocking(Dispatchers.IO) { historyRepository.saveRecord(record) }
        running = false
        handler.removeCallbacks(ticker)
    }

    fun release() {
        running = false
        handler.removeCallbacks(ticker)
        onDurationChanged = null
    }

    private fun distanceInUnit(): Double =
        if (distanceUnit == "KM") distanceMeters / 1000.0 else distanceMeters / 1609.344

    private fun speedInUnit(speedMs: Double): Double =
        if (distanceUnit == "KM") speedMs * 3.6 else speedMs * 2.23694

    private fun buildRecord(): HistoryRecord {
        val elapsed = System.currentTimeMillis() - startTime
        val hours = elapsed / 3_600_000.0
        val distance = distanceInUnit()
        val speedLabel = if (distanceUnit == "KM") "km/h" else "mph"
        val average = if (hours > 0) distance / hours else 0.0
        val start = Date(startTime)
        return HistoryRecord(
            id = sessionId,
            name = SimpleDateFormat("dd.MM.yyyy", Locale.US).format(start),
            phone = SimpleDateFormat("HH:mm", Locale.US).format(start),
            email = String.format(Locale.US, "%.2f %s", distance, distanceUnit),
            address = durationText(elapsed),
            note = String.format(Locale.US, "%.1f %s", average, speedLabel),
            city = String.format(Locale.US, "%.1f %s", speedInUnit(maxSpeedMs.toDouble()), speedLabel),
            country = String.format(Locale.US, "%.2f %s", distance * fuelAmount / 100.0, fuelUnit),
            score = warningCount
        )
    }

    /**
     * The saved duration in words: the summary screens regroup each number they show, which would
     * drop a clock's leading zeros ("00:05" would show as "0:5").
     */
    private fun durationText(elapsed: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed) % 60
        return String.format(Locale.US, "%d min %d s", minutes, seconds)
    }

    private fun formatDuration(elapsed: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(elapsed)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed) % 60
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
