package radarfragments;

/**
 * Lazy class key of radarfragments.NewRadarViewModel in the view-model provider map.
 */
public final class NewRadarViewModelBindsKey {
    public static String key = "radarfragments.NewRadarViewModel";

    private NewRadarViewModelBindsKey() {
    }
}
