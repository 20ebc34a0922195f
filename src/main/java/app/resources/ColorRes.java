/*
 * Eighteen int identifiers under color names sit here as public static fields read through the
 * class name; the fields are not final, so a switch can't use them as case labels and any code may
 * reassign them.
 */
package app.resources;

public abstract class ColorRes {
    public static int telbelio_new = 2131951618;
    public static int black = 2131951621;
    public static int blue = 2131951622;
    public static int brown = 2131951623;
    public static int green = 2131951629;
    public static int grey = 2131951630;
    public static int lightblue = 2131951632;
    public static int lightgreen = 2131951633;
    public static int lottiesplashloading = 2131951641;
    public static int navyblue = 2131951644;
    public static int navybrown = 2131951645;
    public static int navypurple = 2131951646;
    public static int orange = 2131951652;
    public static int pink = 2131951654;
    public static int purple = 2131951655;
    public static int red = 2131951661;
    public static int turquoise = 2131951663;
    public static int yellow = 2131951664;
}
