/*
 * Maps drawable names to int values as public static fields of an abstract class, so the class
 * cannot be instantiated directly and each value is read as DrawableRes.name. No field is final,
 * so none is a compile-time constant: every use reads the field at run time, and an assignment
 * anywhere changes the value that every later reader sees. Names fall into loose groups by prefix
 * or numbered suffix, but nothing in the class checks that a group is complete or that two values
 * differ.
 */
package app.res;

/* Drawable resource ids. */
public abstract class DrawableRes {

    /**
     * Each field gets its literal value when DrawableRes is first initialized, before any outside
     * read. Because the fields are not constant expressions, they cannot be used as case labels in
     * a switch; callers have to compare them with == or an if chain.
     */
    public static int img_live_world_cams = 2131231611;
    public static int bg_gradient = 2131231225;
    /**
     * These six radar_home_menu_ names have suffixes that mostly match the six bg_home_ names
     * further down. The two sets hold separate values, so changing one field leaves its
     * counterpart as it was.
     */
    public static int radar_home_menu_hupd = 2131232095;
    public static int radar_home_menu_location_finder = 2131232096;
    public static int radar_home_menu_maps_all = 2131232097;
    public static int radar_home_menu_navigation = 2131232098;
    public static int radar_home_menu_offline_map = 2131232099;
    public static int radar_home_menu_radar = 2131232100;
    public static int radar_ic_location_permission = 2131232110;
    /**
     * Declaration order carries no meaning here; the end entry comes before the start entry, and
     * each is read only by its name.
     */
    public static int vc_check_update_end =2131232281;
    public static int vc_check_update_start =2131232282;

    public static int btn_bg_selector = 2131231313;
    public static int img_btn_start= 2131231606;

    public static int card_trip_details = 2131231371;

    /**
     * bg_selected pairs with bg_unselected further down. The class does not link them, so a caller
     * picks one of the two by name for each state.
     */
    public static int bg_menu = 2131231249;
    public static int bg_selected = 2131231282;
    public static int bg_popup = 2131231265;

    /**
     * Partners are not numerically related. For example, bg_popup_fuel and bg_popup_length differ
     * by 1, but btn_inactive and btn_active differ by 26, so no field's value can be computed from
     * its partner's.
     */
    public static int bg_on_resume = 2131231256;
    public static int img_outgoing = 2131231625;
    public static int btn_inactive = 2131231338;
    public static int btn_active = 2131231312;

    public static int bg_unselected = 2131231301;

    /**
     * These share the bg_popup_ prefix with remove, route, send_req and share further down.
     * Nothing here lets a suffix string select one of them; each is a separate field.
     */
    public static int bg_popup_fuel = 2131231266;
    public static int bg_popup_length = 2131231267;

    public static int bg_popup_share = 2131231271;

    public static int bg_history_details=2131231227;

    /**
     * The _new forms sit beside btn_yes and btn_no. All four stay declared, so code that reads
     * either pair keeps compiling.
     */
    public static int btn_yes = 2131231362;
    public static int btn_no = 2131231346;
    public static int btn_yes_new = 2131231363;
    public static int btn_no_new = 2131231347;

    public static int btn_download=2131231326;
    public static int vc_toolbar_settings=2131232302;
    public static int vc_toolbar_history=2131232300;

    /**
     * The popup icons here and below (close, route, remove, share) each pair with a bg_popup_
     * field declared elsewhere in this class, not next to it.
     */
    public static int ic_close_popup=2131231476;
    public static int bg_popup_route=2131231269;
    public static int ic_route_popup=2131231563;
    public static int bg_popup_remove=2131231268;

    public static int ic_remove_popup=2131231558;

    public static int btn_popup_s=2131231352;

    public static int ic_share_popup=2131231580;
    public static int bg_popup_send_req=2131231270;

    /**
     * notif and the vc_menu_notification entry are distinct fields with different values.
     */
    public static int vc_menu_notification=2131232290;
    public static int notif=2131232034;

    public static int line_date=2131231670;
    public static int bg_row_history=2131231280;

