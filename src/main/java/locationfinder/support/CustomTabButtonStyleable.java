/*
 * Pairs a two-entry int array with index fields that name its slots.
 */
package locationfinder.support;

public abstract class CustomTabButtonStyleable {
	
	public static int[] CustomTabButton = new int[] { 
		2130968983, 
		2130969884
	};
	
	/**
	 * Indexes 0 and 1 select the first and second entries of CustomTabButton.
	 */
	public static int CustomTabButton_defaultChecked = 0;
	
	public static int CustomTabButton_tabButtonText = 1;

}
