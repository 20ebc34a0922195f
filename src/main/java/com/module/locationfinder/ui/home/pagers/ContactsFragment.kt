/*
 * Inflates the contacts layout as this page's view and keeps no reference to its binding.
 */
package com.module.locationfinder.ui.home.pagers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.contacts.HiltFragmentA
import com.module.locationfinder.databinding.FragmentContactsBinding

/**
 * The contacts page; the component injects nothing into it.
 */
class ContactsFragment : HiltFragmentA() {

    /**
     * Not attached to the container here; the returned root is added by the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentContactsBinding.inflate(inflater, container, false).root
    }
}
