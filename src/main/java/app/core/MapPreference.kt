/*
 * Exposes one key of an optional map as a remote config value, and always reports the default
 * source.
 */
package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class MapPreference(
    private val map: Map<String, Any?>?,
    private val key: String
) : FirebaseRemoteConfigValue {
    override fun getSource(): Int = FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT

    override fun asString(): String {
        // A null map or a missing key yields an empty string.
        return (map?.get(key) ?: "") as String
    }

    override fun asLong(): Long {
        // Only Int and Long values convert; anything else, null included, gives 0.
        return map?.get(key).let {
            when (it) {
                is Int -> it.toLong()
                is Long -> it
                else -> 0L
            }
        }
    }

    override fun asBoolean(): Boolean {
        // A null map or a missing key counts as false.
        return (map?.get(key) ?: false) as Boolean
    }
}
