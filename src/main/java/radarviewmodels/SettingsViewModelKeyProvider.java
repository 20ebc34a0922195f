package radarviewmodels;

/**
 * Value of app.viewmodels.SettingsViewModel in the view-model key set: always true.
 */
public final class SettingsViewModelKeyProvider {
    private SettingsViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
