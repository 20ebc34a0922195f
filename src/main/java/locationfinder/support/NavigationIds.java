/*
 * Holds one named int value; ViewIds has a field with the same name but a different number.
 */
package locationfinder.support;

public abstract class NavigationIds {
	
	public static int mobile_navigation = 2131820549;
	
}
