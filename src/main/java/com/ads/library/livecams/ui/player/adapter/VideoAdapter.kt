/*
 * Fills a RecyclerView with Video rows. The ListAdapter diffs submitted lists with
 * Video.diffCallback, onCreateViewHolder inflates one row binding per holder, and onBindViewHolder
 * passes the item at that position to the holder. The holder then fills the title, channel name
 * and thumbnail, and sends taps to the constructor's listener.
 */
package com.ads.library.livecams.ui.player.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ads.library.livecams.R
import com.ads.library.livecams.data.remote.model.Video
import com.ads.library.livecams.databinding.RalneRioListItemPlayerBinding
import com.bumptech.glide.Glide

class VideoAdapter(private val listener: (Video) -> Unit) :
    ListAdapter<Video, VideoAdapter.VideoViewHolder>(
        Video.diffCallback
    ) {
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // If the position is outside currentList, the row keeps its old content instead of
        // throwing.
        val item = currentList.getOrNull(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = RalneRioListItemPlayerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    /**
     * It is an inner class so bind can call the adapter's listener directly.
     */
    inner class VideoViewHolder(private val binding: RalneRioListItemPlayerBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: Video) {
            binding.root.setOnClickListener { listener(item) }
            // Every other row gets the rounded background
            binding.root.setBackgroundResource(if (bindingAdapterPosition % 2 == 0) R.drawable.live_cams_bg_radius_18 else 0)
            binding.videoName.setText(if (item.title == null) "" else item.title)
            binding.channelName.setText(if (item.channelTitle == null) "" else item.channelTitle)
            Glide.with(binding.root).load(item.thumbnail).into(binding.image)
        }
    }
}
