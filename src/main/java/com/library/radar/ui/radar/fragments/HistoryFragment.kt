/*
 * Shows a paged list of history records and handles going back, opening a record's summary and
 * deleting a record. onCreate builds the adapter first, because the history collector and the
 * load-state listener both use it. onCreateView then attaches that same adapter to the list. Row
 * clicks go to the companion's handleItemClick: a delete click leads through a confirmation dialog
 * to the view model, and any other click opens the summary screen. The empty-entry layout is shown
 * or hidden by the load-state listener and also right after a delete is confirmed.
 */
package com.library.radar.ui.radar.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.radar.ui.radar.adapter.HistoryAdapter
import com.library.radar.ui.radar.adapter.MainLoadStateAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.library.radar.ui.radar.MainRadarActivity
import com.helper.ads.library.core.utils.isActivityAlive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import radar.R
import app.repository.HistoryRecord
import app.ui.HiltHistoryFragmentBase
import app.util.runIfConnected
import viewbinding.HistoryBinding
import app.viewmodels.HistoryViewModel

class HistoryFragment : HiltHistoryFragmentBase() {

    private lateinit var historyAdapter: HistoryAdapter
    /**
     * Set in onCreate; handleItemClick reads it through the fragment reference to log the
     * delete-click event.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: HistoryBinding

    /**
     * Scoped to this fragment; the adapter also receives it in iniHistoryAdapter.
     */
    private val historyViewModel: HistoryViewModel by viewModels()

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        // Must run before the next two calls, which read the lateinit historyAdapter.
        iniHistoryAdapter()
        observeHistory()
        observeAdapterLoadStates()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned here, so helpers that touch binding depend on the view having been created.
        binding = HistoryBinding.inflate(inflater,container, false)
        initializeRecyclerView()

        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonBack.setOnClickListener { view -> navigateBack(this, view) }
    }

    private fun observeHistory() {
        lifecycleScope.launchWhenCreated {
            // collectLatest drops work on an older PagingData when a newer one arrives, so only
            // the latest page stream feeds the adapter.
            historyViewModel.getHistoryFlow().collectLatest { pagingData ->
                historyAdapter.submitData(pagingData)
            }
        }

    }

    private fun iniHistoryAdapter() {
        // The click lambda passes this fragment along because the handlers live in the companion
        // object.
        historyAdapter = HistoryAdapter(historyViewModel) { i, historyRecord, isDeleteClick ->
            handleItemClick(this, i, historyRecord, isDeleteClick)
        }
    }

    private fun observeAdapterLoadStates() {
        historyAdapter.addLoadStateListener { loadState ->
            updateEmptyView(loadState)
        }
    }

    private fun initializeRecyclerView() {
        with(binding.recyclerView) {
            // The third argument reverses the layout, so adapter position 0 is drawn at the bottom
            // and later items stack above it.
            val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true).apply {
                stackFromEnd = true
            }
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()

            // withLoadStateFooter wraps the adapter with a footer row for the append load state,
            // so historyAdapter.itemCount still counts only records.
            adapter = historyAdapter.withLoadStateFooter(MainLoadStateAdapter())
        }
    }



    companion object {

        // Shows the empty view only when loading is done, the end is reached and the list is empty.
        private inline fun HistoryFragment.updateEmptyView(gonedValue: CombinedLoadStates) {
            // For example, if refresh is NotLoading, the end of pagination is reached and
            // itemCount is 0, the layout becomes VISIBLE. With 3 items, or while refresh is still
            // Loading, it becomes GONE.
            if ((gonedValue.source.refresh) is LoadState.NotLoading
                && gonedValue.append.endOfPaginationReached
            ) {
                if (historyAdapter.itemCount < 1) binding.emptyEntryLayout.root.visibility = View.VISIBLE
                else binding.emptyEntryLayout.root.visibility = View.GONE
            } else binding.emptyEntryLayout.root.visibility = View.GONE
        }

        private inline fun navigateBack(fragment: HistoryFragment, view: View) {
            val activity = fragment.activity
            // If the activity is not alive or is not a MainRadarActivity, the back button does
            // nothing.
            if (isActivityAlive(activity) && activity is MainRadarActivity)
                fragment.findNavController().navigateUp()
        }

        private fun handleItemClick(
            fragment: HistoryFragment,
            position: Int,
            historyRecord: HistoryRecord?,
            isDeleteClick: Boolean,
        ) {
            if (isDeleteClick) {
                fragment.firebaseAnalytics.logEvent("btn_delete_history_item",null)
                // The dialog is built only inside runIfConnected's block, using the context that
                // block provides.
                fragment.runIfConnected { fragmentContext ->
                    buildDeleteDialog(fragment,  historyRecord, position, fragmentContext).show()
                }
            } else {
                val activity = fragment.activity

                if (isActivityAlive(activity) && activity is MainRadarActivity) {
                    // openSummary runs only when this call invokes the callback passed to it.
                    LifecycleAdUtils.showPreloadedInterstitialOnActivity(activity, activity.keys?.interstitialEnableKey, "radar_history_item_clicked") {
                        openSummary(historyRecord, fragment)
                    }
                }
            }
        }

        private fun buildDeleteDialog(
            fragment: HistoryFragment,
            historyRecord: HistoryRecord?,
            position: Int,
            fragmentContext: Context
        ) = AlertDialog.Builder(fragmentContext).apply {
                // The Builder is returned unshown; handleItemClick calls show() on it.
                setTitle(R.string.radar_str_are_you_sure)
                    .setMessage(R.string.radar_str_your_history_data_will_be_deleted)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        onDeleteConfirmed(
                            fragment,
                            historyRecord,
                            position,
                            dialog
                        )
                    }
                    .setNegativeButton(R.string.no) { dialog, _ -> dismissDialog(dialog) }
            }

        private fun onDeleteConfirmed(
            fragment: HistoryFragment,
            historyRecord: HistoryRecord?,
            position: Int,
            dialog: DialogInterface
        ) {
            // Once the record is deleted, the adapter is asked to reload its pages, so its rows
            // follow a new PagingData.
            val deleting = fragment.historyViewModel.deleteEntry(historyRecord)
            // join waits for the delete job, so refresh cannot reload pages that still contain the
            // deleted record.
            fragment.lifecycleScope.launch { deleting.join(); fragment.historyAdapter.refresh() }

            // The snapshot is not changed until the reload completes, so it still counts the deleted
            // record; a size of 1 or less is taken to mean the list is now empty.
            if (fragment.historyAdapter.snapshot().items.size <= 1) fragment.binding.emptyEntryLayout.root.visibility = View.VISIBLE

            // The dialog is dismissed whether or not the delete has finished.
            dialog.dismiss()
        }

        /**
         * The No button only closes the dialog; nothing is deleted.
         */
        private fun dismissDialog(dialog: DialogInterface) = dialog.dismiss()

        private fun openSummary(historyRecord: HistoryRecord?, fragment: HistoryFragment) {
            // The id is force-unwrapped, so a null record throws before navigation happens. The
            // summary screen receives the id as a Long under the key "id".
            val bundle = Bundle().apply { putLong("id", historyRecord?.id!!) }
            fragment.findNavController().navigate(R.id.summaryFragment, bundle)
        }
    }


}
