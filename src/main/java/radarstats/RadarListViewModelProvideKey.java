package radarstats;

/**
 * Lazy class key of app.viewmodels.LocationViewModel in the activity's view-model key set.
 */
public final class RadarListViewModelProvideKey {
    public static String key = "app.viewmodels.LocationViewModel";

    private RadarListViewModelProvideKey() {
    }
}
