/*
 * Shows an offline map options screen with a back control and a default option. onViewCreated pads
 * the root by the system bar insets and sets up two clicks. The default option shows an
 * interstitial through LifecycleAdUtils and, once that completes, opens OfflineMapActivity's
 * offline maps with a ConfigKeys built on the spot. Back pops the navigation back stack.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.helper.ads.library.core.utils.isActivityAlive
import app.binding.FragmentOfflineMapsOptionBinding
import module.offlinemap.osmdroid.OfflineMapActivity

class OfflineMapsOptionFragment : Fragment() {

    private var _binding: FragmentOfflineMapsOptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored in _binding so that onViewCreated can reach the views.
        val fragmentBinding = FragmentOfflineMapsOptionBinding.inflate(inflater, container, false)
        _binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding is absent, no insets or click listeners are set up.
        val b = _binding ?: return

        // Respect status bar and navigation bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom padding change, so left and right padding stay as the layout set
            // them.
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Returning CONSUMED stops the insets from being passed on to child views.
            WindowInsetsCompat.CONSUMED
        }

        // Default map option: show ad then open module
        b.defaultButtonLayout.setOnClickListener {
            show()

        }

        b.backImage.setOnClickListener {
            safeBackward()
        }

    }

    private fun show() {
        LifecycleAdUtils.showInterstitialOnFragment(this, "applovin_interstitial_enabled", "map_option_default") {
            showOfflineMapAd()
        }
    }

    private fun showOfflineMapAd() {
        val activity = activity
        // If the activity is gone or is not an AppCompatActivity, the tap ends after the ad and no
        // screen opens.
        if (isActivityAlive(activity) && activity is AppCompatActivity) {
            // This ConfigKeys takes a fourth null argument beyond the three used on the main
            // screen.
            OfflineMapActivity.openOfflineMaps(
                activity,
                ConfigKeys(
                    null,
                    "module_native_enable",
                    "module_inters_enable",
                    null
                )
            )
        }
    }

    private fun safeBackward() {
        // popBackStack returns to the previous destination; its boolean result is ignored, so an
        // empty stack leads to nothing here.
        findNavController().popBackStack()
    }
}
