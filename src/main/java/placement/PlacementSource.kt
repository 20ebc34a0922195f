package placement

/**
 * A paywall placement of the subscription SDK; load fetches its content.
 */
interface PlacementSource {
    suspend fun load(placementId: String)
}
