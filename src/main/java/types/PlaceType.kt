package types

/**
 * HOME is the user's home address, SEARCH a searched place kept in the history, NORMAL a saved
 * place.
 */
enum class PlaceType {
    HOME,
    NORMAL,
    SEARCH,
}
