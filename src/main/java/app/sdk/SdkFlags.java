/*
 * Holds a single boxed Boolean constant, defaultEnabled, set to false.
 */
package app.sdk;

public abstract class SdkFlags {

    public static final Boolean defaultEnabled = false;
}
