/*
 * Shows one list of follow requests, chosen by the "status" argument. onViewCreated builds a
 * FollowAdapter whose two actions call into the activity-scoped ContactsViewModel. It observes
 * both the new-user and the pending LiveData, but feeds the list only from the one that matches
 * the status, and then calls load. A successful follow response marks the matching follow
 * FOLLOWING on the IO dispatcher. An unfollow result or a removed pending follow reloads the list.
 */
package com.module.locationfinder.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.ContactsViewModel
import app.location2.NetworkMonitor
import app.location2.SpacingItemDecoration
import app.ui.list.FollowAdapter
import com.module.locationfinder.MainLocationActivity
import com.module.locationfinder.databinding.FragmentRequestListBinding
import data.dao.Follows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locationfinder.support.DimensionIds
import locationfinder.support.StringIds
import locationfinder.support.ViewIds
import model.FollowStatus

/**
 * Requests of one status (argument "status"): NEW ones sent to me, which I accept or decline, or
 * PENDING ones I sent. The button sends a new request.
 */
class RequestListFragment : Hilt_RequestListFragment() {

    /**
     * Scoped to the hosting activity, so fragments of that activity share the same LiveData and
     * results.
     */
    private val followingViewModel: ContactsViewModel by activityViewModels()
    /**
     * Set to null in onDestroyView so the fragment holds no view tree between views.
     */
    private var binding: FragmentRequestListBinding? = null
    /**
     * Set in onViewCreated; updateEmptyState reads its itemCount, so it must not run before that.
     */
    private lateinit var adapter: FollowAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRequestListBinding.inflate(inflater, container, false)
        binding?.btnSendRequest?.setOnClickListener {
            MainLocationActivity.start(requireActivity(), bundleOf("destId" to ViewIds.nav_new_contact_fragment))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing "status" key both fall back to NEW.
        val status = arguments?.getInt("status", FollowStatus.NEW.value) ?: FollowStatus.NEW.value
        val recyclerView = binding!!.following
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(DimensionIds.item_spacing)))

        adapter = FollowAdapter(requireContext(), object : FollowAdapter.FollowActionListener {
            override fun onPrimaryAction(follow: Follows) {
                // When offline, isOnline shows a toast and the action is dropped.
                if (!isOnline()) return
                follow.permissionId?.let { followingViewModel.loadPermissionStatus(it) }
            }

            override fun onSecondaryAction(follow: Follows) {
                if (!isOnline()) return
                follow.permissionId?.let { followingViewModel.clearPermission(it) }
                // The reload waits for the removal job to finish, whether it completed or failed,
                // so the list does not show the removed follow.
                followingViewModel.removePendingFollow(follow).invokeOnCompletion { load(status) }
            }
        }, status)
        recyclerView.adapter = adapter

        val showList: (List<Follows>) -> Unit = { follows ->
            adapter.setFollows(follows)
            updateEmptyState()
            adapter.notifyDataSetChanged()
        }
        // Both observers stay active, and the status test routes only the matching list, so a NEW
        // fragment ignores pending updates and a PENDING fragment ignores new ones.
        followingViewModel.newUserListLiveData.observe(viewLifecycleOwner) { if (status == FollowStatus.NEW.value) showList(it) }
        followingViewModel.pendingListLiveData.observe(viewLifecycleOwner) { if (status != FollowStatus.NEW.value) showList(it) }
        // An approved request becomes a follow; the list then drops it.
        followingViewModel.followResponseLiveData.observe(viewLifecycleOwner) { response ->
            if (response != null && response.isSuccess) {
                // The lookup and update run on the IO dispatcher in the view's lifecycle scope, so
                // they are cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // With no follow for that permission id, nothing is changed.
                    followingViewModel.getFollowByPermission(response.permissionId)?.let {
                        it.statusId = FollowStatus.FOLLOWING.value
                        followingViewModel.updateFollow(it)
                    }
                }
            }
        }
        // Any unfollow result reloads the list, whatever its value.
        followingViewModel.unfollowResultLiveData.observe(viewLifecycleOwner) { load(status) }
        load(status)
        // Sets the empty view from the adapter's count before any data has arrived.
        updateEmptyState()
    }

    private fun load(status: Int) {
        // NEW has its own loader; every other status value goes to loadFollowsByStatus.
        if (status == FollowStatus.NEW.value) {
            followingViewModel.loadNewUsers()
        } else {
            followingViewModel.loadFollowsByStatus(status)
        }
    }

    private fun isOnline(): Boolean {
        // A new NetworkMonitor is built on each check.
        val online = NetworkMonitor(requireContext()).isNetworkAvailable()
        if (!online) {
            Toast.makeText(requireContext(), getString(StringIds.network_issue), Toast.LENGTH_SHORT).show()
        }
        return online
    }

    private fun updateEmptyState() {
        // Returns with no change once the view is gone.
        val empty = binding?.emptyDataParent ?: return
        empty.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        // The same title is shown for every status.
        empty.title.text = getString(StringIds.str_no_request)
    }
}
