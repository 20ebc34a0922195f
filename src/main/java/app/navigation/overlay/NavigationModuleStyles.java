/*
 * Declares eight public static, non-final int fields with consecutive values 2132083045 to
 * 2132083052; names extend the NavigationModule base with underscore-separated parts, and values
 * follow name order.
 */
package app.navigation.overlay;

public abstract class NavigationModuleStyles {

    public static int NavigationModule = 2132083045;

    public static int NavigationModule_BottomSheet_Modal = 2132083046;

    public static int NavigationModule_Dialog = 2132083047;

    public static int NavigationModule_DialogFragment90PercentWithDim = 2132083048;

    public static int NavigationModule_Font400 = 2132083049;

    public static int NavigationModule_Font600 = 2132083050;

    public static int NavigationModule_Font700 = 2132083051;

    public static int NavigationModule_Font800 = 2132083052;
}
