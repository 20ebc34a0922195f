/*
 * Shows the user's follows with the FOLLOWING status in a RecyclerView, plus a button that shows
 * how many PENDING requests are waiting. onCreateView inflates the binding and wires that button.
 * onViewCreated builds the adapter, asks followingViewModel to load the list and the count, and
 * observes four LiveData streams that feed submitList, showWaitingCount and the reload helpers. A
 * row's primary action opens the map for that person when the network is up. Its secondary action
 * asks for confirmation, deletes the follow, then reloads the list.
 */
package com.module.locationfinder.ui.home.pagers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.FollowAdapter
import com.module.locationfinder.MainLocationActivity
import app.contacts.ContactsViewModel
import app.contacts.HiltFragmentC
import data.dao.Follows
import com.module.locationfinder.databinding.FragmentLocationFollowingBinding
import locationfeature.ContactDialogFragment
import location.R
import model.FollowStatus
import app.location2.NetworkMonitor
import app.location2.SpacingItemDecoration

class FollowingFragment : HiltFragmentC(), ContactDialogFragment.OnContactDeleteListener{

    override fun onContactDeleted() {}

    /**
     * Set in onCreateView and read through ?. and !! by every later step, so onCreateView must run
     * first.
     */
    private var binding: FragmentLocationFollowingBinding? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FollowAdapter
    /**
     * Must be assigned before onViewCreated runs, which uses it directly; an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var followingViewModel: ContactsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocationFollowingBinding.inflate(inflater, container, false)
        // The button's visibility and text are set later by showWaitingCount, from the pending
        // count.
        binding?.btnRequestWaiting?.setOnClickListener {
            openRequestList(it)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = binding?.following!!

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.item_spacing)
        recyclerView.addItemDecoration(SpacingItemDecoration(spacingInPixels))

        // The last argument ties the adapter to the FOLLOWING status value.
        adapter = FollowAdapter(
            requireContext(),
            listener = object : FollowAdapter.FollowActionListener {
                override fun onPrimaryAction(follow: Follows) {
                     // Without a network, the user gets a toast and nothing opens.
                     if(!NetworkMonitor(requireContext()).isNetworkAvailable())
                     {
                         Toast.makeText(requireContext(),getString(R.string.network_issue),Toast.LENGTH_SHORT).show()
                         return
                     }
                    // Passes the followed user's id, name and phone, plus the map destination id,
                    // to MainLocationActivity.start.
                    val args = bundleOf(
                        "userId" to follow.followedId,
                        "userName" to follow.firstName,
                        "userPhone" to follow.phoneNumber,
                        "destId" to R.id.nav_map_fragment
                    )
                    MainLocationActivity.start(requireActivity(), args)
                }

                override fun onSecondaryAction(follow: Follows) {
                    // Not cancelable, so the dialog closes only through Yes or No.
                    AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.str_are_you_sure_delete))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.str_yes)) { _, _ ->
                            // refresh the current "Following" list once the row is deleted
                            followingViewModel.removePendingFollow(follow).invokeOnCompletion {
                                followingViewModel.loadFollowsByStatus(FollowStatus.FOLLOWING.value)
                            }
                        }
                        .setNegativeButton(getString(R.string.str_no)) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }
            },
            FollowStatus.FOLLOWING.value
        )


        recyclerView.adapter = adapter

        followingViewModel.loadFollowsByStatus(FollowStatus.FOLLOWING.value)
        // The PENDING count is what drives the waiting-requests button, not the number of follows
        // shown.
        followingViewModel.loadFollowingCount(FollowStatus.PENDING.value)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // A follow result reloads only the pending count, while an unfollow result reloads both
        // the count and the list.
        followingViewModel.followResultLiveData.observe(viewLifecycleOwner, { message ->
            refreshPending(message)
        })
        followingViewModel.unfollowResultLiveData.observe(viewLifecycleOwner, { message ->
            refreshPendingAndFollowing(message)
        })
        followingViewModel.followingListLiveData.observe(viewLifecycleOwner, { inFollow ->
            submitList(inFollow)
        })
        followingViewModel.followingCountLiveData.observe(viewLifecycleOwner, { count ->
            showWaitingCount(count)
        })
        // 100 ms after setup, the empty view is checked once against whatever item count the
        // adapter has at that moment.
        recyclerView.postDelayed({
           refreshEmptyState()
        },100)

    }

    /**
     * The view argument is not used; the request-list destination is opened filtered to PENDING.
     */
    private fun openRequestList(view: View?) {
        val args = bundleOf(
            "destId" to R.id.nav_request_list,
            "status" to FollowStatus.PENDING.value
        )
        MainLocationActivity.start(requireActivity(), args)

    }




    /**
     * The message is ignored; only the count is reloaded.
     */
    private fun refreshPending(message: String?) {
        followingViewModel.loadFollowingCount(FollowStatus.PENDING.value)
    }
    private fun refreshPendingAndFollowing(message: String?) {
        followingViewModel.loadFollowingCount(FollowStatus.PENDING.value)
        followingViewModel.loadFollowsByStatus(FollowStatus.FOLLOWING.value)
    }
    private fun submitList(inFollow: List<Follows>) {
        adapter.setFollows(inFollow)
        // updateEmptyState reads adapter.itemCount, so it runs after setFollows.
        updateEmptyState()
        adapter.notifyDataSetChanged()
    }
    private fun showWaitingCount(count: Int) {
        // apply hide/show
        val btnRequestWaiting = binding?.btnRequestWaiting!!
        // A count of 3 formats str_waiting_req with 3 and shows the button. A count of 0 or less
        // uses GONE, so the button takes no space.
        if (count > 0) {
            val text = getString(R.string.str_waiting_req, count)
            btnRequestWaiting?.text = text
            btnRequestWaiting?.visibility = View.VISIBLE
        } else {
            btnRequestWaiting?.visibility = View.GONE
        }
    }
    private fun refreshEmptyState() {
        updateEmptyState()
    }
    private fun updateEmptyState() {
        val empty = binding?.emptyDataParent?.root
        // The empty view is visible only when the adapter holds zero items; a null binding leaves
        // it untouched.
        empty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

}
