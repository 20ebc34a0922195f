package adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a recycler list: its identity, enabled state and the holder callbacks the adapter
 * forwards to it.
 */
interface Item {
    var owner: ItemFactory?
    var identifier: Long
    var isEnabled: Boolean

    fun attachToWindow(holder: RecyclerView.ViewHolder)

    fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>)

    fun detachFromWindow(holder: RecyclerView.ViewHolder)

    fun failToRecycle(holder: RecyclerView.ViewHolder): Boolean

    fun unbindView(holder: RecyclerView.ViewHolder)
}
