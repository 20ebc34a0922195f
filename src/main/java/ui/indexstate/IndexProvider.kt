package ui.indexstate

/**
 * Gives the index currently selected.
 */
interface IndexProvider {
    fun getIndex(): Int
}
