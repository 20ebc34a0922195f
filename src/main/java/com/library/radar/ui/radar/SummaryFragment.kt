/*
 * Shows the most recent record from HistoryViewModel on a summary screen and, when the device is
 * online inside MainRadarActivity, a large native ad. onCreateView inflates the binding and wires
 * the OK button to pop the back stack. onViewCreated attaches the history observer, sets up the
 * ad, then asks the view model for the last record. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.library.radar.ui.radar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import app.ads2.AdTypes
import com.helper.ads.library.core.utils.NativeAdHelper.Companion.createNativeAd
import com.helper.ads.library.core.utils.cancelMatchingChildren
import app.util.isNetworkAvailable as isOnline
import app.viewmodels.HistoryViewModel
import com.library.radar.R
import com.library.radar.databinding.RadarFragmentSummaryBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment() {

    private var _binding: RadarFragmentSummaryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: RadarFragmentSummaryBinding get() = _binding!!

    private val viewModel: HistoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = RadarFragmentSummaryBinding.inflate(inflater, container, false)
        binding.btnOk.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. A null record
        // shows a toast instead of filling the labels.
        viewModel.history.observe(viewLifecycleOwner) { lastRecord ->
            if (lastRecord != null) {
                binding.tvStartTime.text = lastRecord.phone
                binding.tvMaxSpeed.text = lastRecord.city
                binding.tvDistance.text = lastRecord.email
                binding.tvAvgSpeed.text = lastRecord.note
                binding.tvDuration.text = lastRecord.address
                binding.tvFuel.text = lastRecord.country
            } else {
                Toast.makeText(context, getString(R.string.str_cant_find), Toast.LENGTH_SHORT).show()
            }
        }

        activity?.let {
            if (it.isOnline() && it is MainRadarActivity) {
                val nativeAd = binding.nativeBigLayout.createNativeAd(
                    AdTypes.AdType.NATIVE_LARGE,
                    it.configKeys?.nativeEnableKey)
                // Clears any child job in this scope that matches the ad's context key before
                // launching, so a recreated view does not keep an earlier loader running.
                viewLifecycleOwner.lifecycleScope.coroutineContext.cancelMatchingChildren(nativeAd.first.key)
                // Shows the native ad each time the fragment is resumed while online
                viewLifecycleOwner.lifecycleScope.launch(nativeAd.first) {
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // Connectivity and the activity are checked again on every resume, since
                        // either may have changed since the outer check.
                        activity?.let { current ->
                            if (current.isOnline()) {
                                nativeAd.second(current)
                            }
                        }
                    }
                }
            }
        }

        // Triggers the load. The result arrives through the history observer set above.
        viewModel.getLastRecord()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

}
