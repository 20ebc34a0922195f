package radarfragments;

/**
 * Value of radarfragments.NewRadarViewModel in the view-model key set: always true.
 */
public final class NewRadarViewModelKeyProvider {
    private NewRadarViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
