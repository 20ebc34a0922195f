/*
 * Drives the radar start screen: it inflates a view binding, sends every registered click through
 * one onClick dispatcher, and switches the welcome, first-setup, later and location overlays by
 * changing their visibility. Settings are written through SettingsViewModel as string pairs, and
 * its observed state decides whether the welcome overlay shows. The start button goes through an
 * interstitial helper, then a notification-permission check, ending in an analytics event.
 * Location access is requested through PermissionManager, with one repeat request before the
 * StoreLauncher intent is started. The binding exists only between onCreateView and onDestroyView,
 * so every requireBinding call must fall inside that window.
 */
package com.library.radar.ui.radar.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.StoreLauncher
import com.helper.ads.library.core.utils.isActivityAlive
import app.core.runIfAtLeastT
import app.core.runIfBelowT
import app.ui.ConfigKeysProvider
import app.ui.HiltMainRadarFragmentBase
import app.viewbinding.FragmentMainRadarBinding
import app.viewmodels.HudViewModel
import app.viewmodels.SettingsViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.showInterstitialOnFragment
import com.library.radar.R
import kotlinx.coroutines.launch
import permission.createForFragment
import permission.AppPermission
import permission.PermissionManager
import permission.PermissionResult

class MainRadarFragment : HiltMainRadarFragmentBase(), View.OnClickListener {

    /**
     * Holds the view binding only while the view exists; onDestroyView sets it back to null.
     */
    private var binding: FragmentMainRadarBinding? = null
    /**
     * Assigned in onCreateView; the logging helpers throw if they run before that.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val radarViewModel: HudViewModel by activityViewModels()
    private val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * Created at construction; onClick uses it as the receiver for the location request.
     */
    private val permissionHelper = createForFragment()

    private fun logStartButtonEvent() {
        firebaseAnalytics.logEvent("btn_start", null)
    }

    private fun requestLocationPermission(
        fragment: Fragment,
        permissionHelper: PermissionManager
    ) {
        // If create returns null, no request is made and the click ends here.
        AppPermission.create(AppPermission.LocationPermission::class)?.let { permission ->
            // launchForFragment is private to PermissionManager; the request form checks first.
            with(permissionHelper) {
                fragment.requestFromFragment(permission, false) {
                    onPermissionResult(permissionHelper, fragment, it)
                }
            }
        }
    }

    /**
     * Receives the first location result; only a Denied result triggers a second identical
     * request, whose outcome goes to handlePermissionDenied, so any other first result ends the
     * flow.
     */
    private fun onPermissionResult(permissionHelper: PermissionManager, fragment: Fragment, it: PermissionResult) {
        if (it is PermissionResult.Denied) {
            AppPermission.create(AppPermission.LocationPermission::class)?.let { permission ->
                with(permissionHelper) {
                    fragment.requestFromFragment(permission, false) {
                        handlePermissionDenied(fragment, it)
                    }
                }
            }
        }
    }

