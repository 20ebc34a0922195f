/*
 * Shows saved search history as a full-screen dialog and turns the user's choices into map state
 * changes on the view model inherited from SearchHistoryFragmentBase. Deleting a row removes that
 * address. Selecting a row resolves the location asynchronously; then, if the fragment is still
 * attached, it pops the dialog and passes the returned MapAction on. The on-screen back button and
 * the hardware back key share one path back to search mode.
 */
package lib.module.navigationmodule.presentation

import app.adapters.TrashableItemAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.showView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.navigationmodule.databinding.NavigationModuleSearchHistoryFragmentBinding
import model.Place
import navigation.SearchHistoryFragmentBase
import mapstate.MapAction
import mapstate.MapMode

class NavigationModuleSearchHistoryDialogFragment : SearchHistoryFragmentBase<NavigationModuleSearchHistoryFragmentBinding>(NavigationModuleSearchHistoryFragmentBinding::inflate) {

    /**
     * Kept as a field so the same adapter is reattached each time the view is recreated.
     */
    private val searchHistoryAdapter = TrashableItemAdapter(true, ::deleteHistoryItem, ::selectSearchItem)

    /**
     * Callbacks may arrive after the fragment has left its host, when navigation is no longer
     * possible, so such calls are skipped.
     */
    private fun runIfAttached(action: () -> Unit) {
        if (isAdded && !isDetached) {
            action()
        }
    }

    // Routes the hardware back key through the back button.
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Only ACTION_UP triggers this, so one press, which sends DOWN then UP, clicks once.
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                binding.buttonBack.performClick()
                true
            }
            else -> false
        }
    }

    private fun onCloseClick(view: View) {
        runIfAttached {
            navigateBackToSearch()
        }
    }

    private fun navigateBackToSearch() {
        // Search mode is set before the pop, and ShowSearch is sent after it.
        viewModel.setMapState(MapMode.SEARCH)
        findNavController().popBackStack()
        viewModel.updateState(MapAction.ShowSearch)
    }

    private fun deleteHistoryItem(item: Place) {
        viewModel.deleteAddress(item)
    }

    private fun selectSearchItem(item: Place) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Throws if the Place lacks coordinates. The launch is cancelled when the view is
            // destroyed.
            viewModel.selectLocation(item.latitude!!, item.longitude!!, ::onLocationSelected)
        }
    }

    private fun onLocationSelected(action: MapAction) {
        runIfAttached {
            selectLocation(action)
        }
    }

    private fun selectLocation(action: MapAction) {
        findNavController().popBackStack()
        viewModel.updateState(action)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.recyclerViewHistory.adapter = searchHistoryAdapter
        binding.buttonBack.setOnClickListener(::onCloseClick)
        // With cancelling off, a back press reaches the key listener set in onResume instead of
        // dismissing the dialog.
        isCancelable = false

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older list once a newer one arrives.
            viewModel.getSearchAddresses().collectLatest { items ->
                // Shows the empty view when there is no history, the list otherwise.
                if (items.isEmpty()) {
                    binding.switcherHistory.showView(binding.viewEmptyHistory)
                } else {
                    binding.switcherHistory.showView(binding.recyclerViewHistory)
                }
                searchHistoryAdapter.submitList(items)
            }
        }
    }
}
