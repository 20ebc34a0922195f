package radarviewmodels;

/**
 * Lazy class key of app.viewmodels.SettingsViewModel in the activity's view-model key set.
 */
public final class SettingsViewModelProvideKey {
    public static String key = "app.viewmodels.SettingsViewModel";

    private SettingsViewModelProvideKey() {
    }
}
