package radarstats;

/**
 * Lazy class key of viewmodels.RadarViewModel in the activity's view-model key set.
 */
public final class RadarViewModelProvideKey {
    public static String key = "viewmodels.RadarViewModel";

    private RadarViewModelProvideKey() {
    }
}
