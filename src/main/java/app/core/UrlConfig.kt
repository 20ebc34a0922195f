package app.core

/**
 * Base URL of the live cams video list: the "livecams.base_url" setting (a system property; the
 * tests and the start command point it at the local video-list server). Unset, no list loads and
 * the screens show their error state.
 */
object UrlConfig {
    fun getBaseUrl(): String = System.getProperty("livecams.base_url", "")
}
