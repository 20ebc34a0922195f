package lib.module.navigationmodule.presentation

internal object CurrentPlaceNameProvider {
    /**
     * A missing route request or name also yields "null", never a Kotlin null.
     */
    fun currentPlaceName(fragment: NavigationModuleNavigationFragment): String {
        val routeSearchLocation =
            fragment.navigatorViewModel.getRouteRequest()?.endPoint?.name
        // A missing end point yields the text "null"
        return routeSearchLocation.toString()
    }
}
