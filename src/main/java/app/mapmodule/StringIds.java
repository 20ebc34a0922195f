/*
 * Holds integer ids for the map module's text entries as public static fields, so other code can
 * name an entry instead of writing its number.
 */
package app.mapmodule;

// Static string ids of the map module.
public abstract class StringIds {
    /**
     * Values run consecutively, each one higher than the last, from this field to map_module_yes,
     * following the alphabetical order of the names.
     */
    public static int map_module_delete_saved_place_message = 2132017544;
    public static int map_module_delete_saved_place_title = 2132017545;
    public static int map_module_failed_to_remove = 2132017546;
    public static int map_module_go = 2132017547;
    public static int map_module_no = 2132017548;
    public static int map_module_no_content = 2132017549;
    public static int map_module_place_remove_failed = 2132017550;
    public static int map_module_place_removed_successfully = 2132017551;
    public static int map_module_remove = 2132017552;
    public static int map_module_route = 2132017553;
    public static int map_module_saved_places = 2132017554;
    public static int map_module_yes = 2132017555;
}
