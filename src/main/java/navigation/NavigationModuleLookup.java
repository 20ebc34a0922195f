/*
 * Holds a public, mutable static class-name string set to a fixed initial value.
 */
package navigation;

public abstract class NavigationModuleLookup {

    public static String moduleClassName = "tn.m5";
}
