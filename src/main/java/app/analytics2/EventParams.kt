/*
 * Wraps an Android Bundle so callers can add double and long event parameters by key.
 */
package app.analytics2

import android.os.Bundle

class EventParams {
    val bundle = Bundle()
    fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }
}
