package app.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.location2.NetworkMonitor
import app.location2.SpacingItemDecoration
import app.ui.list.FollowAdapter
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.MainLocationActivity
import com.module.locationfinder.databinding.FragmentLocationFollowersBinding
import data.dao.Follows
import locationfinder.support.DimensionIds
import locationfinder.support.StringIds
import locationfinder.support.ViewIds
import model.FollowStatus

/**
 * The followers tab: users who follow me, and a button with the number of NEW requests that opens
 * the request list.
 */
class InjectorTarget : HiltFragmentB() {

    lateinit var followingViewModel: ContactsViewModel

    private var binding: FragmentLocationFollowersBinding? = null
    private lateinit var adapter: FollowAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLocationFollowersBinding.inflate(inflater, container, false)
        binding?.btnRequestWaiting?.setOnClickListener {
            val args = bundleOf("destId" to ViewIds.nav_request_list, "status" to FollowStatus.NEW.value)
            MainLocationActivity.start(requireActivity(), args)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding!!.following
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(DimensionIds.item_spacing)))
        val userId = CoreSharedPreferences.pref?.getString("user_id", "")

        adapter = FollowAdapter(requireContext(), object : FollowAdapter.FollowActionListener {
            // Accept opens a new contact for the follower, so I can follow them back.
            override fun onPrimaryAction(follow: Follows) {
                val args = bundleOf(
                    "destId" to ViewIds.nav_new_contact_fragment,
                    "userName" to follow.firstName,
                    "userPhone" to follow.phoneNumber
                )
                MainLocationActivity.start(requireActivity(), args)
            }

            override fun onSecondaryAction(follow: Follows) {
                if (!NetworkMonitor(requireContext()).isNetworkAvailable()) {
                    Toast.makeText(requireContext(), getString(StringIds.network_issue), Toast.LENGTH_SHORT).show()
                    return
                }
                AlertDialog.Builder(requireActivity())
                    .setMessage(getString(StringIds.str_are_you_sure_delete))
                    .setCancelable(false)
                    .setPositiveButton(getString(StringIds.str_yes)) { _, _ ->
                        follow.permissionId?.let { followingViewModel.clearPermission(it) }
                        followingViewModel.removePendingFollow(follow).invokeOnCompletion {
                            followingViewModel.loadUserFollows(userId)
                        }
                    }
                    .setNegativeButton(getString(StringIds.str_no)) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
        }, FollowStatus.FOLLOWERS.value)
        recyclerView.adapter = adapter

        followingViewModel.userFollowsLiveData.observe(viewLifecycleOwner) { follows ->
            adapter.setFollows(follows)
            updateEmptyState()
            adapter.notifyDataSetChanged()
        }
        followingViewModel.pendingCountLiveData.observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                binding?.btnRequestWaiting?.text = getString(StringIds.str_waiting_req, count)
                binding?.btnRequestWaiting?.visibility = View.VISIBLE
            } else {
                binding?.btnRequestWaiting?.visibility = View.GONE
            }
        }
        followingViewModel.followResultLiveData.observe(viewLifecycleOwner) {
            followingViewModel.loadPendingCount(FollowStatus.NEW.value)
        }
        followingViewModel.unfollowResultLiveData.observe(viewLifecycleOwner) {
            followingViewModel.loadUserFollows(userId)
            followingViewModel.loadPendingCount(FollowStatus.NEW.value)
        }

        followingViewModel.loadUserFollows(userId)
        followingViewModel.loadPendingCount(FollowStatus.NEW.value)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        val empty = binding?.emptyDataParent ?: return
        empty.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        empty.title.text = getString(StringIds.str_no_follower)
    }
}