    public static int img_icon=2131231610;

    public static int ic_settings=2131231577;

    public static int img_speed_dial_2_a=2131231630;
    public static int bg_start=2131231290;
    public static int seek_bar=2131232159;

    public static int rounded_bg=2131232151;

    public static int tab_pager_selector=2131232170;

    /**
     * The drawer icons for location and offline map are separate from the vc_menu_ entries with
     * similar suffixes further down.
     */
    public static int ic_drawer_location=2131231488;
    public static int ic_drawer_offline_map_v2=2131231491;

    public static int ic_sound=2131231582;
    public static int ic_units=2131231592;
    public static int vc_menu_satellite=2131232294;
    public static int vc_menu_radar_camera=2131232292;
    public static int map_empty=2131231718;

    /**
     * Notification items come in a plain form and a _seen form, each with a matching _bg form,
     * which makes four fields. A caller choosing by read state has to pick the matching pair.
     */
    public static int ic_notif_bell=2131231541;
    public static int ic_notif_item_seen=2131231545;
    public static int ic_notif_item=2131231542;
    public static int  ic_notif_item_bg_seen=2131231544;
    public static int  ic_notif_item_bg=2131231543;

    public static int ic_notif_arrow=2131231540;

    public static int bg_dashboard=2131231218;

    /**
     * bg_speed_limit and bg_speed_limit_warning, like km_safe and km_safe_warning below, each pair
     * a normal form with a _warning form.
     */
    public static int bg_speed_limit=2131231287;
    public static int img_speed_limit=2131231631;
    public static int bg_speed_limit_warning=2131231288;

    public static int line_history_details=2131231672;

    public static int stroke_app=2131232166;

    public static int img_speed_1_a=2131231629;

    /**
     * Three-step sets: bg_onboard_1 to 3 here, tuts_1_bg to tuts_3_bg and img_tutorial1 to 3
     * below, and radar_radar_on_boarding_p1 to p3 further on. Each set declares exactly three
     * fields numbered from 1, with no field for 0 or 4.
     */
    public static int bg_onboard_1=2131231258;
    public static int bg_onboard_2=2131231259;
    public static int bg_onboard_3=2131231260;

    /**
     * btn_finish is declared much further down, apart from these four buttons.
     */
    public static int btn_skip=2131231357;
    public static int btn_next=2131231345;
    public static int btn_start=2131231358;
    public static int line_tutorial=2131231673;
    public static int tuts_1_bg=2131232277;
    public static int tuts_2_bg=2131232278;
    public static int tuts_3_bg=2131232279;

    public static int img_tutorial1=2131231635;
    public static int img_tutorial2=2131231636;
    public static int img_tutorial3=2131231637;

    /**
     * These are the six bg_home_ entries that parallel the radar_home_menu_ set near the top of
     * the class.
     */
    public static int bg_home_radar_camera=2131231237;
    public static int bg_home_navigation=2131231233;
    public static int bg_home_offline_map=2131231235;
    public static int bg_home_location_finder=2131231230;
    public static int bg_home_maps_all=2131231232;
    public static int bg_home_hupd=2131231228;

    /**
     * btn_home_ has four entries here. The _v2 fields near the end repeat the same four names with
     * their own values, so both sets have to be kept in step by hand.
     */
    public static int btn_home_nav=2131231334;
    public static int btn_home_offlinemaps=2131231336;
    public static int btn_home_locfinder=2131231330;
    public static int btn_home_maps=2131231332;

    public static int km_safe_warning=2131231645;
    public static int km_safe=2131231644;

    /** @noinspection SpellCheckingInspection*/
    public static int right_btn=2131232147;
    /** @noinspection SpellCheckingInspection*/
    public static int left_btn=2131231647;

    /**
     * vc_menu_ entries are spread across the class. Two other fields named like these two are
     * declared elsewhere: vc_menu_satellite, separate from vc_menu_satellite_map, and
     * vc_menu_radar_camera.
     */
    public static int vc_menu_location_finder=2131232287;
    public static int vc_menu_offline_map=2131232291;
    public static int vc_menu_satellite_map=2131232295;
    public static int vc_menu_area_calc=2131232285;
    public static int vc_menu_navigation=2131232289;

