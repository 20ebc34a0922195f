package app.core

/**
 * A parameter's default as the Remote Config template writes it: {"value":"..."}.
 */
data class RemoteConfigDefaultValue(val value: String) {
    fun toJson(): String {
        val escaped = value.replace("\\", "\\\\").replace("\"", "\\\"")
        return "{\"value\":\"$escaped\"}"
    }
}
