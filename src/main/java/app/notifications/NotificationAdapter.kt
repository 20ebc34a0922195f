/*
 * Shows a fixed list of NotificationItem rows in a RecyclerView and restyles each row on every
 * bind from the item's isRead flag. Each holder inflates one NotificationItemBinding. Clicks are
 * wired once per holder in its init block. A click looks up the item by the holder's current
 * adapter position and passes it to onItemClick; the adapter itself neither changes isRead nor
 * refreshes rows.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.NotificationItemBinding

class NotificationAdapter(
    private val notifications: List<NotificationItem>,
    private val onItemClick: (NotificationItem) -> Unit,
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    override fun getItemCount(): Int = notifications.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotificationItemBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int,
    ) {
        val notification = notifications[position]

        holder.binding.let { binding ->
            binding.txtNotificationTitle.setText(notification.titleResId)
            binding.txtNotificationDesc.setText(notification.descriptionResId)
            // Both branches set the same five properties because holders are recycled, so a row
            // last bound as read would otherwise keep its faded look when reused for an unread
            // item.
            if (notification.isRead) {
                binding.itemNotification.setBackgroundResource(R.drawable.ic_notif_item_bg_seen)
                binding.iconContainer.setBackgroundResource(R.drawable.ic_notif_item_seen)
                binding.txtNotificationTitle.alpha = .4f
                binding.txtNotificationDesc.alpha = .4f
                binding.imgArrow.alpha = .4f
            } else {
                binding.itemNotification.setBackgroundResource(R.drawable.ic_notif_item_bg)
                binding.iconContainer.setBackgroundResource(R.drawable.ic_notif_item)
                binding.txtNotificationTitle.alpha = 1f
                binding.txtNotificationDesc.alpha = 1f
                binding.imgArrow.alpha = 1f
            }
        }
    }

    inner class NotificationViewHolder(
        val binding: NotificationItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Read at click time rather than captured at bind, so the lookup follows moves; it
                // is NO_POSITION while the holder is detached or its item is being removed, and
                // the click is then dropped.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(notifications[pos])
                }
            }
        }
    }
}
