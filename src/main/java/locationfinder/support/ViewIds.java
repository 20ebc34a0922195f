/*
 * Holds named int values as mutable static fields of an abstract holder, read by name from other
 * code. Names are not unique across holders: action_settings, following, title_myphone and
 * txt_battery also exist in StringIds, and mobile_navigation exists in NavigationIds, each with a
 * different value. Code must therefore name the right class. Within this class, no two fields
 * share a value.
 */
package locationfinder.support;

public abstract class ViewIds {

	public static int action_settings = 2131361890;

	public static int ads_container_top = 2131361930;

	public static int animation_view = 2131361958;

	public static int badge_layout = 2131362017;

	public static int badge_text = 2131362018;

	public static int bg_image = 2131362032;

	public static int btn_cancel = 2131362059;

	public static int btn_contact = 2131362061;

	public static int btn_create_account = 2131362063;

	public static int btn_delete = 2131362065;

	public static int btn_follow_request = 2131362073;

	public static int btn_new_contact = 2131362091;

	public static int btn_privacy = 2131362102;

	public static int btn_request_waiting = 2131362104;

	public static int btn_send_request = 2131362108;

	public static int c1 = 2131362141;

	public static int c2 = 2131362142;

	/**
	 * checkbox_1 and checkbox_2 are consecutive.
	 */
	public static int checkbox_1 = 2131362170;

	public static int checkbox_2 = 2131362171;

	public static int contacts = 2131362206;

	/**
	 * container_11 is listed after container_1 and holds the next value; container_2 and
	 * container_3 follow, so the four run consecutively in listing order.
	 */
	public static int container_1 = 2131362208;

	public static int container_11 = 2131362209;

	public static int container_2 = 2131362210;

	public static int container_3 = 2131362211;

	public static int empty_data_parent = 2131362306;

	public static int following = 2131362357;

	public static int imageView = 2131362428;

	public static int imageView2 = 2131362429;

	public static int img_adduser = 2131362440;

	public static int img_back = 2131362449;

	public static int img_bg = 2131362450;

	public static int img_bottom = 2131362453;

	public static int img_ic_accept = 2131362462;

	public static int img_ic_decline = 2131362465;

	public static int img_ic_location = 2131362467;

	public static int img_ic_name = 2131362468;

	public static int img_ic_person = 2131362469;

	public static int img_ic_share_loc = 2131362470;

	public static int img_ic_share_location = 2131362471;

	public static int img_ic_warn = 2131362474;

	public static int img_privacy_bg = 2131362491;

	public static int img_settings = 2131362494;
	
	public static int layout_ads = 2131362557;

	
	/**
	 * Placed out of numeric order: its value continues the run from tab_button_active to
	 * tab_layout further down, one above tab_layout.
	 */
	public static int tab_overview = 2131363305;


	
	public static int loc_tooltip_button = 2131362644;

	public static int loc_tooltip_text = 2131362645;

	/**
	 * mapview_all, mapview_big, mapview_small, marker_icon and marker_user_name hold five
	 * consecutive values.
	 */
	public static int mapview_all = 2131362667;

	public static int mapview_big = 2131362668;

	public static int mapview_small = 2131362669;

	public static int marker_icon = 2131362670;

	public static int marker_user_name = 2131362671;

	
	/**
	 * Differs from NavigationIds.mobile_navigation, so the two are not interchangeable.
	 */
	public static int mobile_navigation = 2131362905;

	public static int nav_contact_bottom = 2131362952;

	public static int nav_contacts = 2131362953;

	public static int nav_delete_contact_bottom = 2131362955;

	public static int nav_gallery = 2131362956;

	public static int nav_home = 2131362958;

	/**
	 * From nav_host_fragment_content_main to nav_slideshow, the values run from 2131362962 to
	 * 2131362968 without gaps.
	 */
	public static int nav_host_fragment_content_main = 2131362962;

	public static int nav_map_fragment = 2131362963;

	public static int nav_new_contact_fragment = 2131362964;

	public static int nav_policy = 2131362965;

	public static int nav_registration = 2131362966;

	public static int nav_request_list = 2131362967;

	public static int nav_slideshow = 2131362968;

	public static int progress_bar = 2131363107;

	public static int rl_container = 2131363161;

	public static int rl_no_contact = 2131363168;

	public static int rv_request = 2131363184;

	public static int tab_button_active = 2131363300;

	public static int tab_button_deactive = 2131363301;

	public static int tab_followers = 2131363302;

	public static int tab_following = 2131363303;

	public static int tab_layout = 2131363304;

	public static int textView = 2131363331;

	public static int text_view = 2131363342;

	/**
	 * text_view, text_view_phone_1 and text_view_phone_2 hold three consecutive values.
	 */
	public static int text_view_phone_1 = 2131363343;

	public static int text_view_phone_2 = 2131363344;

	public static int title = 2131363354;

	public static int title_myphone = 2131363363;

	/**
	 * One above title_myphone, and followed directly by title_phone.
	 */
	public static int title_myphone1 = 2131363364;

	public static int title_phone = 2131363365;

	public static int title_request = 2131363366;

	public static int title_username = 2131363368;

	public static int title_view_all = 2131363369;

	public static int txt_appbar_title = 2131363416;

	public static int txt_battery = 2131363420;

	public static int txt_location = 2131363440;

	public static int txt_name = 2131363443;

	public static int txt_no_contact_title = 2131363449;

	public static int txt_phone = 2131363455;

	public static int txt_title = 2131363479;

	public static int txt_username = 2131363491;

	public static int viewpager = 2131363521;

	public static int waitTextView = 2131363525;
}
