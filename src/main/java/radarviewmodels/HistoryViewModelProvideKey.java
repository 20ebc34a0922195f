package radarviewmodels;

/**
 * Lazy class key of app.viewmodels.HistoryViewModel in the activity's view-model key set.
 */
public final class HistoryViewModelProvideKey {
    public static String key = "app.viewmodels.HistoryViewModel";

    private HistoryViewModelProvideKey() {
    }
}
