/*
 * Reads and writes the private radar_settings SharedPreferences through the application context,
 * so holding one does not keep an Activity alive. Every value is a string except first_run_done.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package radarstore

import android.content.Context

/**
 * The radar settings (units, warning level, sound, fuel) as plain string preferences.
 */
class RadarDataStore(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences("radar_settings", Context.MODE_PRIVATE)

    fun read(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * A null value removes the key.
     */
    fun putNullableInt(key: String, value: Int?) {
        // Ints are stored as decimal strings, so read(key) later returns "50" for 50.
        if (value == null) preferences.edit().remove(key).apply()
        else preferences.edit().putString(key, value.toString()).apply()
    }

    fun setFirstRunDone(done: Boolean) {
        preferences.edit().putBoolean("first_run_done", done).apply()
    }

    fun isFirstRunDone(): Boolean = preferences.getBoolean("first_run_done", false)

    fun observe(): Map<String, *> = preferences.all
}
