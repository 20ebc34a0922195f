/*
 * Shows a welcome prompt and seeds default settings when the fragment is first created. onCreate
 * writes default unit, fuel, warning and sound values through SettingsViewModel, logs an analytics
 * event and marks the first run done. The Yes button leads to the settings destination and Cancel
 * goes back, each only after InterstitialHelper runs its callback. The back button pops without
 * that step.
 */
package com.library.radar.ui.radar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.viewmodels.SettingsViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.InterstitialHelper
import com.library.radar.R
import com.library.radar.databinding.RadarFragmentWelcomeBinding
import com.library.radar.ui.radar.MainRadarActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    private var _binding: RadarFragmentWelcomeBinding? = null

    private val binding get() = _binding!!

    private val dataStoreViewModel: SettingsViewModel by viewModels()

    /**
     * Every value is stored as a string, including the numeric ones and the boolean; for example,
     * sound_state becomes "true". markFirstRunDone is called only after all the defaults have been
     * put.
     */
    private fun saveDefaultValues() {
        dataStoreViewModel.putString("unit_length", "KM")
        dataStoreViewModel.putString("unit_fuel", "LITER")
        dataStoreViewModel.putString("amount_fuel", "8.5")
        dataStoreViewModel.putString("level_warning", "80")
        dataStoreViewModel.putString("sound_state", true.toString())

        Firebase.analytics.logEvent("btn_save_settings", null)

        dataStoreViewModel.markFirstRunDone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is created again.
        if (savedInstanceState == null) {
            saveDefaultValues()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RadarFragmentWelcomeBinding.inflate(inflater, container, false)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnPopupYes.setOnClickListener {
            val activity = activity
            // The tap is ignored unless the host is a live MainRadarActivity, and a null
            // configKeys passes a null enable key on to the helper.
            if (AdUtils.isActivityAlive(activity)) {
                if (activity is MainRadarActivity) {
                    val configKeys = activity.configKeys
                    InterstitialHelper.showInterstitial(
                        activity,
                        configKeys?.interstitialEnableKey,
                        "pop_up_yes"
                    ) {
                        // Runs only from the interstitial callback, so navigation waits until the
                        // ad step has finished.
                        findNavController().navigate(R.id.action_welcomeFragment_to_settingsFragment)
                    }
                }
            }
        }

        binding.btnPopupCancel.setOnClickListener {
            val activity = activity
            if (AdUtils.isActivityAlive(activity)) {
                if (activity is MainRadarActivity) {
                    val configKeys = activity.configKeys
                    InterstitialHelper.showInterstitial(
                        activity,
                        configKeys?.interstitialEnableKey,
                        "pop_up_cancel"
                    ) {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained, and binding throws until the
        // next onCreateView.
        _binding = null
    }
}
