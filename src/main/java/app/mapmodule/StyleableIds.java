/*
 * Pairs each attribute array with named index constants: an index field gives a position inside
 * its array. For example, the window_background index 19 into MapModuleSavedPlacesAttributes
 * yields that array's last entry, 2130969453.
 */
package app.mapmodule;

// Declares attribute ids used by MapModule styleables.
// Contains the attribute arrays and the indexes into them.
public abstract class StyleableIds {
    /**
     * These indexes run 0 to 19 in field order and each must stay below the length of the
     * MapModuleSavedPlacesAttributes array, which is 20.
     */
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_dialog_remove_button_color = 0;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_dialog_remove_surface_color = 1;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_dialog_remove_text_color = 2;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_ic_no_content = 3;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_address_text_color = 4;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_background = 5;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_bookmark_icon = 6;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_go_button_background = 7;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_go_button_icon = 8;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_go_button_text = 9;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_remove_button_background = 10;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_remove_button_icon = 11;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_remove_button_text = 12;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_title_icon = 13;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_item_title_text_color = 14;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_no_content_background = 15;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_no_content_text_color = 16;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_page_ic_back = 17;
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_page_title_color = 18;
    /**
     * This position holds 2130969453, not 2130969452; the skipped value is the sole entry of
     * MapModuleSavedPlacesTheme, so the ids here are not one unbroken run.
     */
    public static int MapModuleSavedPlacesAttributes_map_module_saved_places_window_background = 19;

    /**
     * Index 0 into the one-element MapModuleSavedPlacesTheme array, so it selects 2130969452.
     */
    public static int MapModuleSavedPlacesTheme_map_module_saved_places_theme = 0;

    /**
     * Values ascend except for the one gap before the last entry; reordering, inserting or
     * removing an entry shifts every index field above that points past it.
     */
    public static int[] MapModuleSavedPlacesAttributes = {2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969453};
    public static int[] MapModuleSavedPlacesTheme = {2130969452};
}
