/*
 * A non-cancelable dialog where the user picks a travel mode for a route, with the radio buttons
 * kept in step with the view model's mode flow. Checking a button emits that mode to the view
 * model, and each value the flow gives back checks the matching button and enables Continue.
 * Cancel and Back close the dialog and send the view model a map action, chosen from the route
 * state or the stored map mode. Continue closes the dialog and asks for the route only once both
 * origin and destination are set.
 */
package lib.module.navigationmodule.presentation

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.attachAd
import mapstate.TravelMode as MeanType
import mapstate.MapAction as NavigatorState
import mapstate.MapMode as SelectionType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.navigationmodule.databinding.NavigationModuleMeanFragmentBinding

class NavigationModuleMeanSelectionMapDialogFragment :
    Hilt_NavigationModuleMeanSelectionMapDialogFragment<NavigationModuleMeanFragmentBinding>(
        NavigationModuleMeanFragmentBinding::inflate
    ) {

    override fun onResume() {
        super.onResume()
        // Back key either cancels the shown route or returns to the state matching the selection
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The replay cache is read without suspending, so the last emitted action decides
                // the case; while a route is shown, Back reuses Cancel's handler so both paths
                // behave the same.
                if (viewModel.getMapStateFlow().replayCache.lastOrNull() is NavigatorState.RouteInfo) {
                    binding.btnCancel.performClick()
                } else {
                    findNavController().navigateUp()
                    // The map mode is read after navigating up and picks the next action: HOME,
                    // SEARCH, NORMAL or EXTERNAL lead to ShowSearch, while ADD_MORE or MY_PLACES
                    // lead to Idle.
                    when (viewModel.getMapState()) {
                        SelectionType.HOME, SelectionType.SEARCH, SelectionType.NORMAL, SelectionType.EXTERNAL -> {
                            viewModel.updateState(NavigatorState.ShowSearch)
                        }

                        SelectionType.ADD_MORE, SelectionType.MY_PLACES -> {
                            viewModel.updateState(NavigatorState.Idle)
                        }

                        null -> throw NoWhenBranchMatchedException()
                    }
                }

                // Only the back key's release is consumed; every other event, including the back
                // press itself, returns false and passes on.
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Checking a button here also fires the group listener, which emits the same mode
            // again.
            viewModel.getMeanModel().collectLatest {

                binding.btnContinue.isEnabled = true
                when (it) {
                    MeanType.CAR -> binding.radioCar.isChecked = true
                    MeanType.BIKE -> binding.radioBicycle.isChecked = true
                    MeanType.FOOT -> binding.radioFoot.isChecked = true
                    // A null mode means nothing is chosen yet, so Continue stays disabled until a
                    // button is picked.
                    null -> binding.btnContinue.isEnabled = false
                }
            }
        }

        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                lib.module.navigationmodule.R.id.radio_car -> {
                    viewModel.emitMeanModel(MeanType.CAR)
                }

                lib.module.navigationmodule.R.id.radio_bicycle -> {
                    viewModel.emitMeanModel(MeanType.BIKE)
                }

                lib.module.navigationmodule.R.id.radio_foot -> {
                    viewModel.emitMeanModel(MeanType.FOOT)
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            // The mode is reset to SEARCH before closing, so the stored mode matches the
            // ShowSearch action sent below.
            viewModel.setMapState(SelectionType.SEARCH)
            findNavController().navigateUp()
            viewModel.updateState(NavigatorState.ShowSearch)
        }

        // Outside taps and default back handling no longer dismiss the dialog; only the key
        // listener and the two buttons close it.
        isCancelable = false
        binding.btnContinue.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                println("viewModel.checkPoints()")
                // Without both points the tap does nothing and the dialog stays open.
                if (viewModel.hasOriginAndDestination()) {
                    println("viewModel.checkPoints() true")
                    viewModel.prepareRouteRequest()
                    println("viewModel.selectPoints()")
                    findNavController().navigateUp()
                    println("findNavController.navigateUp()")
                    viewModel.updateState(NavigatorState.ShowRoute)
                    println("viewModel.setNavigatiorState(NavigatorState.ShowRoute)")
                }
            }
        }

        attachAd {
            // When the config keys are null, null is passed on as the banner key.
            binding.layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
        }
    }
}
