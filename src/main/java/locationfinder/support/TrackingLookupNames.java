/*
 * Holds one mutable static string set to the same literal as MapLookupNames; changing one field
 * does not affect the other.
 */
package locationfinder.support;

public abstract class TrackingLookupNames {
	public static String name = "ji.g";
}
