package app.mapmodule;

// Static layout identifiers of the map module.
public abstract class LayoutIds {
    /**
     * Consecutive ids; each must match its entry in the app's resource table.
     */
    public static int map_module_activity_saved_places = 2131558608;
    public static int map_module_layout_item_saved_places = 2131558609;
}
