package ui.indexstate

/**
 * One index value; each of() is a new instance, so setting it always counts as a change of state.
 */
class IndexValue private constructor(val value: Int) {
    companion object {
        fun of(value: Int): IndexValue = IndexValue(value)
    }
}
