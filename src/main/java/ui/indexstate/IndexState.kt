/*
 * Keeps an index in Compose state, so readers of getIndex recompose when setIndex stores a new
 * IndexValue.
 */
package ui.indexstate

import androidx.compose.runtime.mutableStateOf

class IndexState(
    index : Int,
    val onChange: (IndexValue) -> Unit
) : IndexProvider{
    private val state = mutableStateOf(IndexValue.of(index))
    override fun getIndex(): Int = state.value.value

    fun setIndex(index: Int) {
        state.value = IndexValue.of(index)
    }

}
