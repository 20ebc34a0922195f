package lib.module.navigationmodule.presentation

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.attachAd
import navigator.MeanType
import navigator.NavigatorState
import navigator.SelectionType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.navigationmodule.databinding.NavigationModuleMeanFragmentBinding

class NavigationModuleMeanSelectionMapDialogFragment :
    Hilt_NavigationModuleMeanSelectionMapDialogFragment<NavigationModuleMeanFragmentBinding>(
        NavigationModuleMeanFragmentBinding::inflate
    ) {

    /**
     * This runs on every resume and replaces any earlier key listener, so only one is active at a
     * time.
     */
    override fun onResume() {
        super.onResume()
        // Back key either cancels the shown route or returns to the state matching the selection
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (viewModel.lastState is NavigatorState.ShowRouteState) {
                    binding.btnCancel.performClick()
                } else {
                    findNavController().navigateUp()
                    when (viewModel.selection) {
                        SelectionType.HOME, SelectionType.SEARCH, SelectionType.NORMAL -> {
                            viewModel.navigatiorState = NavigatorState.ReturnToSearchState
                        }

                        SelectionType.ADD_MORE, SelectionType.MY_PLACES -> {
                            viewModel.navigatiorState = NavigatorState.IdleState
                        }

                        // A back press with no selection set ends in an exception here.
                        null -> throw NoWhenBranchMatchedException()
                    }
                }

                // Only the key release is handled, so one press acts once. Returning true consumes
                // it, so the dialog's own back handling never runs.
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedMeanState.collectLatest {

                // Continue is enabled by default and switched off only when no mean is selected.
                binding.btnContinue.isEnabled = true
                when (it) {
                    MeanType.CAR -> binding.radioCar.isChecked = true
                    MeanType.BIKE -> binding.radioBicycle.isChecked = true
                    MeanType.FOOT -> binding.radioFoot.isChecked = true
                    null -> binding.btnContinue.isEnabled = false
                }
            }
        }

        // Checks made by the collector above come back through here and write the same mean again.
        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                lib.module.navigationmodule.R.id.radio_car -> {
                    viewModel.meanState = MeanType.CAR
                }

                lib.module.navigationmodule.R.id.radio_bicycle -> {
                    viewModel.meanState = MeanType.BIKE
                }

                lib.module.navigationmodule.R.id.radio_foot -> {
                    viewModel.meanState = MeanType.FOOT
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            viewModel.selection = SelectionType.SEARCH
            findNavController().navigateUp()
            viewModel.navigatiorState = NavigatorState.ReturnToSearchState
        }

        // With the dialog not cancelable, outside touches and back don't dismiss it. The key
        // listener set in onResume is the only back path.
        isCancelable = false
        binding.btnContinue.setOnClickListener {
            // This runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
            // before the points check finishes.
            viewLifecycleOwner.lifecycleScope.launch {
                println("viewModel.checkPoints()")
                if (viewModel.checkPoints()) {
                    println("viewModel.checkPoints() true")
                    viewModel.selectPoints()
                    println("viewModel.selectPoints()")
                    findNavController().navigateUp()
                    println("findNavController.navigateUp()")
                    viewModel.navigatiorState = NavigatorState.ShowRouteState
                    println("viewModel.setNavigatiorState(NavigatorState.ShowRoute)")
                }
            }
        }

        attachAd {
            banner(binding.layoutAds, viewModel.configKeys?.bannerEnableKey)
        }
    }
}
