/*
 * RecyclerView adapter that shows processed contacts as name-and-phone rows and reports taps to a
 * listener. setContacts replaces the backing list, and each view holder looks up its contact in
 * that list at click time.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contacts.ProcessedContact
import locationfinder.support.LayoutIds
import locationfinder.support.ViewIds

class ContactAdapter(
    private val listener: ContactClickListener
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    interface ContactClickListener {
        fun onContactClick(contact: ProcessedContact)
    }

    /**
     * Starts empty, so no rows show until setContacts is called.
     */
    private var contacts = listOf<ProcessedContact>()

    inner class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val nameView: TextView = view.findViewById(ViewIds.txt_name)
        val phoneView: TextView = view.findViewById(ViewIds.txt_phone)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition can be NO_POSITION (-1) or out of range after a change, so getOrNull
            // drops such clicks instead of throwing.
            val contact = contacts.getOrNull(adapterPosition) ?: return
            listener.onContactClick(contact)
        }
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.contact_row, parent, false)
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.nameView.text = contact.displayName
        holder.phoneView.text = contact.phoneNumber

    }

    /**
     * Stores the caller's list by reference rather than copying it.
     */
    fun setContacts(contacts: List<ProcessedContact>) {
        this.contacts = contacts
    }
}
