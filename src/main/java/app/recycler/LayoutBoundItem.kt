package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemFactory

abstract class LayoutBoundItem : AbstractItem(), ItemFactory {

    abstract fun newViewHolder(view: View): RecyclerView.ViewHolder

    /**
     * The layout to inflate.
     */
    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * Inflates layoutRes into the parent's context and passes the view to newViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(inflateView(parent.context, parent))
    }

    /**
     * @param ctx The context to use to access the [LayoutInflater]
     * @param parent The parent [ViewGroup] for the [LayoutInflater.inflate] method
     * @return The inflated view
     */
    open fun inflateView(ctx: Context, parent: ViewGroup?): View {
        // attachToRoot is false because RecyclerView adds item views itself. The parent only
        // supplies layout params.
        return LayoutInflater.from(ctx)
            .inflate(layoutRes, parent, false)
    }
}
