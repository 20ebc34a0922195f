package radarviewmodels;

/**
 * Lazy class key of radarviewmodels.TripViewModel in the activity's view-model key set.
 */
public final class TripViewModelProvideKey {
    public static String key = "radarviewmodels.TripViewModel";

    private TripViewModelProvideKey() {
    }
}
