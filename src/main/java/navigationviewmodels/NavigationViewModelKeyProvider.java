package navigationviewmodels;

/**
 * Marks NavigationViewModel as a Hilt view model for HiltViewModelFactory.
 */
public final class NavigationViewModelKeyProvider {
    public static boolean provide() {
        return true;
    }
}
