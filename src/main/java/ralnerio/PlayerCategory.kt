package ralnerio

/**
 * What the player shows: the videos of one server category (Indexed), or nothing.
 */
sealed class PlayerCategory {
    data class Indexed(val index: Int) : PlayerCategory()
    data object Hidden : PlayerCategory()
    data object Unavailable : PlayerCategory()

    companion object {
        /** The category grid's ids are the server's category indexes; a negative id has none. */
        fun create(categoryId: Int): PlayerCategory =
            if (categoryId >= 0) Indexed(categoryId) else Unavailable
    }
}
