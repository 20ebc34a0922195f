package radarviewmodels;

/**
 * Lazy class key of app.viewmodels.HistoryViewModel in the view-model provider map.
 */
public final class HistoryViewModelBindsKey {
    public static String key = "app.viewmodels.HistoryViewModel";

    private HistoryViewModelBindsKey() {
    }
}
