/*
 * Builds the app's default remote config values once, on first use of the object, by filling a
 * RemoteDefaults through populateDefaults.
 */
package app.res

import ads.RemoteDefaults
import unnamed.TutorialConfig

object AppDefaults {
    /**
     * The lambda's receiver is the RemoteDefaults being filled, so this is what populateDefaults
     * writes into.
     */
    val defaults = TutorialConfig.defaultsMapTelbeLio { populateDefaults(this) }

    private fun populateDefaults(config: RemoteDefaults) {
        // Each key keeps the Kotlin type of its literal: strings, booleans, or numbers.
        config.putValue("admost_app_id", "YOUR_ADMOST_APP_ID")
        config.putValue("app_lovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY")
        config.putValue("applovin_app_open_id", "YOUR_APPLOVIN_APP_OPEN_ID")
        config.putValue("applovin_interstitial_id", "YOUR_APPLOVIN_INTERSTITIAL_ID")
        config.putValue("applovin_interstitial_enabled", true)
        config.putValue("applovin_onresume_enabled", true)
        config.putValue("module_inters_enable", true)
        config.putValue("module_native_enable", false)
        config.putValue("frequency_start_point", 0L)
        config.putValue("frequency_range", 3L)
        config.putValue("frequency_start_point_rate", 5L)
        config.putValue("frequency_range_rate", 7L)
        // Only interstitial_timeout is stored as an Int; every other number here is a Long.
        config.putValue("interstitial_timeout", 15)
        config.putValue("notification_time_interval", 24L)
        config.putValue("exit_interstitial_enable", true)
        config.putValue("tutorial_btn_next_background_code", 10L)
        config.putValue("tutorial_background_design_code", 10L)
        config.putValue("tutorial_next_button_text_color_code", 17L)
        // A hex colour string, unlike the numeric tutorial codes above it.
        config.putValue("tutorial_native_action_button_color", "#00574B")
        config.putValue("custom_banner_enabled", true)
        config.putValue("custom_banner_page_seen_limit", 2L)
        config.putValue("notif_perm_page", "mainactivity")
        config.putValue("tutorial_native_large_pages", "")
        config.putValue("offline_tutorial_start_inters", true)
        config.putValue("offline_tutorial_start_home", true)
    }
}
