package navigationviewmodels;

/**
 * Key of NavigationViewModel's provider in the view model component's map: the class name, turned
 * into a class key by LazyClassKeyMap.
 */
public final class NavigationViewModelBindsKey {
    public static String key = "navigation.NavigationViewModel";
}
