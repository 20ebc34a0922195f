package lib.module.navigationmodule.presentation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.attachAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import lib.module.navigationmodule.R
import lib.module.navigationmodule.databinding.NavigationModuleWhereToGoFragmentBinding
import navigationstate.NavigatorState
import navigationstate.SelectionType

@AndroidEntryPoint
class NavigationModuleWhereToGoMapDialogFragment :
    BaseFragment<NavigationModuleWhereToGoFragmentBinding>(
        NavigationModuleWhereToGoFragmentBinding::inflate
    ) {

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        attachAd {
            bannerAd(binding.layoutAds, viewModel.configKeys?.bannerEnableKey)
        }
        // The first callback runs when a home exists, the second when none does.
        viewModel.isHomeExist(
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
        )
        viewModel.isAnyExist(
            {
                binding.btnAddAddress.setText(R.string.navigation_module_my_places)
                binding.btnAddAddress.setOnClickListener {
                    findNavController().navigateUp()
                    viewModel.setNavigatiorState(NavigatorState.IdleState)
                }
            },
            {
                binding.btnAddAddress.setText(R.string.navigation_module_add_address)
            }
        )
        binding.etTypeALocation.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.setSelection(SelectionType.SEARCH)
                findNavController().navigateUp()
                viewModel.setNavigatiorState(NavigatorState.ReturnToSearchState)
            }
        }
        // Home existence is checked again on click, so a home saved after the view was created
        // still counts.
        binding.btnHome.setOnClickListener {
            viewModel.isHomeExist(
                {
                    findNavController().navigateUp()
                    // The selection and end point are set before the state change, so code
                    // reacting to HomeSelected finds them already in place.
                    viewModel.setSelection(SelectionType.HOME)
                    viewModel.setEndPointState(it, false)
                    viewModel.setNavigatiorState(NavigatorState.HomeSelected)
                },
                {
                    findNavController().navigateUp()
                    viewModel.setSelection(SelectionType.HOME)
                    viewModel.setNavigatiorState(NavigatorState.ReturnToSearchState)
                }
            )
        }
        // A view holds one click listener, so this replaces the one set in the isAnyExist callback
        // if that callback has already run; whichever is set last decides the click.
        binding.btnAddAddress.setOnClickListener {
            findNavController().navigateUp()
            viewModel.setSelection(SelectionType.NORMAL)
            viewModel.setNavigatiorState(NavigatorState.ReturnToSearchState)
        }
        binding.btnAddMore.setOnClickListener {
            // The pending name and address are cleared first, so the add-more flow starts blank.
            viewModel.setAddMoreAddressName("")
            viewModel.setAddMoreAddress(null)
            findNavController().navigateUp()
            viewModel.setSelection(SelectionType.ADD_MORE)
            viewModel.setNavigatiorState(NavigatorState.IdleState)
        }
    }
}
