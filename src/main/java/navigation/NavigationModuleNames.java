/*
 * Exposes a public, non-final static string holding a class name.
 */
package navigation;

public abstract class NavigationModuleNames {

	public static String moduleClassName = "tn.m5";

}
