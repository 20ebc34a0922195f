/*
 * A dialog that cannot be cancelled shows a top banner ad and a back button. The back button pops
 * this destination and then resets the map state to Idle.
 */
package lib.module.navigationmodule.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.attachAd
import databinding.NavigationModuleCarParkFragmentBinding
import navigation.CarParkFragmentBase
import mapstate.MapAction

class NavigationModuleCarParkDialogFragment : CarParkFragmentBase<NavigationModuleCarParkFragmentBinding>(
    NavigationModuleCarParkFragmentBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            onBackClick()
        }
        isCancelable = false

        // Attach the banner ad
        attachAd(this) {
            // The banner is switched on by the view model's bannerEnableKey, which is null when
            // there are no config keys.
            binding.layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
        }
    }

    private fun onBackClick() {
        // The dialog leaves the back stack before the map state returns to Idle.
        findNavController().popBackStack()
        viewModel.updateState(MapAction.Idle)
    }
}
