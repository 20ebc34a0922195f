/*
 * Exposes one static check, alwaysTrue, that returns true unconditionally.
 */
package app.ui;

public abstract class FeatureFlags {
    public static boolean alwaysTrue() {
        return true;
    }
}
