package app.core

import ud.PreferenceValue

class MapPreference(
    private val map: HashMap<String, Any?>?,
    private val key: String
) : PreferenceValue {
    override fun getVersion(): Int = 1

    override fun getString(): String {
        // A null map or an absent key gives "". A stored non-String value throws
        // ClassCastException.
        return (map?.get(key) ?: "") as String
    }

    override fun getLong(): Long {
        // Int is widened to Long. Any other type, or no value, reads as 0.
        return map?.get(key).let {
            when (it) {
                is Int -> it.toLong()
                is Long -> it
                else -> 0L
            }
        }
    }

    override fun getBoolean(): Boolean {
        // A missing value reads as false. A non-Boolean value throws ClassCastException.
        return (map?.get(key) ?: false) as Boolean
    }
}
