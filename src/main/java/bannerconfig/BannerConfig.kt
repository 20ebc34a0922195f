package bannerconfig

import app.core.RemoteConfigHelper

/**
 * Remote switches of the home screen's our-apps banner: whether it shows, and after how many
 * pages seen.
 */
object BannerConfig {

    fun isEnabled(): Boolean = RemoteConfigHelper.getBoolean("custom_banner_enabled")

    fun getMinPageSeenCount(): Long = RemoteConfigHelper.getLong("custom_banner_page_seen_limit")
}
