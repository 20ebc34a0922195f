/*
 * Connects FastAdapter event hooks to the views they bind inside a view holder. attachEventHooks
 * asks each hook for its target views, and attachListener installs a click, long-click or touch
 * listener according to the hook's kind. Each listener looks up the adapter from the item view's
 * tag, the holder's position and its item when the event fires, then hands them to the hook.
 */
package app.fastadapter

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter as RecyclerAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.R

import com.mikepenz.fastadapter.listeners.ClickEventHook as ClickHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook as LongClickHook
import com.mikepenz.fastadapter.listeners.TouchEventHook as TouchHook
import com.mikepenz.fastadapter.listeners.EventHook as ViewEventHook

private typealias Item = IItem<*>

/**
 * A hook of none of these three kinds leaves the view without a listener; a matching kind replaces
 * any listener of that type already set on the view.
 */
fun ViewEventHook<*>.attachListener(viewHolder: RecyclerView.ViewHolder, view: View) {
    when {
        this is ClickHook<*> -> {
            view.setOnClickListener { onItemClick(viewHolder, this, it) }
        }
        this is LongClickHook<*> -> {
            view.setOnLongClickListener { onItemLongClick(viewHolder, this, it) }
        }
        this is TouchHook<*> -> {
            view.setOnTouchListener { v, event -> onItemTouch(viewHolder, this, v, event) }
        }
    }
}

public fun onItemClick(viewHolder: RecyclerView.ViewHolder, eventHook: ViewEventHook<*>, view: View) {
    // If the item view's tag holds no FastAdapter, the click is silently dropped.
    val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? RecyclerAdapter<Item> ?: return
    val position = fastAdapter.getHolderAdapterPosition(viewHolder)
    // The hook runs only when the holder still has an adapter position and an item is found for
    // it.
    if (position != RecyclerView.NO_POSITION) {
        val item = RecyclerAdapter.getHolderAdapterItem<Item>(viewHolder)
        if (item != null) {
            (eventHook as ClickHook<Item>).onClick(view, position, fastAdapter, item)
        }
    }
}

public fun onItemLongClick(viewHolder: RecyclerView.ViewHolder, eventHook: ViewEventHook<*>, view: View): Boolean {
    val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? RecyclerAdapter<Item> ?: return false
    val position = fastAdapter.getHolderAdapterPosition(viewHolder)
    if (position != RecyclerView.NO_POSITION) {
        val item = RecyclerAdapter.getHolderAdapterItem<Item>(viewHolder)
        if (item != null) {
            // The hook's result goes back to Android, where true marks the long click as consumed.
            return (eventHook as LongClickHook<Item>).onLongClick(view, position, fastAdapter, item)
        }
    }
    // With no hook call, the long click is reported as not consumed, so default handling
    // continues.
    return false
}

public fun onItemTouch(
    viewHolder: RecyclerView.ViewHolder,
    eventHook: ViewEventHook<*>,
    view: View,
    event: MotionEvent,
): Boolean {
    // Uses the same lookups as onItemLongClick; every early exit returns false, which leaves the
    // touch unconsumed.
    val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? RecyclerAdapter<Item> ?: return false
    val position = fastAdapter.getHolderAdapterPosition(viewHolder)
    if (position != RecyclerView.NO_POSITION) {
        val item = RecyclerAdapter.getHolderAdapterItem<Item>(viewHolder)
        if (item != null) {
            return (eventHook as TouchHook<Item>).onTouch(view, event, position, fastAdapter, item)
        }
    }
    return false
}

/**
 * For each hook, a listener goes on the single view from onBind and on every view from onBindMany;
 * a null from either is skipped.
 */
public fun List<ViewEventHook<*>>.attachEventHooks(viewHolder: RecyclerView.ViewHolder) {
    this.forEach {
        it.onBind(viewHolder)?.also { view ->
            it.attachListener(viewHolder, view)
        }
        it.onBindMany(viewHolder)?.forEach { view ->
            it.attachListener(viewHolder, view)
        }
    }
}
