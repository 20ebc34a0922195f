/*
 * Shows two tappable rows, one leading to the map screen and one to the map list screen. Each tap
 * first goes through showInterstitialAd, which is given a Runnable that does the navigation. The
 * view binding is created in onCreateView and cleared in onDestroyView, so it may only be read
 * between those two calls. Both runnables launch on the view lifecycle scope, which ties
 * navigation to the fragment's current view.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import app.ads2.AdTypes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import com.helper.ads.library.core.utils.showInterstitialAd
import com.zalvorix.trip.speedometer.R
import com.zalvorix.trip.speedometer.databinding.FragmentOfflinemapsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfflineMapsFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentOfflinemapsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!

    override fun onClick(view: View?) {
        // A null view, or any other id, matches neither branch, so the click is ignored.
        when (view?.id) {
            binding.rlMaps.id -> {
                showInterstitialAd(
                    "module_inters_enable", "MapButtonClick", runnableOsm
                )
            }
            binding.rlOfflinemaps.id -> {
                showInterstitialAd(
                    "module_inters_enable",
                    "OfflineMapListButtonClick",
                    runnableMapList
                )
            }
        }
    }

    private val runnableOsm = Runnable {
        // Launching in the view lifecycle scope cancels pending navigation once the view is
        // destroyed, and reading viewLifecycleOwner itself throws if no view exists when the
        // runnable runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val toMapFragment = bundleOf(
                "configKeys" to
                        ConfigKeys(
                            "module_banner_enable",
                            "module_native_enable",
                            "module_inters_enable"
                        )
            )
            findNavController().navigate(R.id.mapsFragment, toMapFragment)
        }
    }

    private val runnableMapList = Runnable {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            findNavController().navigate(R.id.mapListFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOfflinemapsBinding.inflate(inflater, container, false)
        binding.rlMaps.setOnClickListener(this)
        binding.rlOfflinemaps.setOnClickListener(this)

        // The binding property is nullable, so a layout without this view skips the ad setup.
        binding.nativeBigLayout?.let { it ->
            attachAd {
                it.createNativeAd(
                    AdTypes.AdType.NATIVE_LARGE,
                    "admost_native_enabled"
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the fragment does not hold on to the destroyed view
        // hierarchy.
        _binding = null
    }
}
