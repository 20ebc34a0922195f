package app.mapmodule;

// Static holder for view ids referenced by the map module UI.
public abstract class ViewIds {
    /**
     * Each value must match the app's resource table; a changed number makes lookups find a
     * different view.
     */
    public static int btn_go = 2131362074;
    public static int btn_remove = 2131362103;
    public static int img_back = 2131362449;
    public static int layout_empty = 2131362560;
    public static int layout_toolbar = 2131362579;
    public static int main = 2131362659;
    public static int recycler = 2131363139;
    public static int switcher = 2131363292;
    public static int txt_address = 2131363412;
    public static int txt_title = 2131363479;
}
