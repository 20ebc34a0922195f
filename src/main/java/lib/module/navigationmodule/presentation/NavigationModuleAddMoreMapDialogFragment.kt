/*
 * A full-screen dialog for managing saved places: it fills the name and address fields from the
 * view model, lists stored addresses (or a placeholder when there are none), and saves or deletes
 * entries. Each exit back to the map pops this destination and then changes the view model's map
 * mode and pushes a MapAction. Tapping the address field leads to ADD_MORE with AddPlace, and
 * search leads to SEARCH with Idle. Tapping a saved place shows an interstitial, and after it
 * closes the place's coordinates are selected in MY_PLACES mode. A long press asks for
 * confirmation before deleting.
 */
package lib.module.navigationmodule.presentation

import app.adapters.ItemAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.showInterstitialOnFragment
import databinding.NavigationModuleAddMoreFragmentBinding
import common.ConfigKeysProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.Place
import navigation.AddMoreMapFragmentBase
import app.navigation.overlay.NavigationModuleStrings
import mapstate.MapAction
import mapstate.MapMode
import app.core.isActivityAlive
import app.core.showView

class NavigationModuleAddMoreMapDialogFragment : AddMoreMapFragmentBase<NavigationModuleAddMoreFragmentBinding>(
    NavigationModuleAddMoreFragmentBinding::inflate
) {

    /**
     * A tap opens the saved place on the map, and a long press asks before deleting it.
     */
    private val placesAdapter = ItemAdapter(
        clickedItem = { place ->
            onSavedPlaceClicked(place)
        }, onLongClickedItem = { place ->
            showDeleteConfirmation(place)
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a light, full-screen theme with no action bar, so the dialog covers the whole map.
        setStyle(
            androidx.fragment.app.DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Setup UI
        binding.saveToPlace.setOnClickListener {
            onSaveNewPlaceClick()
        }
        // The name and address fields start from values the view model already holds, so text
        // survives a trip to the map and back; the address is set only when a selected address has
        // a description.
        binding.locationName.setText(viewModel.getLabel())
        viewModel.getSelectedAddress()?.description?.let {
            binding.saveToPlace.setText(it)
        }

        binding.btnSearch.setOnClickListener {
            onSearchButtonClick()
        }
        binding.rv.adapter = placesAdapter
        binding.addPlaceLayout.setOnClickListener { onAddPlaceClick() }
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through the
        // handlers below.
        isCancelable = false

        // Observe places
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, and collectLatest drops unfinished work
            // for an older list when a newer one arrives.
            viewModel.getAllAddresses().collectLatest { places ->
                if (places.isEmpty()) {
                    binding.switcher.showView(binding.noPlaceSavedYetWarning)
                } else {
                    // The list is shown only in the callback passed to submitList, after the
                    // adapter has accepted the new items.
                    placesAdapter.submitList(places) {
                        showPlacesList()
                    }
                }
            }
        }
    }

    private fun onSaveNewPlaceClick() {
        // The trimmed name is stored before the dialog is popped, because the field is gone once
        // the map takes over.
        viewModel.setLabel(binding.locationName.text.toString().trim())
        findNavController().popBackStack()
        viewModel.setMapState(MapMode.ADD_MORE)
        viewModel.updateState(MapAction.AddPlace)
    }

    private fun onSearchButtonClick() {
        viewModel.setMapState(MapMode.SEARCH)
        findNavController().popBackStack()
        viewModel.updateState(MapAction.Idle)
    }

    private fun onAddPlaceClick() {
        if (binding.locationName.text.toString().trim().isEmpty()) {
            Toast.makeText(
                requireContext(),
                NavigationModuleStrings.navigation_module_please_fill_name,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Both fields must hold non-blank text; the first empty one shows its own toast and stops
        // the save.
        if (binding.saveToPlace.text.toString().trim().isEmpty()) {
            Toast.makeText(
                requireContext(),
                NavigationModuleStrings.navigation_module_please_fill_address,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        viewModel.saveCurrentAddress()
        // Both fields are cleared after saving, so the next entry starts empty.
        binding.saveToPlace.setText("")
        binding.locationName.setText("")
    }

    private fun showPlacesList() {
        binding.switcher.showView(binding.rv)
    }

    private fun onSavedPlaceClicked(place: Place) {
        val navActivity = activity
        // If the activity is gone or does not supply config keys, the tap does nothing: no ad and
        // no navigation.
        if (!isActivityAlive(navActivity)) return
        if (navActivity !is ConfigKeysProvider) return

        val keys = navActivity.configKeys()
        // The search starts only in onClose, so the map moves after the interstitial is dismissed;
        // the ad key may be null when the activity returns no keys.
        showInterstitialOnFragment(
            fragment = this@NavigationModuleAddMoreMapDialogFragment,
            adKey = keys?.interstitialEnableKey,
            tag = "NAVIGATION_ADD_MORE_CLICK",
            onClose = {
                searchNearSavedPlace(place)
            }
        )
    }

    private fun searchNearSavedPlace(place: Place) {
        viewModel.setMapState(MapMode.MY_PLACES)
        viewModel.selectLocation(place.latitude!!, place.longitude!!) { action ->
            onSearchResultChosen(action)
        }
    }

    private fun onSearchResultChosen(action: MapAction) {
        // The dialog is popped first, and only then is the action chosen by selectLocation sent to
        // the view model.
        findNavController().popBackStack()
        viewModel.updateState(action)
    }

    private fun showDeleteConfirmation(place: Place) {
        AlertDialog.Builder(requireContext())
            .setTitle(NavigationModuleStrings.navigation_module_are_you_sure)
            .setMessage(NavigationModuleStrings.navigation_module_delete_description)
            .setNegativeButton(NavigationModuleStrings.navigation_module_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(NavigationModuleStrings.navigation_module_proceed) { dialog, _ ->
                viewModel.deleteAddress(place)
                dialog.dismiss()
            }
            .show()
    }

}
