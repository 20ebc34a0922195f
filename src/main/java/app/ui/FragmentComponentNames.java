/*
 * Holds one mutable static string, fragmentComponentName, with a fixed initial value.
 */
package app.ui;

public abstract class FragmentComponentNames {

    public static String fragmentComponentName = "mh.c0";
}
