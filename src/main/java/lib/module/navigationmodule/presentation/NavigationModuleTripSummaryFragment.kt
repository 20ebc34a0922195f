/*
 * Reads the trip statistics and units from the shared view model once, when the view is created,
 * and formats them into the text views. Done and back both run onDoneClick, which resets the
 * statistics, pops back to the map and then posts Cleared so the map returns to its start state.
 */
package lib.module.navigationmodule.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.overlay.NavigationModuleStrings
import com.helper.ads.library.core.utils.attachAd
import java.text.DateFormat
import java.util.Date
import lib.module.navigationmodule.databinding.NavigationModuleTripSummaryFragmentBinding
import mapstate.MapAction
import navigation.TripSummaryFragmentBase

/**
 * Summary of the trip that just ended: distance, average and top speed, start and finish time.
 * Done clears the route and the trip statistics and returns to the map.
 */
class NavigationModuleTripSummaryFragment : TripSummaryFragmentBase<NavigationModuleTripSummaryFragmentBinding>(
    NavigationModuleTripSummaryFragmentBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trip = viewModel.getTripStats()
        val speedUnit = viewModel.getSpeedUnit()
        // Location.speed is in metres per second; shown in km/h.
        val average = if (trip.locationChangeCount > 0) trip.speedSum / trip.locationChangeCount * 3.6f else 0f
        val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

        // Two decimals: a distance of 3.456 is shown as 3.46.
        binding.txtDistance.text = getString(NavigationModuleStrings.navigation_module_distance) +
            ": %.2f %s".format(trip.totalDistance, viewModel.getDistanceUnit())
        binding.txtAverageSpeed.text = getString(NavigationModuleStrings.navigation_module_average_speed) +
            ": %.0f %s".format(average, speedUnit)
        // A maxSpeed of 12.5 m/s times 3.6 gives 45.
        binding.txtMaxSpeed.text = getString(NavigationModuleStrings.navigation_module_max_speed) +
            ": %.0f %s".format(trip.maxSpeed * 3.6f, speedUnit)
        // A trip that was never started has no start date and shows a dash.
        binding.txtStartTime.text = getString(NavigationModuleStrings.navigation_module_start_time) +
            ": " + (trip.startDate?.let { timeFormat.format(it) } ?: "-")
        // The finish time is the moment this view is created.
        binding.txtFinishTime.text = getString(NavigationModuleStrings.navigation_module_finish_time) +
            ": " + timeFormat.format(Date())

        binding.btnDone.setOnClickListener { onDoneClick() }

        // The banner key may be null when no config keys are available.
        attachAd(this) {
            binding.layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
        }
    }

    override fun backPressAction() {
        onDoneClick()
    }

    private fun onDoneClick() {
        viewModel.getTripStats().reset()
        findNavController().popBackStack()
        viewModel.updateState(MapAction.Cleared)
    }
}