    /**
     * Reached only after two Denied results in a row; it then starts the activity built by
     * StoreLauncher.createIntent.
     */
    private fun handlePermissionDenied(fragment: Fragment, result: PermissionResult) {
        if (result is PermissionResult.Denied) {
            fragment.startActivity(StoreLauncher.createIntent(fragment.requireContext()))
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the boolean result goes to handlePermissionResult.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handlePermissionResult(granted)
        }

    /**
     * hideBanner comes from the SettingsViewModel observer; showing the welcome overlay also calls
     * markFirstRunDone.
     */
    private fun updateBannerVisibility(hideBanner: Boolean) {
        if (hideBanner) {
            requireBinding().includeWelcome.root.visibility = View.GONE
        } else {
            requireBinding().includeWelcome.root.visibility = View.VISIBLE
            settingsViewModel.markFirstRunDone()
        }
    }


    /**
     * Writes fixed values for units, warning level and sound, plus the fuel amount typed in the
     * first-setup field, whichever unit or level buttons are selected. Called from the OK, welcome
     * Cancel and welcome Yes buttons.
     */
    fun saveSettings() {
        settingsViewModel.putString("unit_length", "KM")
        settingsViewModel.putString("unit_fuel", "LITER")
        settingsViewModel.putString("amount_fuel", requireBinding().includeFirstFragment.txtAmountOfFuel.text.toString())
        settingsViewModel.putString("level_warning", "80")
        settingsViewModel.putString("sound_state", "true")
        firebaseAnalytics.logEvent("btn_save_settings", null)
    }

    /**
     * Changes only selection state, nothing is stored; the third flag sets btnMileFuelUsa.
     */
    fun setUnitSelection(km: Boolean, mile: Boolean, liter: Boolean) {
        requireBinding().includeFirstFragment.btnKmFuel.isSelected = km
        requireBinding().includeFirstFragment.btnMileFuelUk.isSelected = mile
        requireBinding().includeFirstFragment.btnMileFuelUsa.isSelected = liter
    }

    /**
     * Each caller in onClick selects exactly one of the two level buttons.
     */
    fun setLevelSelection(level20: Boolean, level80: Boolean) {
        requireBinding().includeFirstFragment.btnKm.isSelected = level20
        requireBinding().includeFirstFragment.btnMile.isSelected = level80
    }

    /**
     * Branches compare against ids read from the live binding, so a click handled after
     * onDestroyView throws in requireBinding; a null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            requireBinding().includeFirstFragment.imgMinus.id -> lifecycleScope.launch {
                // toFloat throws on text that is not a number. The step runs only above 1, so 1.5
                // becomes 1.0 and 1.0 stays; Float minus Double gives a Double, written back as
                // text like "1.0".
                val fuel = requireBinding().includeFirstFragment.txtAmountOfFuel.text.toString().toFloat()
                if (fuel > 1f) requireBinding().includeFirstFragment.txtAmountOfFuel.setText((fuel - 0.5).toString())
            }
            requireBinding().includeFirstFragment.imgPlus.id -> lifecycleScope.launch {
                val fuel = requireBinding().includeFirstFragment.txtAmountOfFuel.text.toString().toFloat()
                // No upper bound here: 2.0 becomes 2.5.
                requireBinding().includeFirstFragment.txtAmountOfFuel.setText((fuel + 0.5).toString())
            }
            requireBinding().includeFirstFragment.btnKm.id -> setLevelSelection(true, false)
            requireBinding().includeFirstFragment.btnMile.id -> setLevelSelection(false, true)
            requireBinding().includeFirstFragment.btnKmFuel.id -> setUnitSelection(true, false, false)
            requireBinding().includeFirstFragment.btnMileFuelUk.id -> setUnitSelection(false, true, false)
            requireBinding().includeFirstFragment.btnMileFuelUsa.id -> setUnitSelection(false, false, true)
            requireBinding().includeFirstFragment.btnOk.id -> {
                saveSettings()
                requireBinding().includeFirstFragment.root.visibility = View.GONE
            }

            requireBinding().btnStart.id -> {
                val activity = activity
                // The ad path runs only for a live activity that implements ConfigKeysProvider;
                // otherwise the click does nothing. key is null when keys is null.
                if (activity.isActivityAlive()) {
                    if (activity is ConfigKeysProvider) {
                        val key = activity.keys?.interstitialEnableKey
                        // The key and the tag string go to the interstitial helper, with
                        // showStartInterstitial passed as its callback.
                        showInterstitialOnFragment(this, key, "RADAR_START_BUTTON") {
                            showStartInterstitial(v)
                        }
                    }
                }
            }

            // runWith makes the helper the receiver, which requestLocationPermission needs for
            // requestFromFragment.
            requireBinding().includeLocation.btnAllow.id -> permissionHelper.runWith {
                requestLocationPermission(this@MainRadarFragment, this)
            }

            requireBinding().includeLocation.btnSkip.id -> {
                requireBinding().includeLocation.root.visibility = View.GONE
                firebaseAnalytics.logEvent("btn_skip", null)
            }

            // Cancel still saves the fixed values before swapping the welcome overlay for the
            // later popup.
            requireBinding().includeWelcome.btnPopupCancel.id -> {
                saveSettings()
                requireBinding().includeWelcome.root.visibility = View.GONE
                requireBinding().includeLaterPopup.root.visibility = View.VISIBLE
            }

            // Yes saves the fixed values, then opens first-setup with btnKm and btnKmFuel
            // preselected.
            requireBinding().includeWelcome.btnPopupYes.id -> {
                saveSettings()
                requireBinding().includeWelcome.root.visibility = View.GONE
                requireBinding().includeFirstFragment.root.visibility = View.VISIBLE
                requireBinding().includeFirstFragment.btnKm.isSelected = true
                requireBinding().includeFirstFragment.btnKmFuel.isSelected = true
            }

            requireBinding().includeLaterPopup.btnPopupOk.id -> {
                requireBinding().includeLaterPopup.root.visibility = View.GONE
            }

            requireBinding().imgHistory.id -> findNavController().navigate(R.id.radarHistoryfragment)
        }
    }

    /**
     * Two separate blocks: the one given to runIfAtLeastT goes through the notification check,
     * while the one given to runIfBelowT logs the start event directly.
     */
    private fun showStartInterstitial(view: View?) {
        runIfAtLeastT {
            startRadar(view)
        }
        runIfBelowT {
            logStartAfterAd()
        }
    }

    private fun startRadar(view: View?) {
        checkPermissionAndStart(view)
    }

    private fun logStartAfterAd() {
        logStartButtonEvent()
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    fun requireBinding(): FragmentMainRadarBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMainRadarBinding.inflate(inflater, container, false)
        firebaseAnalytics = Firebase.analytics

        // A view gets a click only if it is registered here, and onClick needs a matching branch
        // for that click to do anything.
        requireBinding().includeFirstFragment.btnOk.setOnClickListener(this)
        requireBinding().includeFirstFragment.btnKm.setOnClickListener(this)
        requireBinding().includeFirstFragment.btnMile.setOnClickListener(this)
        requireBinding().includeFirstFragment.btnKmFuel.setOnClickListener(this)
        requireBinding().includeFirstFragment.btnMileFuelUk.setOnClickListener(this)
        requireBinding().includeFirstFragment.btnMileFuelUsa.setOnClickListener(this)
        requireBinding().includeFirstFragment.imgMinus.setOnClickListener(this)
        requireBinding().includeFirstFragment.imgPlus.setOnClickListener(this)
        requireBinding().imgHistory.setOnClickListener(this)
        requireBinding().btnStart.setOnClickListener(this)

        requireBinding().includeLocation.btnAllow.setOnClickListener(this)
        requireBinding().includeLocation.btnSkip.setOnClickListener(this)
        requireBinding().includeWelcome.btnPopupCancel.setOnClickListener(this)
        requireBinding().includeWelcome.btnPopupYes.setOnClickListener(this)
        requireBinding().includeLaterPopup.btnPopupOk.setOnClickListener(this)
        return requireBinding().root
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so the observer stops with the view and
        // updateBannerVisibility never runs on a null binding.
        settingsViewModel.observeState().observe(viewLifecycleOwner) { hideBanner ->
            updateBannerVisibility(hideBanner)
        }
    }

    /**
     * A granted permission logs the start event at once; otherwise the request is launched only on
     * API level TIRAMISU (33) or higher, and below that nothing happens.
     */
    fun checkPermissionAndStart(view: View?) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            logStartButtonEvent()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * A grant logs the start event; a denial starts the StoreLauncher activity and shows the
     * not_permission toast.
     */
    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            logStartButtonEvent()
        } else {
            startActivity(StoreLauncher.createIntent(requireContext()))
            Toast.makeText(
                requireContext(),
                R.string.not_permission,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
