/*
 * Persists a three-state consent value (true, false or unset) as a string in private shared
 * preferences, with an empty string standing for unset.
 */
package app.core

import android.content.Context

// A simple wrapper for SharedPreferences to handle our boolean consent.
class ConsentStore(private val context: Context) {
    private val prefs = context.getSharedPreferences("user_consent", Context.MODE_PRIVATE)

    fun getConsent(): Boolean? {
        val valueString = prefs.getString("consent_boolean", "")
        // A missing or empty entry reads back as null; any other text goes through parseBoolean,
        // so only a case-insensitive "true" yields true.
        return if (valueString == "") null else java.lang.Boolean.parseBoolean(valueString)
    }

    fun setConsent(consent: Boolean?) {
        prefs.edit().putString("consent_boolean", consent?.toString() ?: "").apply()
    }

    companion object {}
}
