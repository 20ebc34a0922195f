package radarviewmodels;

/**
 * Lazy class key of app.viewmodels.SettingsViewModel in the view-model provider map.
 */
public final class SettingsViewModelBindsKey {
    public static String key = "app.viewmodels.SettingsViewModel";

    private SettingsViewModelBindsKey() {
    }
}