    public static int vc_menu_maps_all_in_one=2131232288;
    public static int vc_menu_head_up_display=2131232286;

    /**
     * The saved-places menu and toolbar entries sit in one place, but ic_back_saved_places and
     * ic_save_saved_places are declared far below.
     */
    public static int vc_menu_saved_places=2131232296;
    public static int vc_toolbar_saved_places=2131232301;

    public static int bg_img_saved_places=2131231241;

    public static int bg_btn_onboarding=2131231213;

    public static int img_location_permission_popup=2131231612;

    /**
     * These four fields share the bg_btn_location_perm_ prefix with the suffixes ok, cancel,
     * pressed and close; each is a separate drawable with its own value.
     */
    public static int  bg_btn_location_perm_ok =2131231211;
    public static int bg_btn_location_perm_cancel =2131231209;
    public static int bg_btn_location_perm_pressed =2131231212;
    public static int bg_btn_location_perm_close =2131231210;

    /**
     * Seven satellite-label fields are declared together. Each is referenced by its exact name as
     * written.
     */
    public static int img_satellite_with_label =2131231628;
    public static int ic_satellite_without_label =2131231570;
    public static int ic_satellite_label_button =2131231567;
    public static int img_satellite_label_popup_bg =2131231627;
    public static int ic_satellite_label_popup_close =2131231569;
    public static int ic_satellite_labe_popup_selected =2131231566;
    public static int ic_satellite_label_popup_button_bg =2131231568;

    /**
     * The six img_monet_ names run _1_1, _1_2, _2_1, _2_2, _3_1 and _3_2. The first number takes
     * the values 1 to 3 and the second takes 1 to 2, with no field outside that grid.
     */
    public static int bg_monet_dialog = 2131231252;

    public static int img_monet_1_1 = 2131231617;

    public static int img_monet_1_2 = 2131231618;

    public static int img_monet_2_1 = 2131231619;

    public static int img_monet_2_2 = 2131231620;

    public static int img_monet_3_1 = 2131231621;

