/*
 * Color ids kept as non-final public static ints, so each use reads the current value at run time
 * and any code can reassign one.
 */
package app.res;

/* Color resource ids. */
public abstract class ColorRes {
    public static int colorDarkBlue = 2131099747;
    public static int colorAccent = 2131099742;

    public static int color_settings_bg = 2131099761;

    public static int colorPrimary = 2131099752;

    /**
     * DrawableRes has a field with this name and a different value; qualify by class.
     */
    public static int ic_launcher_background = 2131099832;
    public static int black = 2131099722;
    public static int transparent = 2131100638;
    public static int white = 2131100657;
    public static int color_green = 2131099759;
    public static int color_radar_red = 2131099760;
    public static int outgoing_bg = 2131100598;

    public static int color_exit_button=2131099758;
    public static int color_soft_blue=2131099762;
    public static int button_text_color=2131099735;

}
