/*
 * Inflates the bottom-sheet layout, wires its two buttons and drops the binding when the view
 * goes. followingViewModel is set from outside by injection during attach, before onCreateView
 * reads it.
 */
package locationfeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.contacts.ContactsViewModel
import com.module.locationfinder.databinding.FragmentBottomContactLayoutBinding

/**
 * Bottom sheet that confirms deleting a contact (argument "userId"): delete stops following the
 * user and tells the listener, cancel just closes.
 */
class ContactDialogFragment : Hilt_ContactDialogFragment() {

    /**
     * Only the parent fragment is asked for this; a parent that does not implement it is not told.
     */
    interface OnContactDeleteListener {
        fun onContactDeleted()
    }

    lateinit var followingViewModel: ContactsViewModel

    private var binding: FragmentBottomContactLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBottomContactLayoutBinding.inflate(inflater, container, false)
        binding?.btnCancel?.setOnClickListener { dismiss() }
        binding?.btnDelete?.setOnClickListener {
            // Without a userId argument nothing is removed, yet the listener is still told and the
            // sheet still closes.
            arguments?.getString("userId")?.let { followingViewModel.removeFollowsOf(it) }
            (parentFragment as? OnContactDeleteListener)?.onContactDeleted()
            dismiss()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed, since the
        // fragment can outlive its view.
        binding = null
        super.onDestroyView()
    }
}
