/*
 * Holds named int values as mutable static fields of an abstract holder, read by name from other
 * code. No two fields share a value, and the listing is not in numeric order.
 */
package locationfinder.support;

public abstract class LayoutIds {
	
	public static int activity_main_location = 2131558430;
	
	public static int contact_empty_dataset = 2131558500;
	
	public static int contact_row = 2131558501;
	
	public static int custom_marker = 2131558506;
	
	public static int follow_row = 2131558531;
	
	public static int follower_new_row = 2131558532;
	
	public static int fragment_bottom_contact_layout = 2131558535;
	
	/**
	 * Its value is one above custom_marker, although it is listed further down.
	 */
	public static int custom_tab_button = 2131558507;
	
	public static int fragment_bottom_sheet_layout = 2131558536;
	
	public static int fragment_contacts = 2131558537;
	
	public static int fragment_location_home = 2131558543;
	
	public static int fragment_location_overview = 2131558544;
	
	/**
	 * fragment_location_followers and fragment_location_following are listed after
	 * fragment_location_home but hold the two values just below it.
	 */
	public static int fragment_location_followers = 2131558541;

	public static int fragment_location_following = 2131558542;
	
	public static int fragment_location_policy = 2131558545;
	
	public static int fragment_location_registration = 2131558546;
	
	public static int fragment_map = 2131558548;
	
	public static int fragment_new_contact = 2131558549;
	
	public static int fragment_request_list = 2131558557;
	
	public static int location_finder_activity_main = 2131558600;
	
	/**
	 * One above request_empty_dataset, which is listed after it.
	 */
	public static int request_row = 2131558798;
	
	public static int request_empty_dataset = 2131558797;
	
	public static int tooltip_layout = 2131558806;

	public static int nav_header_main_location = 2131558722;
}
