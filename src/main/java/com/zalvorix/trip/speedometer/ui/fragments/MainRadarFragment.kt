/*
 * Runs the start screen of a speed radar: a stack of overlays (welcome prompt, "later" popup, unit
 * setup, location prompt) over a Start button, plus an optional native ad. The settings view model
 * supplies a first-run flag that decides whether the welcome overlay shows, and stores the chosen
 * units as strings when OK is pressed. Every click goes to onClick, which dispatches on the view
 * id. Start may check the notification permission, then passes runnableRadar to showInterstitial,
 * and that runnable navigates to the radar screen. If the location service is already running, the
 * fragment skips ahead to that screen as soon as its view is created.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.attachAd
import com.helper.ads.library.core.utils.showInterstitial
import com.zalvorix.trip.speedometer.R
import com.zalvorix.trip.speedometer.databinding.FragmentMainRadarBinding
import app.ads2.AdTypes
import app.viewmodels.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.PermissionHelper

@AndroidEntryPoint
class MainRadarFragment : Hilt_MainRadarFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * fails on the !! in the getter.
     */
    private var _binding: FragmentMainRadarBinding? = null
    private val binding get() = _binding!!
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val dataStoreViewModel: SettingsViewModel by viewModels()

    /**
     * Starts the radar flow only if the permission is already granted when Start is tapped;
     * otherwise it only asks, and nothing here starts the radar after that request.
     */
    private fun checkNotificationPermission(view: View?) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            startRadarService()
        } else {
            PermissionHelper.requestNotificationPermission(requireActivity())
        }
    }

    /**
     * Length falls back to MILE whenever km is not selected, and fuel falls back to USA when
     * neither liter nor UK is selected. The amount is stored as the field's raw text, and
     * level_warning is always written as "50".
     */
    private fun saveValues() {
        if (binding.includeFirstFragment.btnKm.isSelected) {
            dataStoreViewModel.putString("unit_length", "KM")
        } else dataStoreViewModel.putString("unit_length", "MILE")

        if (binding.includeFirstFragment.btnKmFuel.isSelected) {
            dataStoreViewModel.putString("unit_fuel", "LITER")
        } else if (binding.includeFirstFragment.btnMileFuelUk.isSelected) {
            dataStoreViewModel.putString("unit_fuel", "UK")
        } else dataStoreViewModel.putString("unit_fuel", "USA")

        dataStoreViewModel.putString("amount_fuel", binding.includeFirstFragment.txtAmountOfFuel.text.toString())
        dataStoreViewModel.putString("level_warning", "50")
        firebaseAnalytics.logEvent("btn_save_settings", null)
    }

    /**
     * Each call writes every button in its group, so the passed flags decide the whole group's
     * selection state.
     */
    private fun setFuelButtonValue(kmFuelValue: Boolean, mileFuelUkValue: Boolean, mileFuelUsaValue: Boolean) {
        binding.includeFirstFragment.btnKmFuel.isSelected = kmFuelValue
        binding.includeFirstFragment.btnMileFuelUk.isSelected = mileFuelUkValue
        binding.includeFirstFragment.btnMileFuelUsa.isSelected = mileFuelUsaValue
    }

    private fun setLengthButtonValue(kmValue: Boolean, mileValue: Boolean) {
        binding.includeFirstFragment.btnKm.isSelected = kmValue
        binding.includeFirstFragment.btnMile.isSelected = mileValue
    }

    // Runs after the interstitial flow: opens the radar screen and logs the start
    private val runnableRadar = Runnable {
        // The navigation uses view?., so it is skipped if the fragment's view is already gone when
        // this runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            view?.findNavController()?.navigate(R.id.action_firstFragment_to_secondFragment)
            firebaseAnalytics.logEvent("btn_start", null)
        }
    }

    private fun startRadarService() {
        showInterstitial(this, "module_inters_enable", "RadarStartButtonClick", runnableRadar)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            binding.includeFirstFragment.btnOk.id -> {
                saveValues()
                binding.includeFirstFragment.root.visibility = View.GONE
            }

            binding.includeFirstFragment.imgMinus.id -> {
                lifecycleScope.launch {
                    // Text that is not a number, including empty text, makes toFloat throw here.
                    val currentValue = binding.includeFirstFragment.txtAmountOfFuel.text.toString().toFloat()
                    // The value drops only while it is above 1, so 1.5 becomes 1.0 and 1.0 stays
                    // 1.0. A value of 1.2 still drops, to 0.7. Because .5 is a Double, the result
                    // is a Double, and its text looks like "1.0".
                    if (currentValue > 1) {
                        val newValue = (currentValue - .5)
                        binding.includeFirstFragment.txtAmountOfFuel.setText(newValue.toString())
                    }
                }
            }

            binding.includeFirstFragment.imgPlus.id -> {
                lifecycleScope.launch {
                    val currentValue = binding.includeFirstFragment.txtAmountOfFuel.text.toString().toFloat()
                    // There is no upper bound: 3.0 becomes 3.5. The same Float-to-Double widening
                    // as in the minus branch applies.
                    val newValue = (currentValue + .5)
                    binding.includeFirstFragment.txtAmountOfFuel.setText(newValue.toString())
                }
            }

            binding.includeFirstFragment.btnKm.id -> {
                setLengthButtonValue(kmValue = true, mileValue = false)
            }

            binding.includeFirstFragment.btnMile.id -> {
                setLengthButtonValue(kmValue = false, mileValue = true)
            }

            binding.includeFirstFragment.btnKmFuel.id -> {
                setFuelButtonValue(kmFuelValue = true, mileFuelUkValue = false, mileFuelUsaValue = false)
            }

            binding.includeFirstFragment.btnMileFuelUk.id -> {
                setFuelButtonValue(kmFuelValue = false, mileFuelUkValue = true, mileFuelUsaValue = false)
            }

            binding.includeFirstFragment.btnMileFuelUsa.id -> {
                setFuelButtonValue(kmFuelValue = false, mileFuelUkValue = false, mileFuelUsaValue = true)
            }

            binding.btnStart.id -> {
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so
                // older versions go straight to the start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkNotificationPermission(view)
                } else {
                    startRadarService()
                }
            }

            binding.includeLocation.btnAllow.id -> {
                PermissionHelper.requestLocationPermission(requireActivity())
            }

            binding.includeLocation.btnSkip.id -> {
                firebaseAnalytics.logEvent("btn_skip", null)
            }

            binding.includeWelcome.btnPopupCancel.id -> {
                // Cancel swaps the welcome overlay for the "later" popup, which its OK button
                // simply hides.
                binding.includeWelcome.root.visibility = View.GONE
                binding.includeLaterPopup.root.visibility = View.VISIBLE
            }

            binding.includeWelcome.btnPopupYes.id -> {
                binding.includeWelcome.root.visibility = View.GONE
                // Yes opens unit setup with km and liter preselected, so pressing OK without
                // changes saves KM and LITER.
                binding.includeFirstFragment.root.visibility = View.VISIBLE
                binding.includeFirstFragment.btnKm.isSelected = true
                binding.includeFirstFragment.btnKmFuel.isSelected = true
            }

            binding.includeLaterPopup.btnPopupOk.id -> {
                binding.includeLaterPopup.root.visibility = View.GONE
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every button is wired to this fragment as its listener, so any new button needs both a
        // line here and a branch in onClick.
        _binding = FragmentMainRadarBinding.inflate(inflater, container, false)
        firebaseAnalytics = Firebase.analytics
        binding.includeFirstFragment.btnOk.setOnClickListener(this)
        binding.includeFirstFragment.btnKm.setOnClickListener(this)
        binding.includeFirstFragment.btnMile.setOnClickListener(this)
        binding.includeFirstFragment.btnKmFuel.setOnClickListener(this)
        binding.includeFirstFragment.btnMileFuelUk.setOnClickListener(this)
        binding.includeFirstFragment.btnMileFuelUsa.setOnClickListener(this)
        binding.includeFirstFragment.imgMinus.setOnClickListener(this)
        binding.includeFirstFragment.imgPlus.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)
        binding.includeLocation.btnAllow.setOnClickListener(this)
        binding.includeLocation.btnSkip.setOnClickListener(this)
        binding.includeWelcome.btnPopupCancel.setOnClickListener(this)
        binding.includeWelcome.btnPopupYes.setOnClickListener(this)
        binding.includeLaterPopup.btnPopupOk.setOnClickListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so no callback keeps the destroyed view hierarchy through the
        // binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips this screen when the service is already running; the observer and ad below are
        // still set up afterwards on this view's lifecycle.
        if (LocationUpdatesService.isServiceRunning()) {
            view.findNavController().navigate(R.id.action_firstFragment_to_secondFragment)
        }
        val checkFirstRun = dataStoreViewModel.observeState()
        checkFirstRun.observe(viewLifecycleOwner) { firstRunDone ->
            if (firstRunDone) {
                binding.includeWelcome.root.visibility = View.GONE
            } else {
                binding.includeWelcome.root.visibility = View.VISIBLE
                dataStoreViewModel.markFirstRunDone()
            }
        }

        // nativeBigLayout is nullable, so the layout in use may lack it; in that case the ad is
        // only attached when the layout exists.
        val nativeAdLayout: LinearLayout? = binding.nativeBigLayout
        if (nativeAdLayout != null) {
            attachAd(this) {
                nativeAdLayout.createNativeAd(AdTypes.AdType.NATIVE_LARGE, "admost_native_enabled")
            }
        }
    }
}
