/*
 * Holds named int values as mutable static fields of an abstract holder, looked up by name from
 * other code. Several names here also exist in ViewIds, among them action_settings,
 * btn_create_account, following, title_myphone and txt_battery, each with a different number
 * there. The holder class therefore decides which value a name yields. The listing is not in
 * numeric order.
 */
package locationfinder.support;

public abstract class StringIds {
	
	/**
	 * Differs from ViewIds.action_settings; passing one where the other is expected gives an
	 * unrelated value.
	 */
	public static int action_settings = 2132017246;

	public static int btn_create_account = 2132017313;

	public static int btn_str_send_request = 2132017314;

	/**
	 * The seven locationfinder_ entries run from 2132017514 to 2132017520 without gaps, although
	 * other fields are interleaved with them in the listing.
	 */
	public static int locationfinder_default_notify_text = 2132017514;

	public static int locationfinder_default_notify_title = 2132017515;

	/**
	 * Its value is one above btn_str_send_request, not close to the entries listed around it.
	 */
	public static int btn_text_new_contact = 2132017315;
	
	public static int follow_request_fail = 2132017422;
	
	public static int follow_request_success = 2132017423;
	
	public static int followers = 2132017424;
	
	public static int following = 2132017425;
	
	public static int hint_first_name = 2132017455;
	
	public static int large_text = 2132017466;
	
	public static int locationfinder_str_no_tooltip = 2132017516;

	public static int locationfinder_title_followings = 2132017517;
	

	public static int locationfinder_title_last_contacts = 2132017518;

	public static int locationfinder_title_mylocation = 2132017519;


	public static int locationfinder_title_no_contacts = 2132017520;

	
	public static int menu_gallery = 2132017629;
	
	public static int menu_home = 2132017630;
	
	public static int menu_slideshow = 2132017631;
	
	public static int nav_header_desc = 2132017712;
	
	public static int nav_header_subtitle = 2132017713;
	
	public static int nav_header_title = 2132017714;
	
	public static int navigation_drawer_close = 2132017715;
	
	public static int navigation_drawer_open = 2132017716;
	
	public static int network_issue = 2132017818;
	
	public static int no_adress = 2132017820;
	
	public static int overview = 2132017914;
	
	public static int pending = 2132017920;
	
	public static int str_are_you_sure_delete = 2132018010;
	
	public static int str_changed_location = 2132018020;
	
	public static int str_checkbox_1 = 2132018022;
	
	public static int str_checkbox_2 = 2132018023;

	public static int str_contact = 2132018026;

	public static int str_continue = 2132018027;


	public static int str_del_contact = 2132018028;
	
	public static int str_empty_warning = 2132018034;
	

	
	public static int str_no = 2132018053;
	
	public static int str_no_contact = 2132018055;
	
	public static int str_no_follower = 2132018056;
	
	public static int str_no_request = 2132018057;
	
	public static int str_progress_wait = 2132018064;
	
	public static int str_req_to_contact = 2132018067;
	

	
	public static int str_waiting_req = 2132018100;
	
	public static int str_warning_invalid_number = 2132018104;
	
	public static int str_yes = 2132018107;
	
	public static int text_notify_content = 2132018116;
	
	public static int title_account_detail = 2132018118;
	
	public static int title_activity_main = 2132018119;
	
	public static int title_all_request = 2132018120;
	
	public static int title_myphone = 2132018131;

	/**
	 * Listed among the title_ entries, but its value falls between str_empty_warning and str_no.
	 */
	public static int str_new_contact = 2132018051;

	public static int title_phone_number = 2132018132;

	public static int title_privacy = 2132018133;

	public static int title_request = 2132018134;
	
	public static int title_username = 2132018138;
	
	public static int title_view_all = 2132018139;
	
	/**
	 * Shares its name with ViewIds.txt_battery but holds a different value.
	 */
	public static int txt_battery = 2132018276;
	
	public static int warning_location_permission = 2132018298;
	
	public static int warning_notify_location = 2132018299;


	/**
	 * Together with str_waiting_req, str_warning_invalid_number and the fields below, these values
	 * form an unbroken run from 2132018098 to 2132018104 that is split across two parts of the
	 * listing.
	 */
	public static int str_waiting_new_req_name = 2132018099;

	public static int str_waiting_req_name = 2132018101;

	public static int str_warning_empty_number = 2132018102;

	public static int str_warning_empty_username = 2132018103;

	public static int str_waiting_location = 2132018098;

}
