/*
 * Base RecyclerView item with default state and empty lifecycle hooks, where bindView copies the
 * selection flag onto the item view and equality depends on runtime class plus identifier.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import adapter.Item
import adapter.ItemFactory

abstract class AbstractItem : Item {
    override var owner: ItemFactory? = null
    /**
     * A value of -1 marks an unassigned identifier, so all unassigned items of one class compare
     * equal.
     */
    override var identifier: Long = -1L
    override var isEnabled: Boolean = true
    open var isSelected: Boolean = false
    var isVisible: Boolean = true

    override fun attachToWindow(holder: RecyclerView.ViewHolder) {}

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder.itemView.isSelected = isSelected
    }

    override fun detachFromWindow(holder: RecyclerView.ViewHolder) {}

    /**
     * Requires the same runtime class and identifier, which keeps it consistent with hashCode,
     * built from identifier alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as? AbstractItem
        if (that == null || identifier != that.identifier) return false

        return true
    }

    override fun failToRecycle(holder: RecyclerView.ViewHolder): Boolean = false

    override fun hashCode(): Int = identifier.hashCode()

    override fun unbindView(holder: RecyclerView.ViewHolder) {}
}
