/*
 * Offers one static check that returns true on every call and consults no input or state.
 */
package locationfinder.support;

public abstract class FeatureFlags {

	public static boolean isFeatureEnabled() {
		return true;
	}

}
