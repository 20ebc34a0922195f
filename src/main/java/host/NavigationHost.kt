package host

/**
 * An activity that hosts the navigation map (NavigationMainActivity).
 */
interface NavigationHost
