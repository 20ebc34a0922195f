/*
 * isEnabled always returns true; no state or input affects it.
 */
package navigation;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
		return true;
	}

}
