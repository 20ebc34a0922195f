package app.core

data class RemoteConfigUser(val map: Map<String, Any?>) {
    fun toJson(): String {
        // Escape characters that would otherwise break out of the JSON string literal
        val email = (if (map.containsKey("email")) map["email"] else "").toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
        return "{\"email\":\"$email\"}"
    }
}
