/*
 * Holds named integer values as public static fields, read through the class by other code; it has
 * no behavior.
 */
package app.res;

/**
 * Declared abstract though it has no abstract methods, so it cannot be instantiated directly.
 */
public abstract class LayoutRes {
    /**
     * These fields are not final, so they are not compile-time constants: they cannot serve as
     * switch case labels or annotation values, and any code can reassign them at run time. Names
     * run in alphabetical order and values rise with them (activity_display_pager 2131558429 up to
     * view_home_drawer_header 2131558807), so a new entry keeps both orders only if its value
     * falls between its neighbors'.
     */
    public static int
            activity_display_pager = 2131558429,
            activity_radar_main = 2131558434,
            activity_saved_places = 2131558435,
            activity_splash = 2131558436,
            alertdialog_exit = 2131558471,
            dialog_applovin_monet = 2131558523,
            dialog_location_permission = 2131558525,
            dialog_update_available = 2131558526,
            dialog_update_check = 2131558527,
            dialog_update_complete = 2131558528,
            dialog_update_progress = 2131558529,
            fragment_app_settings = 2131558533,
            fragment_home = 2131558538,
            fragment_main = 2131558547,
            fragment_notifications = 2131558551,
            fragment_offline_maps_option = 2131558553,
            fragment_satellite_map = 2131558558,
            fragment_settings = 2131558559,
            history_empty_layout = 2131558561,
            include_location = 2131558571,
            item_notification = 2131558573,
            layout_item_saved_places = 2131558575,
            layout_on_resume = 2131558577,
            layout_outgoing_page = 2131558579,
            layout_saved_places_popup = 2131558580,
            load_state_view = 2131558598,
            native_ad_custom_large = 2131558720,
            nav_header_main = 2131558721,
            onboarding_foreground = 2131558759,
            onboarding_page = 2131558760,
            progressbar = 2131558779,
            row_radar_layout = 2131558800,
            satellite_label_show_popup = 2131558801,
            view_home_drawer_header = 2131558807;
}
