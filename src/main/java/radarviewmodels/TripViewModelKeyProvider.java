package radarviewmodels;

/**
 * Value of radarviewmodels.TripViewModel in the view-model key set: always true.
 */
public final class TripViewModelKeyProvider {
    private TripViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
