/*
 * Renders one parameter as a "name": {...} member, which is valid only inside the braces
 * RemoteConfigModel adds.
 */
package app.core

data class RemoteConfigParam(
    val name: String,
    val defaultValue: RemoteConfigDefaultValue,
    val valueType: String
) {
    fun toJson(): String {
        return "\"$name\": {\"defaultValue\":${defaultValue.toJson()}, \"valueType\":\"$valueType\"}"
    }
}