    public static int img_monet_3_2 = 2131231622;
    /**
     * Four fields whose first number runs from 1 to 4 while the second stays 3. The calculator,
     * hd_cam_pro, piano, memory_lingo and math_solver sets below follow the same pattern, and the
     * guitar set keeps 2 in place of 3.
     */
    public static int ai_translate_banner_1_3 = 2131230874;
    public static int ai_translate_banner_2_3 = 2131230875;
    public static int ai_translate_banner_3_3 = 2131230876;
    public static int ai_translate_banner_4_3 = 2131230877;
    public static int ad = 2131230851;
    public static int bg_home_near_radar = 2131231234;
    public static int bg_home_live_cams = 2131231229;
    public static int radar_map_default = 2131232126;
    public static int radar_map_satellite = 2131232127;
    public static int bg_monet_text_gradient = 2131231253;
    public static int bg_monet_button = 2131231250;
    public static int bg_monet_button_secondary = 2131231251;
    public static int img_home_satellite = 2131231609;
    public static int bg_home_map_gradient = 2131231231;
    public static int ic_home_satellite_bg = 2131231504;
    public static int img_home_area_calc = 2131231608;
    public static int ic_home_area_calc_bg = 2131231503;
    public static int radar_radar_on_boarding_p1 = 2131232128;
    public static int radar_radar_on_boarding_p2 = 2131232129;
    public static int radar_radar_on_boarding_p3 = 2131232130;
    public static int app_icon = 2131230878;
    public static int ic_calendar = 2131231450;
    public static int ic_swipe = 2131231587;
    public static int ic_zigzag = 2131231597;
    public static int ic_arrow_back = 2131231443;
    public static int ic_no_content = 2131231535;
    public static int ic_right_btn = 2131231559;
    public static int ic_close = 2131231474;
    /**
     * default_pager_dot and selected_pager_dot are a pair, so a caller picks one of them for each
     * dot state.
     */
    public static int default_pager_dot = 2131231405;
    public static int selected_pager_dot = 2131232160;
    public static int ic_history_empty = 2131231502;
    public static int ic_history = 2131231501;
    public static int ic_no_location = 2131231536;
    public static int ic_connection_lost = 2131231479;
    public static int ic_ok_2 = 2131231547;
    public static int ic_ad_consent = 2131231439;
    public static int radar_license = 2131232124;
    public static int bg_button_gradient = 2131231214;
    public static int bg_oval = 2131231261;
    public static int round_close_24 = 2131232149;
    public static int ic_plus = 2131231553;
    public static int ic_pause = 2131231548;
    public static int ic_minus = 2131231527;
    public static int ic_confirm = 2131231478;
    public static int ic_notconfirm = 2131231538;
    /**
     * track_switch and thumb_switch go together; thumb_shape, declared a few lines below, is a
     * separate field.
     */
    public static int track_switch = 2131232178;
    public static int thumb_switch = 2131232174;
    /**
     * The single-word names from here to map each hold one drawable. No collection in this class
     * groups them, so a list of them has to be built explicitly by whoever needs one;
     * bg_location_popup sits among them without following their pattern.
     */
    public static int google = 2131231420;
    public static int waze = 2131232303;
    public static int navmii = 2131232030;
    public static int mapsme = 2131231724;
    public static int mapquest = 2131231723;
    public static int citymapper = 2131231378;
    public static int yandex = 2131232304;
    public static int tomtom = 2131232175;
    public static int bg_location_popup = 2131231244;
    public static int sygic = 2131232169;
    public static int here = 2131231433;
    public static int map = 2131231717;
    public static int thumb_shape = 2131232173;
    public static int ic_check_update_dialog_btn_bg = 2131231471;
    public static int ic_nav_new = 2131231534;
    public static int vc_live_world_cams = 2131232284;
    public static int blue_quadraj = 2131231305;
    public static int blue_shadow = 2131231306;






    /**
     * Each banner set is four separate fields. Choosing one by number needs an explicit mapping,
     * for example 3 to calculator_banner_3_3.
     */
    public static int calculator_banner_1_3 = 2131231367;
    public static int calculator_banner_2_3 = 2131231368;
    public static int calculator_banner_3_3 = 2131231369;
    public static int calculator_banner_4_3 = 2131231370;


    public static int hd_cam_pro_banner_1_3 = 2131231429;
    public static int hd_cam_pro_banner_2_3 = 2131231430;
    public static int hd_cam_pro_banner_3_3 = 2131231431;
    public static int hd_cam_pro_banner_4_3 = 2131231432;


    public static int piano_banner_1_3 = 2131232074;
    public static int piano_banner_2_3 = 2131232075;
    public static int piano_banner_3_3 = 2131232076;
    public static int piano_banner_4_3 = 2131232077;


    public static int memory_lingo_banner_1_3 = 2131231898;
    public static int memory_lingo_banner_2_3 = 2131231899;
    public static int memory_lingo_banner_3_3 = 2131231900;
    public static int memory_lingo_banner_4_3 = 2131231901;


    public static int math_solver_banner_1_3 = 2131231739;
    public static int math_solver_banner_2_3 = 2131231740;
    public static int math_solver_banner_3_3 = 2131231741;
    public static int math_solver_banner_4_3 = 2131231742;
    /**
     * progressbar_grey falls between the two fill entries in declaration order, which has no
     * effect because each field is read by name.
     */
    public static int progressbar_fill_1 = 2131232082;
    public static int progressbar_grey = 2131232084;
    public static int progressbar_fill_2 = 2131232083;

