package app.repository

import androidx.room.Ignore

/**
 * Common base of the radar module's Room entities. selected is list state only and is not stored.
 */
open class BaseEntity {
    @Ignore
    private var selected: Boolean = false

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
