/*
 * Holds one mutable static string that other code can read or replace at runtime.
 */
package locationfinder.support;

public abstract class MapLookupNames {
	public static String name = "ji.g";
}
