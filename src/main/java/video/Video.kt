/*
 * Holds one video record that Gson fills from JSON fields of the same names, with value equality
 * for list diffing. The setters are private, so other code only reads the fields, while Gson
 * assigns them through reflection. DIFF_CALLBACK lets a RecyclerView list adapter tell moved items
 * from changed ones.
 */
package video

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

class Video {

    @SerializedName("videoId")
    var videoId: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("channelTitle")
    var channelTitle: String? = null
        private set

    @SerializedName("thumbnail")
    var thumbnail: String? = null
        private set

    /**
     * Two videos are equal only when all five fields match, with null equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Video) return false
        if (videoId != other.videoId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (channelTitle != other.channelTitle) return false
        if (thumbnail != other.thumbnail) return false
        return true
    }

    /**
     * Uses the same five fields as equals, so equal videos hash alike; a null field adds 0 before
     * the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = videoId?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (channelTitle?.hashCode() ?: 0)
        result = result * 31 + (thumbnail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Video(videoId=$videoId, title=$title, description=$description, channelTitle=$channelTitle, thumbnail=$thumbnail)"
    }

    companion object {
        /**
         * Items are matched by videoId alone, so a video with the same id but a new title is
         * rebound in place and not inserted; two videos with null ids count as the same item.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Video> = object : DiffUtil.ItemCallback<Video>() {
            override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                return (oldItem == newItem)
            }

            override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                return (oldItem.videoId == newItem.videoId)
            }
        }
    }
}
