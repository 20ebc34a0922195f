/*
 * Twenty-three layout identifiers fill one unbroken run in name order, 2131558472 to 2131558494,
 * since 2131558494 - 2131558472 + 1 = 23; the fields are public static and not final.
 */
package app.resources;

public abstract class LayoutRes {
    public static int telbelio_activity_splash = 2131558472;
    public static int telbelio_activity_tutorial = 2131558473;
    public static int telbelio_alert_dialog = 2131558474;
    public static int telbelio_dialog_app_update = 2131558475;
    public static int telbelio_dialog_rate = 2131558476;
    public static int telbelio_fragment_consent_dialog = 2131558477;
    public static int telbelio_fragment_exit = 2131558478;
    public static int telbelio_fragment_rate_dialog = 2131558479;
    public static int telbelio_fragment_third = 2131558480;
    public static int telbelio_fragment_tutor_page = 2131558481;
    /**
     * The horizontal variants sort after all fragment names, so their distance from the plain
     * forms differs: 2131558482 - 2131558474 = 8 for the alert dialog but 2131558484 - 2131558479
     * = 5 for the rate dialog.
     */
    public static int telbelio_horizontal_telbelio_alert_dialog = 2131558482;
    public static int telbelio_horizontal_fragment_consent_dialog = 2131558483;
    public static int telbelio_horizontal_fragment_rate_dialog = 2131558484;
    public static int telbelio_include_feedback = 2131558485;
    public static int telbelio_include_playstore = 2131558486;
    public static int telbelio_list_item_update_has_update = 2131558487;
    public static int telbelio_list_item_update_loading = 2131558488;
    public static int telbelio_list_item_update_up_to_date = 2131558489;
    public static int telbelio_list_item_update_updating = 2131558490;
    public static int telbelio_native_banner = 2131558491;
    public static int telbelio_native_banner_large = 2131558492;
    public static int telbelio_native_large = 2131558493;
    public static int telbelio_on_resumed_welcome = 2131558494;
}
