/*
 * Serializes the config as JSON with a "parameters" object keyed by parameter name, followed by
 * "version".
 */
package app.core

data class RemoteConfigModel(
    val parameters: List<RemoteConfigParam>,
    val version: RemoteConfigVersion
) {
    fun toJson(): String = buildString {
        append("{")
        append("\"parameters\":{")
        // An empty list gives "parameters":{}.
        append(parameters.joinToString(",") { it.toJson() })
        append("}, \"version\":${version.toJson()}")
        append("}")
    }
}
