package mapstate

import app.mapmodule.RouteModel
import model.PoiCategory

/**
 * What the navigation map shows next. NavigationViewModel emits these through its map state flow;
 * the navigation fragment and its dialogs react to them.
 */
sealed class MapAction {
    object Idle : MapAction()
    object Empty : MapAction()
    object HasAddress : MapAction()
    object Reset : MapAction()
    object Cleared : MapAction()
    object Home : MapAction()
    object Route : MapAction()
    object Search : MapAction()
    object ShowSearch : MapAction()
    object Searching : MapAction()
    object RoutePreview : MapAction()
    object ShowRoute : MapAction()
    object RouteInfo : MapAction()
    object InfoShown : MapAction()
    object Navigating : MapAction()
    object StateUpdate : MapAction()
    object LocationReceived : MapAction()
    object NoResult : MapAction()
    object AddMore : MapAction()
    object AddPlace : MapAction()
    object AddAddress : MapAction()
    object MyPlaces : MapAction()
    object OpenMyPlaces : MapAction()
    object Back : MapAction()
    object Exit : MapAction()

    data class Loading(val visible: Boolean = true) : MapAction()

    /** The car park mode: the car's marker stays with its close button; enabled (no position known) opens the car park dialog. */
    data class CarParkClosed(val enabled: Boolean = false) : MapAction()

    /** Places of one category found in the visible map area. */
    data class PoiResult(val pois: MutableList<RouteModel>, val poi: PoiCategory) : MapAction() {
        val routes: List<RouteModel> get() = pois
    }
}
