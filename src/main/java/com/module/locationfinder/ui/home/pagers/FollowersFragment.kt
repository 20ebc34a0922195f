/*
 * Shows the current user's followers in a list, plus a button to the waiting requests when their
 * count is above zero. On view creation it builds a FollowAdapter in followers mode and asks the
 * injected view model for the followers and the NEW request count. It then observes the resulting
 * LiveData to update the list, the button and an empty-data panel. Tapping a follower's accept
 * icon opens the new-contact screen with that follower's name and phone. Decline asks for
 * confirmation, then removes the follow and reloads the list.
 */
package com.module.locationfinder.ui.home.pagers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.postDelayed
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.MainLocationActivity
import com.module.locationfinder.R
import com.module.locationfinder.databinding.FragmentLocationFollowersBinding
import com.module.locationfinder.ui.adapters.FollowAdapter
import com.module.locationfinder.utils.ConnectivityStatus
import app.location2.SpacingItemDecoration as ItemSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import data.dao.Follows as FollowItem
import javax.inject.Inject
import model.FollowStatus

@AndroidEntryPoint
class FollowersFragment : Hilt_FollowersFragment() {

    private var _binding: FragmentLocationFollowersBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var followingViewModel: FollowingViewModel

    private lateinit var adapter: FollowAdapter

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLocationFollowersBinding.inflate(inflater, container, false)
        binding.btnRequestWaiting.setOnClickListener {
            // Opens the request list screen through the activity, passing the destination id and
            // the NEW status value as arguments.
            val option = bundleOf("destId" to R.id.nav_request_list, "status" to FollowStatus.NEW.value)
            MainLocationActivity.start(requireActivity(), option)
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = binding.following
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemSpacing = resources.getDimensionPixelSize(R.dimen.item_spacing)
        val itemDecoration = ItemSpacingDecoration(itemSpacing)
        recyclerView.addItemDecoration(itemDecoration)

        // This is null when the preferences object is unavailable and empty when the key is unset,
        // and it is passed on unchanged to every follower load.
        val userId = CoreSharedPreferences.getPref()?.getString("user_id", "")

        val contactClickListener = object : FollowAdapter.OnFollowClickListener {
            override fun onAcceptClick(follow: FollowItem) {
                val option = bundleOf(
                    "destId" to R.id.nav_new_contact_fragment,
                    "userName" to follow.firstName,
                    "userPhone" to follow.phoneNumber

                )
                MainLocationActivity.start(requireActivity(), option)
            }

            override fun onDeclineClick(follow: FollowItem) {
                // The connectivity check comes first, so the confirmation dialog appears only when
                // the device is online.
                if (!ConnectivityStatus(requireContext()).isOnline()) {
                    Toast.makeText(requireContext(), getString(R.string.network_issue), Toast.LENGTH_SHORT).show()
                    return
                }

                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(getString(R.string.str_are_you_sure_delete)).setCancelable(false)
                    .setPositiveButton(getString(R.string.str_yes)) { dialog, _ ->
                        follow.permissionId?.let { followingViewModel.declineRequest(it) }
                        // After a confirmed yes, a request with a permissionId is declined first.
                        // The follow is then deleted and the followers reloaded, so the list
                        // observer redraws the rows.
                        followingViewModel.deleteFollow(follow)
                        followingViewModel.getFollowers(userId)
                    }.setNegativeButton(getString(R.string.str_no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                val alert: AlertDialog = builder.create()
                alert.show()
            }
        }

        // The count for NEW status feeds the pendingRequestCount observer below.
        followingViewModel.getPendingRequestCount(FollowStatus.NEW.value)

        adapter = FollowAdapter(requireContext(), contactClickListener, FollowStatus.FOLLOWERS.value)
        recyclerView.adapter = adapter

        followingViewModel.getFollowers(userId)

        // setContacts must run before checkEmptyData, because the empty check reads the adapter's
        // updated itemCount. The full redraw follows because setContacts sends no notification.
        followingViewModel.followerList.observe(viewLifecycleOwner) { followItems ->
            adapter.setContacts(followItems)
            checkEmptyData()
            adapter.notifyDataSetChanged()
        }

        // Any emission, whatever its value, triggers a follower reload for the same userId.
        followingViewModel.updateUser.observe(viewLifecycleOwner) {
            followingViewModel.getFollowers(userId)
        }


        followingViewModel.pendingRequestCount.observe(viewLifecycleOwner) {
            // For example, a count of 3 shows the button with 3 formatted into its text, while 0
            // or less hides it.
            if (it > 0) {
                binding.btnRequestWaiting.text = getString(R.string.str_waiting_req, it)
                binding.btnRequestWaiting.visibility = View.VISIBLE
            } else {
                binding.btnRequestWaiting.visibility = View.GONE
            }
        }
        // Runs the empty check about 100 ms after setup, so the empty panel reflects the adapter
        // even if no list has been emitted yet.
        recyclerView.postDelayed(100) {
            checkEmptyData()
        }


    }

    /**
     * Shows the empty panel when the adapter holds zero items and hides it otherwise. The
     * no-follower title is set in both cases.
     */
    private fun checkEmptyData() {
        val i = binding.emptyDataParent.root
        i.visibility = if (adapter.itemCount == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.emptyDataParent.title.text = getString(R.string.str_no_follower)
    }
}
