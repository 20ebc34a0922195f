/*
 * Wires the add-address button from a Result: on success the button opens my places, and on
 * failure it starts adding an address. Both click paths first check that the hosting activity is
 * alive. They act only when the activity implements ConfigKeysProvider, passing its interstitial
 * enable key to LifecycleAdUtils and putting the follow-up step in the callback. Each follow-up
 * sends a MapAction to the fragment's navigatorViewModel.
 */
package lib.module.navigationmodule.presentation

import android.app.Activity
import android.view.View
import com.helper.ads.library.core.utils.LifecycleAdUtils
import app.core.isActivityAlive
import app.navigation3.NavigationFragmentBinding
import mapstate.MapAction
import mapstate.MapMode
import common.ConfigKeysProvider
import app.navigation.overlay.NavigationModuleStrings

object AddressButtonBinder {
    fun invokeWithScope(fragment: NavigationModuleNavigationFragment, result: Result<*>) {
        // With no binding, the button is left as it was and no listener is set.
        val binding = fragment.binding ?: return
        if (result.isSuccess) {
            binding.btnAddAddress.contentDescription =
                fragment.getString(NavigationModuleStrings.navigation_module_my_places)
            binding.btnAddAddress.setOnClickListener {
                onMyPlacesClick(fragment, it)
            }
        } else {
            binding.btnAddAddress.setOnClickListener {
                onAddAddressClick(fragment, binding, it)
            }
        }
    }

    private fun onMyPlacesClick(fragment: NavigationModuleNavigationFragment, it: View?) {
        val activity = fragment.activity
        if (!isActivityAlive(activity)) return

        // If the activity is not a ConfigKeysProvider, the click has no effect and my places is
        // not opened.
        if (activity is ConfigKeysProvider) {
            val adConfig = activity.configKeys()
            // Both click paths pass the same placement tag, and the state change happens only if
            // this callback is invoked.
            LifecycleAdUtils.showInterstitialOnFragment(
                fragment,
                adConfig?.interstitialEnableKey,
                "NAVIGATION_ADD_ADDRESS_CLICK"
            ) {
                openMyPlaces(fragment)
            }
        }
    }

    private fun openMyPlaces(fragment: NavigationModuleNavigationFragment) {
        fragment.navigatorViewModel.updateState(MapAction.OpenMyPlaces)
    }

    private fun onAddAddressClick(
        fragment: NavigationModuleNavigationFragment,
        binding: NavigationFragmentBinding,
        onClickView: View,
    ) {
        val activity = fragment.activity
        if (!isActivityAlive(activity)) return

        // This follows the same activity and ad check as the my-places path.
        if (activity is ConfigKeysProvider) {
            val adConfig = activity.configKeys()
            LifecycleAdUtils.showInterstitialOnFragment(
                fragment,
                adConfig?.interstitialEnableKey,
                "NAVIGATION_ADD_ADDRESS_CLICK"
            ) {
                showAddAddressUi(binding, activity, fragment)
            }
        }
    }

    private fun showAddAddressUi(
        binding: NavigationFragmentBinding,
        activity: Activity,
        fragment: NavigationModuleNavigationFragment,
    ) {
        binding.btnAddAddress.contentDescription =
            activity.getString(NavigationModuleStrings.navigation_module_add_address)
        // The map mode is reset to NORMAL before AddAddress is sent.
        fragment.navigatorViewModel.setMapState(MapMode.NORMAL)
        fragment.navigatorViewModel.updateState(MapAction.AddAddress)
    }
}
