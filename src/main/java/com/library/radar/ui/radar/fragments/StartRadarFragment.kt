/*
 * Acts as the radar start screen. onCreateView inflates the binding and sends clicks from four
 * views to onClick, which navigates by destination id. Start and settings navigate directly,
 * history goes through an interstitial helper using keys from the host activity, and back is
 * forwarded to the activity's back dispatcher. Each action needs a live host activity of the
 * expected type; otherwise the click is ignored.
 */
package com.library.radar.ui.radar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.HiltStartRadarFragmentBase
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.library.radar.ui.radar.MainRadarActivity
import app.ui.ConfigKeysProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.library.radar.databinding.FragmentStartRadarBinding
import radar.R
import com.helper.ads.library.core.utils.isActivityAlive
import app.viewmodels.SettingsViewModel

class StartRadarFragment : HiltStartRadarFragmentBase(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws.
     */
    private var _binding: FragmentStartRadarBinding? = null
    private val viewModel: SettingsViewModel by viewModels()

    private val binding: FragmentStartRadarBinding
        get() = _binding!!


    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnStart.id -> {
                // The event is logged before the host check, so it is recorded even when no
                // navigation follows.
                Firebase.analytics.logEvent(
                    "btn_start", null
                )
                // Navigation happens only when the host is alive and implements
                // ConfigKeysProvider.
                if (activity.isActivityAlive() && activity is ConfigKeysProvider) findNavController().navigate(R.id.radarNewradarfragment)
            }

            binding.btnSettings.id -> {
                if (activity.isActivityAlive() && activity is ConfigKeysProvider) findNavController().navigate(
                    R.id.radarSettingsFragment
                )
            }

            binding.imgHistory.id -> {
                if (activity.isActivityAlive() && activity is ConfigKeysProvider) {
                    // getKeys may return null; the enable key then reaches the helper as null
                    // through the safe call.
                    val keys = (activity as ConfigKeysProvider).getKeys()
                    LifecycleAdUtils.showInterstitialOnFragment(
                        this,
                        keys?.interstitialEnableKey,
                        "RADAR_START_HISTORY_BUTTON",
                    ) {
                        // Navigation to history runs only if the helper invokes this callback.
                        findNavController().navigate(R.id.radarHistoryfragment)
                    }
                }
            }

            binding.btnBack.id -> {
                // Only a MainRadarActivity host handles this, and it goes through the dispatcher
                // so registered back callbacks see the event.
                if (activity.isActivityAlive() && activity is MainRadarActivity) (activity as MainRadarActivity).onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        _binding = FragmentStartRadarBinding.inflate(inflater, viewGroup, false)
        binding.btnStart.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.imgHistory.setOnClickListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
