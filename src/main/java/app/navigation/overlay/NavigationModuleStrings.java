/*
 * Declares 99 public static int fields whose values run without gaps from 2132017718 to
 * 2132017816, one per name, in the same order as the names sort. Because the fields are not final,
 * the compiler does not inline them, and they cannot serve as switch case labels or annotation
 * values. Any code can also reassign them at run time, and every later reader then sees the new
 * value. The abstract class holds no instance state, so its members are reached through the class
 * name.
 */
package app.navigation.overlay;

public abstract class NavigationModuleStrings {

    /**
     * Base of the run: a field's value is 2132017718 plus its zero-based position, so the third
     * field, add_more, is 2132017718 + 2 = 2132017720.
     */
    public static int navigation_module_add_address = 2132017718;

    public static int navigation_module_add_home = 2132017719;

    public static int navigation_module_add_more = 2132017720;

    public static int navigation_module_address = 2132017721;

    /**
     * Adjacent to the singular field above, at 2132017721 and 2132017722; each value is a literal,
     * so editing one leaves its neighbours unchanged.
     */
    public static int navigation_module_addresses = 2132017722;

    public static int navigation_module_allow = 2132017723;

    public static int navigation_module_allow_location_permission = 2132017724;

    public static int navigation_module_are_you_sure = 2132017725;

    public static int navigation_module_average_speed = 2132017726;

    public static int navigation_module_bank = 2132017727;

    public static int navigation_module_by_bicycle = 2132017728;

    public static int navigation_module_by_car = 2132017729;

    public static int navigation_module_by_foot = 2132017730;

    public static int navigation_module_cancel = 2132017731;

    public static int navigation_module_closest_radar = 2132017732;

    public static int navigation_module_coffee = 2132017733;

    public static int navigation_module_continue = 2132017734;

    public static int navigation_module_could_not_get_address = 2132017735;

    public static int navigation_module_date = 2132017736;

    public static int navigation_module_delete_all = 2132017737;

    public static int navigation_module_delete_all_description = 2132017738;

    public static int navigation_module_delete_description = 2132017739;

    public static int navigation_module_distance = 2132017740;

    public static int navigation_module_done = 2132017741;

    public static int navigation_module_duration = 2132017742;

    public static int navigation_module_estimated_time_of_arrival = 2132017743;

    public static int navigation_module_exit_dialog_message = 2132017744;

    /**
     * The no and yes fields, 2132017745 and 2132017747, sit on either side of the title at
     * 2132017746 because the names sort message, no, title, yes.
     */
    public static int navigation_module_exit_dialog_no = 2132017745;

    public static int navigation_module_exit_dialog_title = 2132017746;

    public static int navigation_module_exit_dialog_yes = 2132017747;

    public static int navigation_module_fast_navigation = 2132017748;

    public static int navigation_module_fastest_route = 2132017749;

    /**
     * finish, finish_the_trip and finish_time take 2132017750 to 2132017752 in name order.
     */
    public static int navigation_module_finish = 2132017750;

    public static int navigation_module_finish_the_trip = 2132017751;

    public static int navigation_module_finish_time = 2132017752;

    public static int navigation_module_fix_it = 2132017753;

    public static int navigation_module_fuel = 2132017754;

    public static int navigation_module_home = 2132017755;

    public static int navigation_module_hospital = 2132017756;

    public static int navigation_module_hotel = 2132017757;

    public static int navigation_module_location_permission = 2132017758;

    public static int navigation_module_map = 2132017759;

    /**
     * Differs from the next name only by its verb form, and the values 2132017760 and 2132017761
     * differ by one, so a swapped reference still compiles and resolves.
     */
    public static int navigation_module_mark_as_parking_place = 2132017760;

    public static int navigation_module_marked_as_parking_place = 2132017761;

    public static int navigation_module_max_speed = 2132017762;

    public static int navigation_module_mean_description = 2132017763;

    public static int navigation_module_mean_is_not_valid = 2132017764;

    public static int navigation_module_my_places = 2132017765;

    public static int navigation_module_new = 2132017766;

    /**
     * Position 49 in the run: 2132017718 + 49 = 2132017767.
     */
    public static int navigation_module_new_address = 2132017767;

    public static int navigation_module_next_radar_in = 2132017768;

    public static int navigation_module_no_added_address = 2132017769;

    public static int navigation_module_no_parking_space_available = 2132017770;

    public static int navigation_module_no_place_found = 2132017771;

    public static int navigation_module_no_search_history = 2132017772;

    public static int navigation_module_okay = 2132017773;

    public static int navigation_module_pan_and_zoom_the_map = 2132017774;

    public static int navigation_module_park = 2132017775;

    public static int navigation_module_places_found = 2132017776;

    public static int navigation_module_please_fill_address = 2132017777;

    public static int navigation_module_please_fill_name = 2132017778;

    public static int navigation_module_please_try_by_zoom_out = 2132017779;

    public static int navigation_module_proceed = 2132017780;

    public static int navigation_module_recent_searches = 2132017781;

    public static int navigation_module_restaurant = 2132017782;

    public static int navigation_module_results = 2132017783;

    public static int navigation_module_route = 2132017784;

    public static int navigation_module_route_could_not_generated = 2132017785;

    public static int navigation_module_save = 2132017786;

    /**
     * Sorted among the s names by its spelling as written, so it falls between save at 2132017786
     * and select at 2132017788.
     */
    public static int navigation_module_searh_history = 2132017787;

    public static int navigation_module_select = 2132017788;

    public static int navigation_module_select_address = 2132017789;

    public static int navigation_module_select_home_address = 2132017790;

    public static int navigation_module_select_on_map = 2132017791;

    public static int navigation_module_select_start_destination = 2132017792;

    public static int navigation_module_select_target_destination = 2132017793;

    public static int navigation_module_select_your_destination = 2132017794;

    public static int navigation_module_share = 2132017795;

    public static int navigation_module_shopping = 2132017796;

    public static int navigation_module_speed_limit = 2132017797;

    public static int navigation_module_speed_radar_text = 2132017798;

    public static int navigation_module_start = 2132017799;

    /**
     * start_time sorts after start and before stop, so its value 2132017800 lies between theirs.
     */
    public static int navigation_module_start_time = 2132017800;

    public static int navigation_module_stop = 2132017801;

    public static int navigation_module_stop_navigation = 2132017802;

    /**
     * Longest name in the list; its value 2132017803 follows stop_navigation at 2132017802 because
     * the shorter shared prefix sorts first.
     */
    public static int navigation_module_stop_navigation_before_select_route = 2132017803;

    public static int navigation_module_stop_navigation_desc = 2132017804;

    public static int navigation_module_transport = 2132017805;

    public static int navigation_module_trip_summary = 2132017806;

    public static int navigation_module_type_a_location = 2132017807;

    public static int navigation_module_type_address = 2132017808;

    public static int navigation_module_type_address_name = 2132017809;

    public static int navigation_module_view_all = 2132017810;

    public static int navigation_module_where_to_go = 2132017811;

    public static int navigation_module_wifi = 2132017812;

    public static int navigation_module_your_car = 2132017813;

    public static int navigation_module_your_location = 2132017814;

    public static int navigation_module_your_location_is_not_valid = 2132017815;

    /**
     * Last of the 99 fields: position 98 gives 2132017718 + 98 = 2132017816.
     */
    public static int navigation_module_your_speed = 2132017816;
}
