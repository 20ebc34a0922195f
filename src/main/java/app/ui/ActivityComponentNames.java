/*
 * Holds one mutable static string, activityComponentName, with a fixed initial value.
 */
package app.ui;

public abstract class ActivityComponentNames {

    public static String activityComponentName = "mh.c0";
}
