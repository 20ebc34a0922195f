package radarfragments;

/**
 * Lazy class key of radarfragments.NewRadarViewModel in the activity's view-model key set.
 */
public final class NewRadarViewModelProvideKey {
    public static String key = "radarfragments.NewRadarViewModel";

    private NewRadarViewModelProvideKey() {
    }
}
