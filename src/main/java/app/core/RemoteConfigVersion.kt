/*
 * Holds a version number and update user and renders them as a JSON object with fixed origin and
 * type fields.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Date

data class RemoteConfigVersion(
    val versionNumber: String,
    val updateUser: RemoteConfigUser
) {
    fun toJson(): String {
        // The time uses the device's default time zone with a literal Z suffix.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        return """{"versionNumber": "$versionNumber", "updateTime":"${dateFormat.format(Date())}", "updateUser":${updateUser.toJson()}, "updateOrigin":"CONSOLE", "updateType":"INCREMENTAL_UPDATE"}"""
    }
}
