/*
 * Renders follow records in one of several row layouts, chosen by a single type value fixed at
 * construction and compared against FollowStatus values. Because every row shares that type,
 * getItemViewType returns the same view type for each position. onCreateViewHolder maps that view
 * type to a layout, and onBindViewHolder fills in the name and the optional phone. Each holder
 * then wires accept and decline actions to the optional listener according to the type.
 * setContacts copies the items into the adapter's own list.
 */
package com.module.locationfinder.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.module.locationfinder.R
import data.dao.Follows as FollowItem
import model.FollowStatus

class FollowAdapter(
    private val context: Context,
    private val itemClickListener: OnFollowClickListener? = null,
    private var type: Int
) : RecyclerView.Adapter<FollowAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. setContacts clears and refills it in place, so later changes to
     * the caller's list do not reach it.
     */
    private var followList: MutableList<FollowItem> = mutableListOf()

    companion object {
        private const val VIEW_TYPE_CONTACT = 1
        private const val VIEW_TYPE_REQUEST = 2
        private const val VIEW_TYPE_NEW_REQUEST = 3
        private const val VIEW_TYPE_ACCEPTED_FOLLOWINGS = 4
        private const val VIEW_TYPE_ACCEPTED_FOLLOWERS = 5
    }

    override fun getItemCount(): Int {
        return followList.size
    }

    /**
     * The position is ignored. For example, a type equal to FollowStatus.NEW.value maps every row
     * to VIEW_TYPE_NEW_REQUEST, and an unmatched type falls back to VIEW_TYPE_CONTACT.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            type == FollowStatus.PENDING.value -> VIEW_TYPE_REQUEST
            type == FollowStatus.NEW.value -> VIEW_TYPE_NEW_REQUEST
            type == FollowStatus.FOLLOWING.value -> VIEW_TYPE_ACCEPTED_FOLLOWINGS
            type == FollowStatus.FOLLOWERS.value -> VIEW_TYPE_ACCEPTED_FOLLOWERS
            else -> VIEW_TYPE_CONTACT
        }
    }

    /**
     * No change notification is sent here, so the caller must notify the adapter for the rows to
     * redraw.
     */
    fun setContacts(follows: List<FollowItem>) {
        followList.clear()
        followList.addAll(follows)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = followList[position]
        // Pending and new requests insert the first name into a string resource, while every other
        // type shows the first name as it is.
        if (type == FollowStatus.PENDING.value) {
            val name = context.getString(R.string.str_waiting_req_name, currentItem.firstName)
            holder.txtName.text = name
        } else if (type == FollowStatus.NEW.value) {
            val name = context.getString(R.string.str_waiting_new_req_name, currentItem.firstName)
            holder.txtName.text = name
        } else {
            holder.txtName.text = currentItem.firstName
        }
        // txtPhone is nullable, so rows whose layout has no txt_phone view skip the phone number.
        holder.txtPhone?.let { it.text = currentItem.phoneNumber }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = when (viewType) {
            VIEW_TYPE_CONTACT -> R.layout.contact_row
            VIEW_TYPE_REQUEST -> R.layout.request_row
            VIEW_TYPE_NEW_REQUEST -> R.layout.follower_new_row
            VIEW_TYPE_ACCEPTED_FOLLOWINGS -> R.layout.follow_row
            // Followers reuse the new-request layout, which is where the holder looks up both the
            // accept and the decline icons for these two types.
            VIEW_TYPE_ACCEPTED_FOLLOWERS -> R.layout.follower_new_row
            else -> throw IllegalArgumentException("Invalid viewType")
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtName: TextView = itemView.findViewById(R.id.txt_name)
        val txtPhone: TextView? = itemView.findViewById(R.id.txt_phone)

        /**
         * Listeners are attached once per holder, not on each bind, so each one reads
         * adapterPosition at click time. getOrNull returns null for NO_POSITION (-1) or an
         * out-of-range index, which makes such a click do nothing.
         */
        init {
            // NEW and FOLLOWERS rows require their layout to contain both icon ids, because the
            // lookups are assigned to non-null ImageView fields.
            if (type == FollowStatus.NEW.value || type == FollowStatus.FOLLOWERS.value) {
                val imgIcDecline: ImageView = itemView.findViewById(R.id.img_ic_decline)
                val imgIcAccept: ImageView = itemView.findViewById(R.id.img_ic_accept)

                imgIcAccept.setOnClickListener {
                    val data = followList.getOrNull(adapterPosition) ?: return@setOnClickListener
                    itemClickListener?.onAcceptClick(data)
                }
                imgIcDecline.setOnClickListener {
                    val data = followList.getOrNull(adapterPosition) ?: return@setOnClickListener
                    itemClickListener?.onDeclineClick(data)
                }
            } else if (type == FollowStatus.FOLLOWING.value) {

                // Followings have no accept icon: the decline icon maps to onDeclineClick and a
                // tap on the whole row maps to onAcceptClick.
                val imgIcDecline: ImageView = itemView.findViewById(R.id.img_ic_decline)
                imgIcDecline.setOnClickListener {
                    val data = followList.getOrNull(adapterPosition) ?: return@setOnClickListener
                    itemClickListener?.onDeclineClick(data)
                }
                itemView.setOnClickListener {
                    val data = followList.getOrNull(adapterPosition) ?: return@setOnClickListener
                    itemClickListener?.onAcceptClick(data)
                }
            }
        }
    }

    /**
     * Both callbacks receive the row's item. When the adapter has no listener, clicks do nothing.
     */
    interface OnFollowClickListener {
        fun onAcceptClick(follow: FollowItem)
        fun onDeclineClick(follow: FollowItem)
    }
}
