/*
 * Hosts the home screen's tool buttons and sends each tap to a feature screen. onCreateView
 * inflates the binding and makes the fragment the one click listener, and onClick tells the views
 * apart by id. Six feature buttons first call TelbeLioRateDialog.showWithFrequency. Its callback
 * passes the RateEvent to a matching on…Result method, which runs that feature's Runnable either
 * at once or after an interstitial. Each Runnable calls a launch… method that opens the screen
 * from the view lifecycle's coroutine scope, while settings, history and the location prompt
 * buttons act directly. The binding exists only between onCreateView and onDestroyView.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.library.radar.ui.radar.MainRadarActivity
import com.module.locationfinder.MainLocationActivity
import com.zalvorix.trip.speedometer.DisplayPagerActivity
import app.binding.FragmentMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.module.navigationmodule.NavigationMainActivity
import location.dialogs.LocationDialogs
import module.offlinemap.osmdroid.OfflineMapActivity
import app.navigation.navigateWhenResumed
import com.telbelio.helper.library.rate.TelbeLioRateDialog
import com.helper.ads.library.core.ui.BaseRateDialog.RateEvent
import app.res.ViewIdRes

class MainFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentMainBinding? = null
    /**
     * Non-null access to _binding; it throws NullPointerException if read before onCreateView or
     * after onDestroyView, so only use it while the view exists.
     */
    private val binding: FragmentMainBinding
        get() = _binding!!
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     * Only settings and history log through this field; the six feature buttons call
     * Firebase.analytics directly.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Shared by the radar, location finder, offline map and navigation launches; its first
     * argument is null and the two strings are passed on as keys.
     */
    private var configKeys: ConfigKeys = ConfigKeys(
        null,
        "module_native_enable",
        "module_inters_enable"
    )

    /**
     * Each Runnable wraps one launch method, so the rated path and the after-interstitial path in
     * the on…Result methods run the same code.
     */
    private val radarAction = Runnable { launchRadar() }
    private val offlineMapOptionsAction = Runnable { launchOfflineMapOptions() }
    private val headupDisplayAction = Runnable { launchDisplayPager() }
    private val locationFinderAction = Runnable { launchLocationFinder() }
    private val offlineMapAction = Runnable { launchOfflineMap() }
    private val navigationAction = Runnable { launchNavigation() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        firebaseAnalytics = Firebase.analytics

        // All eight image buttons and both prompt buttons share this fragment as their listener.
        binding.mapsImage.setOnClickListener(this)
        binding.radarImage.setOnClickListener(this)
        binding.headUpImage.setOnClickListener(this)
        binding.locFinderImage.setOnClickListener(this)
        binding.navigationImage.setOnClickListener(this)
        binding.mapsAllInImage.setOnClickListener(this)
        binding.settingsImage.setOnClickListener(this)
        binding.historyImage.setOnClickListener(this)

        binding.locationPrompt.allowButton.setOnClickListener(this)
        binding.locationPrompt.skipButton.setOnClickListener(this)
        return binding.root
    }
    override fun onClick(v: View?) {
        val id = v?.id
        // The six feature branches follow one pattern: show the rate dialog with the shared
        // frequency keys and a null counterKey, then pass the RateEvent to that button's on…Result
        // method.
        if (id == binding.mapsAllInImage.id) {
            TelbeLioRateDialog.showWithFrequency(
                this,
                counterKey = null,
                frequencyKey = "frequency_range_rate",
                remoteMinKey = "frequency_start_point_rate"
            ) { result ->
                onMapAllInOneResult(result)
            }
            // The event is logged right after the dialog call and not inside the callback, so it
            // is recorded whatever the dialog later reports.
            Firebase.analytics.logEvent("main_btn_map_all_in_one", null)
        } else if (id == binding.navigationImage.id) {
            TelbeLioRateDialog.showWithFrequency(
                this,
                counterKey = null,
                frequencyKey = "frequency_range_rate",
                remoteMinKey = "frequency_start_point_rate"
            ) { result ->
                onNavigationResult(result)
            }
            Firebase.analytics.logEvent("main_btn_navigation", null)
        } else if (id == binding.radarImage.id) {
            TelbeLioRateDialog.showWithFrequency(
                this,
                counterKey = null,
                frequencyKey = "frequency_range_rate",
                remoteMinKey = "frequency_start_point_rate"
            ) { result ->
                onRadarResult(result)
            }
            Firebase.analytics.logEvent("main_btn_radar", null)
        } else if (id == binding.mapsImage.id) {
            TelbeLioRateDialog.showWithFrequency(
                this,
                counterKey = null,
                frequencyKey = "frequency_range_rate",
                remoteMinKey = "frequency_start_point_rate"
            ) { result ->
                onMapResult(result)
            }
            Firebase.analytics.logEvent("main_btn_map", null)
        } else if (id == binding.headUpImage.id) {
            TelbeLioRateDialog.showWithFrequency(
                this,
                counterKey = null,
                frequencyKey = "frequency_range_rate",
                remoteMinKey = "frequency_start_point_rate"
            ) { result ->
                onHeadupDisplayResult(result)
            }
            Firebase.analytics.logEvent("main_btn_headup", null)
        } else if (id == binding.locFinderImage.id) {
            TelbeLioRateDialog.showWithFrequency(
                this,
                counterKey = null,
                frequencyKey = "frequency_range_rate",
                remoteMinKey = "frequency_start_point_rate"
            ) { result ->
                onLocationFinderResult(result)
            }
            Firebase.analytics.logEvent("main_btn_location_finder", null)
        } else if (id == binding.settingsImage.id) {
            // Settings and history skip the rate dialog and the interstitial, and navigate to
            // their destination id at once.
            findNavController().navigate(ViewIdRes.navigation_app_settings)
            firebaseAnalytics.logEvent("btn_settings", null)
        } else if (id == binding.historyImage.id) {
            findNavController().navigate(ViewIdRes.navigation_history)
            firebaseAnalytics.logEvent("btn_history", null)
        } else if (id == binding.locationPrompt.skipButton.id) {
            // Skip only hides the prompt and stores nothing, so a recreated view shows the prompt
            // with whatever visibility the layout gives it.
            binding.locationPrompt.root.visibility = View.GONE
        } else if (id == binding.locationPrompt.allowButton.id) {
            binding.locationPrompt.root.visibility = View.GONE
            // Allow hides the prompt before passing the activity to LocationDialogs.show.
            LocationDialogs.show(requireActivity())
        }
    }

    // A rated result opens the screen directly; otherwise an interstitial is shown first.
    private fun onMapAllInOneResult(result: RateEvent) {
        // Only a Closed event whose wasShown() is true skips the ad. Any other event, or a Closed
        // one where the dialog was not shown, goes to the interstitial.
        if (result is RateEvent.Closed && result.wasShown()) {
            offlineMapAction.run()
        } else {
            // The first string is the same for every interstitial in this class, and the second
            // differs for each button; the lambda runs the feature launch afterward.
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                "applovin_interstitial_enabled",
                "MapAllInOneButtonClick"
            ) {
                offlineMapAction.run()
            }
        }
    }

    /**
     * Same rule as onMapAllInOneResult, ending in the navigation launch.
     */
    private fun onNavigationResult(result: RateEvent) {
        if (result is RateEvent.Closed && result.wasShown()) {
            navigationAction.run()
        } else {
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                "applovin_interstitial_enabled",
                "NavigationButtonClick"
            ) {
                navigationAction.run()
            }
        }
    }


    /**
     * Same rule, ending in the radar launch.
     */
    private fun onRadarResult(result: RateEvent) {
        if (result is RateEvent.Closed && result.wasShown()) {
            radarAction.run()
        } else {
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                "applovin_interstitial_enabled",
                "RadarButtonClick"
            ) {
                radarAction.run()
            }
        }
    }

    /**
     * Same rule, but this one ends at a destination inside the nav graph instead of another
     * activity.
     */
    private fun onMapResult(result: RateEvent) {
        if (result is RateEvent.Closed && result.wasShown()) {
            offlineMapOptionsAction.run()
        } else {
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                "applovin_interstitial_enabled",
                "MapButtonClick"
            ) {
                offlineMapOptionsAction.run()
            }
        }
    }

    /**
     * Same rule, ending in DisplayPagerActivity.
     */
    private fun onHeadupDisplayResult(result: RateEvent) {
        if (result is RateEvent.Closed && result.wasShown()) {
            headupDisplayAction.run()
        } else {
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                "applovin_interstitial_enabled",
                "HeadupDisplayButtonClick"
            ) {
                headupDisplayAction.run()
            }
        }
    }

    /**
     * Same rule, ending in the location finder module.
     */
    private fun onLocationFinderResult(result: RateEvent) {
        if (result is RateEvent.Closed && result.wasShown()) {
            locationFinderAction.run()
        } else {
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                "applovin_interstitial_enabled",
                "LocationFinderButtonClick"
            ) {
                locationFinderAction.run()
            }
        }
    }

    private fun launchDisplayPager() {
        // viewLifecycleOwner throws if the view is already destroyed when the Runnable runs. The
        // coroutine is also cancelled along with the view's lifecycle, so no screen is started for
        // a dead view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val intent = Intent(requireContext(), DisplayPagerActivity::class.java)
            startActivity(intent)
        }
    }

    private fun launchLocationFinder() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The location finder gets configKeys inside an extras Bundle under the key
            // "configKeys", while the other modules take it as a direct argument.
            val extras = bundleOf("configKeys" to configKeys)
            MainLocationActivity.start(requireActivity(), extras)
        }
    }

    private fun launchOfflineMap() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            OfflineMapActivity.openMapList(
                context = requireActivity(),
                configKeys = configKeys
            )
        }
    }

    private fun launchNavigation() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            NavigationMainActivity.startFromContext(requireContext(), configKeys = configKeys)
        }
    }

    private fun launchOfflineMapOptions() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // This navigates through navigateWhenResumed, whose lambda gets the controller to use,
            // instead of calling findNavController directly as settings and history do.
            navigateWhenResumed {
                it.navigate(ViewIdRes.offlineMapsOptionFragment)
            }
        }
    }

    private fun launchRadar() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            MainRadarActivity.start(requireActivity(), configKeys)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets go of the view tree; after this the binding getter throws, so
        // no click or launch code may touch it.
        _binding = null
    }

}
