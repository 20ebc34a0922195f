package radarviewmodels;

/**
 * Value of app.viewmodels.HistoryViewModel in the view-model key set: always true.
 */
public final class HistoryViewModelKeyProvider {
    private HistoryViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
