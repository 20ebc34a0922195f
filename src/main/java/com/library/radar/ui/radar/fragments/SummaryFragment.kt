/*
 * Shows one saved history record on a summary screen, then returns to the previous destination
 * when OK or close is tapped. onCreateView inflates the binding, calls setSummeryOpened(true) on
 * the activity-scoped bridge and reads the id argument. onViewCreated then observes the history
 * LiveData and asks HistoryViewModel for either the last record or the record with that id.
 * onDetach sets the flag back to false, so the two calls bracket the fragment's attachment.
 */
package com.library.radar.ui.radar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.InterstitialHelper
import com.library.baseradar.viewmodel.FragmentBridgeViewModel
import app.viewmodels.HistoryViewModel
import com.library.radar.R
import com.library.radar.databinding.RadarFragmentSummaryBinding
import com.library.radar.ui.radar.MainRadarActivity
import dagger.hilt.android.AndroidEntryPoint
import app.repository.HistoryRecord

@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment() {
    private var _binding: RadarFragmentSummaryBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private val viewModel: HistoryViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments of the same activity see the summary-opened flag.
     */
    private val fragmentBridgeViewModel: FragmentBridgeViewModel by activityViewModels()

    private var historyId: Long? = 0L

    /**
     * A null record leaves the views unchanged and shows the cant-find toast instead.
     */
    private fun loadData(data: HistoryRecord?) {
        data?.let {
            binding.titleDate.text = it.name
            binding.tvStartTime.text = it.phone
            binding.tvMaxSpeed.text = it.city
            binding.tvDistance.text = it.email
            binding.tvAvgSpeed.text = it.note
            binding.tvDuration.text = it.address
            binding.tvFuel.text = it.country
        } ?: Toast.makeText(context, getString(R.string.str_cant_find), Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RadarFragmentSummaryBinding.inflate(inflater, container, false)
        fragmentBridgeViewModel.setSummeryOpened(true)

        // With no arguments this gives null rather than 0, and onViewCreated then requests no
        // record at all.
        historyId = arguments?.getLong("id", 0)

        binding.btnOk.setOnClickListener {
            val activity = activity
            // OK does nothing unless the host is a live MainRadarActivity, and going back happens
            // only in the interstitial callback.
            if (AdUtils.isActivityAlive(activity)) {
                if (activity is MainRadarActivity) {
                    val keys = activity.keys
                    InterstitialHelper.showInterstitial(
                        activity,
                        keys?.interstitialEnableKey, "RADAR_SUMMARY_BUTTON"
                    ) {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        binding.imgIcClose.setOnClickListener {
            findNavController().popBackStack()
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        fragmentBridgeViewModel.setSummeryOpened(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once onDestroyView has cleared the binding
        // that loadData writes to.
        viewModel.history.observe(viewLifecycleOwner) {
            loadData(it)
        }

        // An id of 0 means no specific record was requested, so the latest one is shown
        if (historyId == 0L) {
            viewModel.getLastRecord()
        } else {
            historyId?.let { viewModel.loadHistory(it) }
        }
    }
}
