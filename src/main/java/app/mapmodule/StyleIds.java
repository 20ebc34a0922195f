/*
 * Maps the map module's style names to integer ids held in public static fields that any caller
 * can read.
 */
package app.mapmodule;

// Static style identifiers used by the map module.
public abstract class StyleIds {
    public static int MapModule = 2132083020;
    public static int MapModuleSavedPlacesAttributes = 2132083022;
    public static int MapModuleSavedPlacesTheme = 2132083023;
    public static int MapModuleSavedPlacesThemeOverview = 2132083024;
    /**
     * Its value falls between MapModule and MapModuleSavedPlacesAttributes, not after
     * PositiveButtonStyle.
     */
    public static int MapModule_Font700 = 2132083021;
    public static int NegativeButtonStyle = 2132083053;
    public static int PositiveButtonStyle = 2132083069;
    public static int map_module_dialog_style = 2132083963;
}
