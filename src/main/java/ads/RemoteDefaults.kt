/*
 * Holds default remote-config values by key, filled in init. The private constructor leaves build
 * and create as the only ways to get one. Each makes a fresh map, fills the defaults, then runs
 * the caller's block, so a put there for an existing key replaces its default.
 */
package ads

class RemoteDefaults private constructor(): HashMap<String, Any>(){

    init {
        put("google_consent_dialog", true)
        put("interstitial_timeout", 15L)
        put("appopen_timeout", 30L)
        put("splash_interstitial_timeout", 60L)
        put("splash_app_open_timeout", 60L)
        put("onboarding_interstitial_timeout", 30L)
        put("frequency_range", 3L)
        put("subscribe_enable", false)
        put("show_paywall_after_tutor_inters", true)
        put("on_resume_ad_clear_click_freq", true)
        put("viewable_ad_blocker_enable",false)
        put("notif_perm_page","mainactivity")
        put("paywall_loading_timeout",5L)
        put("app_open_enabled",true)
        put("splash_native_load_enable",true)
        put("app_open_enable_from_module",true)
        put("tutorial_launch_mode","always")
        put("tutorial_native_enabled",false)
        put("tutorial_inters_enabled",true)
        put("tutorial_native_large_pages","3")
        put("on_boarding_inters_enabled",true)
        put("on_boarding_user_input_enable",true)
        put("on_boarding_inters_enabled",true)
        put("on_boarding_auto_slide_duration",5)
        put("notification_text","")
        put("notification_enabled",true)
        put("notification_time_interval",1L)
        put("notification_title","")
    }

    /**
     * Same as put; it lets create's block add entries by name.
     */
    fun putValue(key: String, that : Any){
        put(key, that)
    }

    /**
     * build types its result as a plain HashMap, while create returns RemoteDefaults so its block
     * can call putValue directly.
     */
    companion object Builder{
        fun build(modify: (HashMap<String, Any>) -> Unit): HashMap<String, Any> {
            val remoteDefault = RemoteDefaults()
            modify(remoteDefault)
            return remoteDefault
        }

        /**
         * Like build, with the defaults as the receiver of block.
         */
        fun create(block: RemoteDefaults.() -> Unit): RemoteDefaults = RemoteDefaults().apply(block)
    }
}
