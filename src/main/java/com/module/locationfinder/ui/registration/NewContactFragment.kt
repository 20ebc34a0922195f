/*
 * Takes a name and phone number, asks the contacts view model to add the contact as pending, and
 * then reacts to two live streams from that view model. A successful add result follows the
 * returned record and shows an interstitial, whose callback toasts and finishes the activity. A
 * failed result reloads contacts and toasts the message. When the contact list arrives, pending
 * entries whose phone matches the typed number are turned into following records on a background
 * coroutine, and then the activity finishes.
 */
package com.module.locationfinder.ui.registration

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.helper.ads.library.core.utils.LifecycleAdUtils
import app.ui.binding.NewContactBinding
import app.contacts.ContactsViewModel
import app.location2.NetworkMonitor
import data.dao.Follows
import com.module.locationfinder.data.model.Contact
import model.FollowStatus
import com.module.locationfinder.support.R
import com.module.locationfinder.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewContactFragment : Hilt_NewContactFragment() {

    /**
     * Nullable so it can be dropped in onDestroyView; every use force-unwraps it, so it is only
     * valid between onCreateView and onDestroyView.
     */
    private var binding: NewContactBinding? = null
    /**
     * Must be assigned before onViewCreated runs, because that method observes its live data and
     * an unassigned lateinit property throws.
     */
    lateinit var followingViewModel: ContactsViewModel

    private val viewModel by activityViewModels<MainViewModel>()
    private val interstitialKey = "module_inters_enable"
    /**
     * Handed to the interstitial helper as its callback, so the success toast and finish run
     * through the ad flow.
     */
    val followRequestCallback = Runnable { onFollowRequestSuccess() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewContactBinding.inflate(inflater, container, false)
        viewModel.setTitle( getString(R.string.str_new_contact) )
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restricts typed characters to digits and plus, which keeps the later split on "+"
        // meaningful.
        binding!!.textViewPhone2.keyListener =
            DigitsKeyListener.getInstance("+0123456789")
        val userName = arguments?.getString("userName")
        val userPhone = arguments?.getString("userPhone")
        // Prefills only when a name was passed; the phone may still be null.
        if (userName != null) {
            binding!!.txtUsername.setText(userName)
            binding!!.textViewPhone2.setText(userPhone)
        }

        binding!!.btnFollowRequest.setOnClickListener { sendFollowRequest(it) }

        followingViewModel.addContactResultLiveData.observe(viewLifecycleOwner) {
            handleFollowResult(it)
        }


        followingViewModel.contactsLiveData.observe(viewLifecycleOwner) {
            handleContactsLoaded(it)
        }
    }

    private fun sendFollowRequest(view: View) {
        // Checks the network first, so no add request is sent while offline.
        if (!NetworkMonitor(requireContext()).isNetworkAvailable()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.network_issue),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val userName = binding!!.txtUsername.text.toString()
        val phoneNumber = binding!!.textViewPhone2.text.toString()

        // Both fields need non-whitespace text; for example, a name of "  " shows the empty
        // warning.
        if (userName.isNotBlank() && phoneNumber.isNotBlank()) {
            followingViewModel.addContact(userName, phoneNumber, FollowStatus.PENDING)
        } else {
            Toast.makeText(context, getString(R.string.str_empty_warning), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleFollowResult(result: Pair<Follows?, String?>?) {
        // Ignores values delivered while the view is not resumed, such as the latest value
        // LiveData replays to a new observer.
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        val data = result?.first
        if (result != null && data != null) {

            followingViewModel.followUser(data)

            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                interstitialKey,
                "FollowRequestClick",
                followRequestCallback
            )
        } else {
            // Failure covers either a null pair or a null record; second holds the message shown.
            followingViewModel.loadContacts()
            Toast.makeText(requireContext(), result?.second, Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleContactsLoaded(contactList: List<Contact>?) {
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || contactList == null) {
            return
        }

        val key = binding!!.textViewPhone2.text.toString()

        // Pending contacts whose "+"-split phone number matches the entered number
        contactList.forEach { follower ->
            val update = follower.phoneNumber?.split("+")
            // For example, a stored "Ann+15551234" splits into ["Ann", "15551234"], and
            // "+15551234" equals the entered key, so it matches if the status is "PENDING". A
            // number with no plus or with two pluses gives another size and is skipped.
            if (update?.size == 2 && "+" + update[1] == key && follower.status == "PENDING") {

                // The new IO scope is not tied to the fragment, so finishing the activity below
                // does not cancel this work.
                CoroutineScope(Dispatchers.IO).launch {
                    // Check if user already exists
                    val existing = followingViewModel.fetchFollowsPage(follower.userId)

                    // Creates the following record only when no follows entries exist for this
                    // user.
                    if (existing.size == 0) {
                        val followItem = Follows(
                            permissionId = follower.permissionId,
                            firstName = update[0],
                            phoneNumber = update[1],
                            followerId = follower.userId.toString(),
                            followedId = follower.followedId.toString(),
                            statusId = FollowStatus.FOLLOWING.value,
                            requestTime = System.currentTimeMillis() / 1000
                        )
                        followingViewModel.followUser(followItem)
                        followingViewModel.updateFollow(followItem)
                    }
                }
            }
        }

        // Finishes whether or not any contact matched, even while the launched coroutines may
        // still be running.
        requireActivity().finish()
    }

    private fun onFollowRequestSuccess() {
        Toast.makeText(
            requireContext(),
            getString(R.string.follow_request_success),
            Toast.LENGTH_SHORT
        ).show()
        requireActivity().finish()
    }
}
