package mapstate

/**
 * What a picked location is for: the home address, a plain route point, a search, a link from
 * outside, a place to add, or the user's saved places.
 */
enum class MapMode {
    HOME,
    NORMAL,
    SEARCH,
    EXTERNAL,
    ADD_MORE,
    MY_PLACES,
}
