package location

/**
 * Where the IP location service (ip-api style "json/{ip}") is reached. The address is a setting:
 * the system property "ip.location.url" (for example "http://localhost:8091/"); unset, the lookup
 * fails and callers fall back as on any error.
 */
object ApiConfig {
    fun baseUrl(): String = System.getProperty("ip.location.url", "")

    /** An empty address asks for the caller's own IP. */
    fun defaultIp(): String = ""
}
