/*
 * Shows Video items in a RecyclerView, inflating one row binding per holder and filling it with
 * title, channel name and a Glide-loaded thumbnail. List changes are diffed with
 * Video.DIFF_CALLBACK, and tapping a row passes its item to the listener given at construction.
 */
package app.ralnerio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ralnerio.R
import app.ralnerio.databinding.RalneRioListItemPlayerBinding
import com.bumptech.glide.Glide
import video.Video

class CamAdapter(private val listener: (Video) -> Unit) :
    ListAdapter<Video, CamAdapter.CamViewHolder>(Video.DIFF_CALLBACK) {

    inner class CamViewHolder(private val binding: RalneRioListItemPlayerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Video) {
            binding.root.setOnClickListener { listener.invoke(item) }
            // Every other row gets the rounded background
            binding.root.setBackgroundResource(if (bindingAdapterPosition % 2 == 0) R.drawable.live_cams_bg_radius_18 else 0)
            binding.videoName.text = item.title ?: ""
            binding.channelName.text = item.channelTitle ?: ""
            Glide.with(binding.root).load(item.thumbnail).into(binding.image)
        }
    }

    fun bindItem(holder: CamViewHolder, position: Int) {
        // A position outside the current list is ignored and leaves the holder as it was.
        currentList.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CamViewHolder {
        val binding = RalneRioListItemPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CamViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
