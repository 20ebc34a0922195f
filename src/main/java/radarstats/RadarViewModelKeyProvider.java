package radarstats;

/**
 * Value of viewmodels.RadarViewModel in the view-model key set: always true.
 */
public final class RadarViewModelKeyProvider {
    private RadarViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
