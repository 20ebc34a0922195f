package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.FollowStatus
import data.dao.Follows
import locationfinder.support.LayoutIds
import locationfinder.support.StringIds
import locationfinder.support.ViewIds

class FollowAdapter(
    val context: Context,
    private val listener: FollowActionListener?,
    private var status: Int
) : RecyclerView.Adapter<FollowAdapter.FollowViewHolder>() {
    /**
     * addAll copies the caller's elements, so later changes to the caller's list do not reach the
     * rows.
     */
    private var follows = mutableListOf<Follows>()

    companion object

    interface FollowActionListener {
        fun onPrimaryAction(follow: Follows)
        fun onSecondaryAction(follow: Follows)
    }

    inner class FollowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(ViewIds.txt_name)
        val phoneView: TextView? = view.findViewById(ViewIds.txt_phone)

        init {
            // Listeners are wired once per holder from status at creation; PENDING and other codes
            // get none.
            when (status) {
                // NEW and FOLLOWERS both inflate follower_new_row, so both expose accept and
                // decline icons.
                FollowStatus.NEW.value, FollowStatus.FOLLOWERS.value -> {
                    view.findViewById<ImageView>(ViewIds.img_ic_accept).setOnClickListener { acceptRequest(it) }
                    view.findViewById<ImageView>(ViewIds.img_ic_decline).setOnClickListener { declineRequest(it) }
                }
                FollowStatus.FOLLOWING.value -> {
                    // Here the decline icon removes the follow, and tapping the whole row is the
                    // primary action.
                    view.findViewById<ImageView>(ViewIds.img_ic_decline).setOnClickListener { removeFollowing(it) }
                    view.setOnClickListener { onRowClick(it) }
                }
            }
        }

        private fun acceptRequest(v: View) {
            val follow = follows.getOrNull(adapterPosition) ?: return
            listener?.onPrimaryAction(follow)
        }

        private fun declineRequest(v: View) {
            val follow = follows.getOrNull(adapterPosition) ?: return
            listener?.onSecondaryAction(follow)
        }

        private fun removeFollowing(v: View) {
            val follow = follows.getOrNull(adapterPosition) ?: return
            listener?.onSecondaryAction(follow)
        }

        private fun onRowClick(v: View) {
            val follow = follows.getOrNull(adapterPosition) ?: return
            listener?.onPrimaryAction(follow)
        }
    }

    override fun getItemCount(): Int {
        return follows.size
    }

    /**
     * Every position gets the same type because it depends on status alone; the codes must match
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (status) {
            FollowStatus.PENDING.value -> 2
            FollowStatus.NEW.value -> 3
            FollowStatus.FOLLOWING.value -> 4
            FollowStatus.FOLLOWERS.value -> 5
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        // Type 1 is any status other than the four named codes, shown as a contact row.
        val layoutId = when (viewType) {
            1 -> LayoutIds.contact_row
            2 -> LayoutIds.request_row
            3 -> LayoutIds.follower_new_row
            4 -> LayoutIds.follow_row
            5 -> LayoutIds.follower_new_row
            else -> throw IllegalArgumentException("Invalid viewType")
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return FollowViewHolder(view)
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        val follow = follows[position]
        if (status == FollowStatus.PENDING.value) {
            holder.nameView.text = context.getString(StringIds.str_waiting_req_name, follow.firstName)
        } else if (status == FollowStatus.NEW.value) {
            holder.nameView.text = context.getString(StringIds.str_waiting_new_req_name, follow.firstName)
        } else {
            holder.nameView.text = follow.firstName
        }

        // phoneView is null when the inflated layout lacks txt_phone; it shows followed_id.
        holder.phoneView?.text = follow.followedId
    }

    /**
     * Replaces contents in place without notifying observers; the caller must refresh the list.
     */
    fun setFollows(dataList: List<Follows>) {
        follows.clear()
        follows.addAll(dataList)
    }


}