    /**
     * Unlike the other banner sets, these names keep 2 as their second number, so code building
     * names from a pattern has to treat this set separately.
     */
    public static int guitar_banner_1_2 = 2131231425;
    public static int guitar_banner_2_2 = 2131231426;
    public static int guitar_banner_3_2 = 2131231427;
    public static int guitar_banner_4_2 = 2131231428;
    public static int scrollbar_track = 2131232158;
    public static int slider_level = 2131232165;
    public static int ic_start_time = 2131231585;
        public static int ic_duration = 2131231495;
        public static int ic_distance = 2131231485;
        public static int bg_tutorial = 2131231298;
        public static int bg_tutorial_last = 2131231299;
        public static int ic_menu_rate = 2131231525;
        public static int ic_radar_point = 2131231557;
        public static int ic_radar = 2131231555;
        public static int ic_fuel = 2131231497;
        public static int vc_menu_share = 2131232298;
        public static int ic_average_speed = 2131231447;
        public static int ic_max_speed = 2131231518;
        public static int ic_trip_details = 2131231591;
        public static int ic_location = 2131231510;
        public static int ic_nav = 2131231532;
        public static int ic_hamburger = 2131231500;
        public static int bg_notification_badge = 2131231254;
        public static int bg_update_dialog_1 = 2131231303;
        public static int bg_update_dialog_2 = 2131231304;
        public static int ic_success_check = 2131231586;
        /**
         * ic_delete_dark and ic_delete_light are split by btn_finish in declaration order but form
         * a pair.
         */
        public static int ic_delete_dark = 2131231482;
        public static int btn_finish = 2131231327;
        public static int ic_delete_light = 2131231483;
        public static int bg_units = 2131231300;
        public static int ic_arrow_map_option_item = 2131231446;
        /**
         * bg_map_option_item has blue and purple variants as separate fields; none of them is
         * derived from another.
         */
        public static int bg_map_option_item_blue = 2131231246;
        public static int bg_map_option_item_purple = 2131231247;
        public static int bg_map_option_item = 2131231245;
        public static int ic_back_saved_places = 2131231448;
        public static int bg_img_map = 2131231240;
        public static int bg_radius_4 = 2131231276;
        public static int bg_radius_32 = 2131231275;
        public static int ic_time = 2131231589;
        public static int bg_home_page_shadow = 2131231236;
        public static int bg_radius_30 = 2131231274;
        public static int offline_map_speedometer = 2131232050;
        /**
         * This has the same name as ColorRes.ic_launcher_background but a different value. Code
         * that reads it must name the class, or statically import only one of the two.
         */
        public static int ic_launcher_background = 2131231507;
        public static int arrow_right_n = 2131231106;
        public static int bg_check_update = 2131231216;
        public static int bg_exit_door = 2131231220;
        public static int bg_exit_mask = 2131231221;
        public static int bg_exit_popup = 2131231222;
        public static int bg_gotoapp = 2131231224;
        public static int bg_hupd_speed_limit = 2131231239;
        public static int bg_page_1 = 2131231262;
        public static int bg_page_2 = 2131231263;
        public static int bg_sound = 2131231285;
        public static int bg_success_badge = 2131231292;
        public static int bg_update_badge = 2131231302;
        /**
         * These _v2 fields mirror the four btn_home_ entries declared earlier. Each keeps its own
         * value, so changing one does not change the other.
         */
        public static int btn_home_locfinder_v2 = 2131231331;
        public static int btn_home_maps_v2 = 2131231333;
        public static int btn_home_nav_v2 = 2131231335;
        public static int btn_home_offlinemaps_v2 = 2131231337;
        public static int btn_popup = 2131231350;
        public static int btn_popup_line_s = 2131231351;
        public static int ic_no_radar_detected = 2131231537;
        public static int ic_notif = 2131231539;
        public static int ic_ok = 2131231546;
        public static int ic_save_saved_places = 2131231571;
        public static int ic_share = 2131231578;
        public static int ic_update_check = 2131231593;
        public static int radar_bg_home_page = 2131232085;
        public static int radar_bg_splash_full = 2131232087;
        public static int row_radar = 2131232156;
        public static int vc_drawer_exit = 2131232283;
        public static int vc_menu_rate = 2131232293;
        public static int vc_menu_settings = 2131232297;
}
