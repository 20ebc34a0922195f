package radarstats;

/**
 * Lazy class key of app.viewmodels.LocationViewModel in the view-model provider map.
 */
public final class RadarListViewModelBindsKey {
    public static String key = "app.viewmodels.LocationViewModel";

    private RadarListViewModelBindsKey() {
    }
}
