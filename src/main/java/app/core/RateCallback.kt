package app.core

/**
 * Hears the result of a rate request: the stars given, or 0 when no dialog was shown.
 */
fun interface RateCallback {
    fun onResult(count: Int)
}
