package radarstats;

/**
 * Value of app.viewmodels.LocationViewModel in the view-model key set: always true.
 */
public final class RadarListViewModelKeyProvider {
    private RadarListViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
