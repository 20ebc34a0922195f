/*
 * Gson-mapped video record with a DiffUtil callback for list adapters. Every field is nullable
 * with a null default, so a JSON key that is absent leaves its field null.
 */
package com.ads.library.livecams.data.remote.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Video (
    @SerializedName("videoId")
    var videoId: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("channelTitle")
    var channelTitle: String? = null,

    @SerializedName("thumbnail")
    var thumbnail: String? = null
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Video>() {
            override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                // Identity is videoId alone, so two videos that both lack an id compare as the
                // same item, since null equals null.
                return oldItem.videoId == newItem.videoId
            }

            override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                return oldItem == newItem
            }
        }
    }
}
