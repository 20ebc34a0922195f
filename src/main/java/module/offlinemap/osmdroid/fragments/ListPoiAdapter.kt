/*
 * Shows a fixed list of PoiItem values as two row kinds chosen by each item's viewType. Type 0
 * gives a place row with an icon, a title and a subtitle, and any other value gives an ad row
 * whose container is handed to loadAd. onCreateViewHolder and onBindViewHolder must agree on this
 * split, because binding casts the holder to the row class its type implies. Tapping a place row
 * passes that item's clickTarget to onItemClick.
 */
package module.offlinemap.osmdroid.fragments

import poi.PoiItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import module.offlinemap.osmdroid.databinding.AdsRowLayoutBinding
import module.offlinemap.osmdroid.databinding.FragmentListItemBinding

class ListPoiAdapter(
    private val values: List<PoiItem>,
    private val loadAd: (LinearLayout) -> Unit,
    private val onItemClick: (Any?) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = values.size
    override fun getItemViewType(position: Int): Int {
        return values[position].viewType();
    }

    inner class ViewHolderList(binding: FragmentListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val icView: ImageView = binding.itemImage
        val title: TextView = binding.title
        val subTitle: TextView = binding.subTitle
    }

    inner class ViewHolderAds(binding: AdsRowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val nativeSmallAd: LinearLayout = binding.nativeSmallListLayout
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val i = values[position]
        val viewType = i.viewType();
        // Labels are split at the first comma, so "Cafe,Main St" gives the title "Cafe" and the
        // subtitle "Main St". With no comma, both fields show the whole label, because
        // substringBefore and substringAfter return the full string when the delimiter is missing.
        if (viewType == 0) {
            i.itemDrawable()?.let {
                (holder as ViewHolderList).icView.setImageResource(it)
            }
            (holder as ViewHolderList).title.text =
                i.labels().substringBefore(",");
            (holder as ViewHolderList).subTitle.text =
                i.labels().substringAfter(",");
            holder.itemView.setOnClickListener {
                onItemClick.invoke(i.clickTarget());
            }
        } else {
            if (holder is ViewHolderAds && holder != null) {
                // The container is passed on every bind, so loadAd runs again each time the ad row
                // is rebound, for example after scrolling back into view.
                holder.nativeSmallAd?.let { loadAd.invoke(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val view: FragmentListItemBinding =
                FragmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderList(view)
        } else {
            val view =
                AdsRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderAds(view)
        }
    }
}
