/*
 * Shows a list of (name, drawable ID) pairs as rows of the list-item layout, with the subtitle
 * hidden. A tap on a row passes that row's name and drawable ID to the callback given at
 * construction.
 */
package module.offlinemap.osmdroid.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import module.offlinemap.osmdroid.databinding.FragmentListItemBinding

/**
 * The travel guide's category list: one row per category (name, icon); a tap hands on the
 * category's name and icon.
 */
class CategoryPoiAdapter(
    private val categories: List<Pair<String, Int>>,
    private val onCategoryClick: (String, Int) -> Unit,
) : RecyclerView.Adapter<CategoryPoiAdapter.ViewHolder>() {

    class ViewHolder(val binding: FragmentListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The second value of the pair goes to setImageResource, so it must be a drawable resource
        // ID.
        val (name, icon) = categories[position]
        holder.binding.itemImage.setImageResource(icon)
        holder.binding.title.text = name
        // Hidden on every bind, and nothing here shows it again.
        holder.binding.subTitle.visibility = View.GONE
        // Set on each bind, which replaces a recycled row's old listener, so a tap reports the
        // pair at the current position.
        holder.itemView.setOnClickListener { onCategoryClick(name, icon) }
    }
}
