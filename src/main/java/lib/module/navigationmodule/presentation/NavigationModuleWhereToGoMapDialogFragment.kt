/*
 * A bottom dialog over the map offers where-to-go choices: search, home, saved places or a new
 * place. It shares a view model with the map screen. On open it reads the home address and
 * saved-address status once to set button texts and icons. Each button closes the dialog with
 * navigateUp, then sets a selection mode and finally posts a navigator state, so the map reacts
 * with the mode already in place.
 */
package lib.module.navigationmodule.presentation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.attachAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.module.navigationmodule.R
import lib.module.navigationmodule.databinding.NavigationModuleWhereToGoFragmentBinding
import mapstate.MapAction as NavigatorState
import mapstate.MapMode as SelectionType

@AndroidEntryPoint
class NavigationModuleWhereToGoMapDialogFragment :
    BaseMapDialogFragment<NavigationModuleWhereToGoFragmentBinding>(
        NavigationModuleWhereToGoFragmentBinding::inflate
    ) {

    /**
     * Labels come from one-shot reads, so they do not change while the dialog stays open.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        attachAd {
            // The banner key may be null if config keys are missing; it is passed on unchanged.
            binding.layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
        }
        // The first branch of fold gets the stored home address, as the Home button handler shows;
        // the second covers no home.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeHomeAddress().first().fold(
            {
                binding.btnHome.setText(R.string.navigation_module_home)
                binding.btnHome.icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.navigation_module_ic_home
                )
            },
            {
                binding.btnHome.setText(R.string.navigation_module_add_home)
                binding.btnHome.icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.navigation_module_ic_add_home
                )
            }
        ) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeAddressExists().first().fold(
            {
                // With saved places, this button goes back to the map in Idle state.
                binding.btnAddAddress.setText(R.string.navigation_module_my_places)
                binding.btnAddAddress.setOnClickListener {
                    findNavController().navigateUp()
                    viewModel.updateState(NavigatorState.Idle)
                }
            },
            {
                binding.btnAddAddress.setText(R.string.navigation_module_add_address)
            }
        ) }
        binding.etTypeALocation.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // SEARCH mode is set before ShowSearch is posted, so the search opens in plain
                // search mode.
                viewModel.setMapState(SelectionType.SEARCH)
                findNavController().navigateUp()
                viewModel.updateState(NavigatorState.ShowSearch)
            }
        }
        binding.btnHome.setOnClickListener {
            // The home address is read again on each tap, so a home saved after the dialog opened
            // is used.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.observeHomeAddress().first().fold(
                {
                    findNavController().navigateUp()
                    // The selection and end point are set before the state change, so code
                    // reacting to Home finds them already in place.
                    viewModel.setMapState(SelectionType.HOME)
                    viewModel.getDestinationData().value = it
                    viewModel.updateState(NavigatorState.Home)
                },
                {
                    // With no home yet, the search opens in HOME mode, so the chosen place belongs
                    // to home.
                    findNavController().navigateUp()
                    viewModel.setMapState(SelectionType.HOME)
                    viewModel.updateState(NavigatorState.ShowSearch)
                }
            ) }
        }
        binding.btnAddAddress.setOnClickListener {
            findNavController().navigateUp()
            // NORMAL mode marks this search as a general address pick, not home.
            viewModel.setMapState(SelectionType.NORMAL)
            viewModel.updateState(NavigatorState.ShowSearch)
        }
        binding.btnAddMore.setOnClickListener {
            // The label and selected address are cleared first, so the new place starts empty.
            viewModel.setLabel("")
            viewModel.setSelectedAddress(null)
            findNavController().navigateUp()
            viewModel.setMapState(SelectionType.ADD_MORE)
            viewModel.updateState(NavigatorState.Idle)
        }
    }
}
