/*
 * Groups seven named int values as static fields of an abstract holder that cannot be
 * instantiated.
 */
package locationfinder.support;

public abstract class DimensionIds {

	/**
	 * None of the fields is final, so the compiler does not inline them, and later reads see any
	 * reassignment.
	 */
	public static int activity_horizontal_margin = 2131165268;

	public static int activity_vertical_margin = 2131165269;

	public static int fab_margin = 2131165400;

	public static int item_spacing = 2131165411;

	public static int nav_header_height = 2131166051;

	public static int nav_header_vertical_spacing = 2131166052;
	
	public static int text_margin = 2131166102;
}
