package radarstats;

/**
 * Lazy class key of viewmodels.RadarViewModel in the view-model provider map.
 */
public final class RadarViewModelBindsKey {
    public static String key = "viewmodels.RadarViewModel";

    private RadarViewModelBindsKey() {
    }
}
