package radarviewmodels;

/**
 * Lazy class key of radarviewmodels.TripViewModel in the view-model provider map.
 */
public final class TripViewModelBindsKey {
    public static String key = "radarviewmodels.TripViewModel";

    private TripViewModelBindsKey() {
    }
}
