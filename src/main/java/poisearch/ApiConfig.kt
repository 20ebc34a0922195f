package poisearch

/**
 * Where the POI search (Photon-style "api" and "reverse" paths) is reached. The address is a
 * setting: the system property "poi.search.url" (for example "http://localhost:2322/"); unset,
 * no search goes out.
 */
object ApiConfig {
    fun getBaseUrl(): String = System.getProperty("poi.search.url", "")
}
