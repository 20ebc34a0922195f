package app.fastadapter

import bi.AdapterNotifier
import bi.Item

/**
 * Keeps adapter items in a mutable list; set replaces its contents, then reports the new and
 * previous counts to the attached adapter.
 */
open class ItemList(var items: MutableList<Item> = ArrayList()) : BaseItemList() {
    override fun allItems(): List<Item> = items

    override fun set(items: List<Item>, last: Int, payload: AdapterNotifier?) {
        val newItemsCount = items.size
        val previousItems = this.items.size
        // When given its own list, the list is left as is, since clearing first would empty the
        // source before the copy.
        if (items !== this.items) {
            if (this.items.isNotEmpty()) {
                this.items.clear()
            }
            this.items.addAll(items)
        }
        this.adapter?.let {
            (payload ?: AdapterNotifier.DEFAULT).notifySet(it, newItemsCount, previousItems, last)
        }
    }

    override fun get(position: Int): Item = items[position]

    override fun size(): Int = items.size
}
