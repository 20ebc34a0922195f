/*
 * Shows processed contacts as RecyclerView rows with a name and a phone number, and passes a
 * tapped row's contact to the listener given at construction. setContacts replaces the backing
 * list, and both binding and click handling index into that list by position.
 */
package com.module.locationfinder.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.module.locationfinder.R
import app.contacts.ProcessedContact as ContactItem

class ContactAdapter(private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    private var contactsList: List<ContactItem> = emptyList()

    override fun getItemCount(): Int {
        return contactsList.size
    }

    /**
     * This only swaps the reference and sends no change notification, so the caller has to notify
     * the adapter before the rows refresh.
     */
    fun setContacts(contacts: List<ContactItem>) {
        contactsList = contacts
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = contactsList[position]
        holder.txtName.text = currentItem.displayName
        holder.txtPhone.text = currentItem.phoneNumber
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_row, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val txtName: TextView = itemView.findViewById(R.id.txt_name)
        val txtPhone: TextView = itemView.findViewById(R.id.txt_phone)

        init {
            // The whole row is the click target, and the holder handles the click itself.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION (-1) while the holder is detached or its data is
            // pending a layout, so the click is ignored rather than indexing with -1.
            if (position == RecyclerView.NO_POSITION) return
            val selectedItem = contactsList[position]
            itemClickListener.onItemClick(selectedItem)
        }
    }

    interface ItemClickListener {
        fun onItemClick(contact: ContactItem)
    }
}
