package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One page per banner app, showing its title; onHeight gets each page's height once laid out.
 */
class OurAppsBannerAdapter(
    val dataSource: BannerDataSource,
    private val onHeight: (Int) -> Unit,
) : RecyclerView.Adapter<OurAppsBannerAdapter.PageHolder>() {

    class PageHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.title.text = dataSource.items[position].title
        holder.title.post { onHeight(holder.title.height) }
    }

    override fun getItemCount(): Int = dataSource.items.size
}
