package navigationviewmodels;

/**
 * Key of NavigationViewModel in the activity's set of Hilt view model classes.
 */
public final class NavigationViewModelProvideKey {
    public static String key = "navigation.NavigationViewModel";
}
