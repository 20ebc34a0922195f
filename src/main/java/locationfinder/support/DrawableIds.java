/*
 * Collects named int values as static fields of an abstract holder, read by name from other code.
 * None is final, so reads are not inlined at compile time, and a reassignment at runtime changes
 * what later reads return. No two fields here share a value. Related names often hold consecutive
 * numbers, but the listing does not follow numeric order, so a field's position in the file
 * carries no meaning.
 */
package locationfinder.support;

public abstract class DrawableIds {

	public static int area_distance = 2131231098;
	
	public static int area_myphone_collapsed = 2131231103;
	
	public static int area_requests = 2131231104;
	
	public static int arrow_settings = 2131231107;
	
	public static int arrow_view_all = 2131231108;
	
	public static int bg_bottom_create_account = 2131231208;
	
	public static int bg_change_popup = 2131231215;
	
	public static int bg_count = 2131231217;
	
	public static int bg_map_view = 2131231248;
	
	public static int bg_numpad = 2131231255;

	/**
	 * Listed before bg_pending although its value is larger; readers go by field name, so
	 * reordering lines changes nothing.
	 */
	public static int bg_spinner = 2131231289;
	
	public static int bg_pending = 2131231264;
	
	public static int bg_popup_send_req = 2131231270;
	
	public static int bg_privacy_bottom = 2131231272;
	
	public static int bg_progress = 2131231273;
	
	public static int bg_request = 2131231278;
	
	public static int bg_request_notif = 2131231279;
	
	public static int bg_top_nav = 2131231295;
	
	public static int box_name = 2131231311;
	
	public static int btn_contacts = 2131231321;
	
	/**
	 * btn_cta, btn_cta_passive and btn_cta_short hold three consecutive values.
	 */
	public static int btn_cta = 2131231322;
	
	public static int btn_cta_passive = 2131231323;
	
	public static int btn_cta_short = 2131231324;
	
	public static int btn_new_number = 2131231344;

	public static int btn_notif = 2131231348;

	public static int btn_top_nav_selected = 2131231359;
	
	public static int button_settings = 2131231366;
	
	public static int ellipse_name_mark = 2131231417;
	
	public static int grid_numbers = 2131231423;
	
	public static int ic_accept = 2131231436;

	public static int ic_account = 2131231437;
	
	public static int ic_add_new_user = 2131231440;
	
	public static int ic_arrow_back = 2131231443;
	
	/**
	 * ic_incompleted sits between ic_completed and ic_decline in the listing but holds the largest
	 * of the three values.
	 */
	public static int ic_completed = 2131231477;

	public static int ic_incompleted = 2131231505;
	
	public static int ic_decline = 2131231480;
	
	public static int ic_user = 2131231594;
	
	public static int ic_warning = 2131231596;
	
	/**
	 * The launcher background and foreground values are consecutive.
	 */
	public static int ic_launcher_background = 2131231507;
	
	public static int ic_launcher_foreground = 2131231508;
	
	public static int ic_location_notif = 2131231512;
	
	public static int ic_menu_camera = 2131231519;
	
	public static int ic_menu_gallery = 2131231521;
	
	public static int ic_menu_slideshow = 2131231526;


	public static int ic_person = 2131231549;
	
	public static int ic_pin_orange = 2131231552;

	public static int ic_privacy = 2131231554;

	public static int ic_settings = 2131231577;

	public static int ic_share_location = 2131231579;

	public static int ic_show_area = 2131231581;


	public static int ic_spinner = 2131231584;
	
	public static int img_account_details = 2131231605;
	
	public static int img_no_following_follower = 2131231623;
	
	public static int img_no_request = 2131231624;
	
	/**
	 * input_number1 and input_number2 are consecutive, and input_username lies two above
	 * input_number2.
	 */
	public static int input_number1 = 2131231639;
	
	public static int input_number2 = 2131231640;
	
	public static int input_username = 2131231642;
	
	public static int line_all_requests = 2131231669;
	
	public static int loc_finder_bg_tooltip = 2131231703;
	
	public static int loc_finder_no_contacts = 2131231704;
	
	/**
	 * side_nav_bar holds a larger value than every field listed after it.
	 */
	public static int side_nav_bar = 2131232164;
	
	public static int pin_map = 2131232078;

	public static int ic_go_detail = 2131231499;

	/**
	 * radio_selected and radio_unselected differ by one.
	 */
	public static int radio_selected = 2131232145;

	public static int radio_unselected = 2131232146;
	
	public static int rounded_corner = 2131232152;
	
	public static int row_contacts = 2131232155;
	
	public static int seperator_user_name = 2131232161;
	
	public static int ic_map_view = 2131231517;
}
