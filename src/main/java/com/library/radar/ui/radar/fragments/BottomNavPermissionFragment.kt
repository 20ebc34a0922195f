/*
 * Shows a bottom sheet that asks for fine location access, with a button to allow and a button to
 * skip. Allowing stores a flag in CoreSharedPreferences. It then either starts the system
 * permission request or, when the system would not show a rationale, shows a toast and launches
 * the intent from StoreLauncher. In both cases the sheet closes. Skipping logs an analytics event
 * and finishes the host activity. While the fragment is attached it reports itself as visible
 * through the activity-scoped HudViewModel.
 */
package com.library.radar.ui.radar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.core.StoreLauncher
import databinding.BottomNavPermissionBinding
import permissions.LocationPermissionHelper
import app.ui.HiltBottomNavPermissionSheet
import app.viewmodels.HudViewModel

class BottomNavPermissionFragment : HiltBottomNavPermissionSheet() {
    /**
     * Activity-scoped, so the visibility flag set here is seen by the activity and its other
     * fragments.
     */
    private val viewModel: HudViewModel by activityViewModels()

    private var binding: BottomNavPermissionBinding? = null

    private fun onAllowLocationClick() {
        // The safe calls mean the flag is not written at all when CoreSharedPreferences.pref is
        // null.
        CoreSharedPreferences.pref?.edit()?.putBoolean("settings",true)?.apply()
        // This returns false both before the first request and after a permanent denial, so in
        // both cases the toast and store intent are used instead of a direct request.
        if (!shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)){
            Toast.makeText(
                requireContext(),
                radar.R.string.foreground_location_service_allow_location_text,
                Toast.LENGTH_SHORT
            ).show()
            val storeIntent = StoreLauncher.getStoreIntent(requireContext())
            startActivity(storeIntent)
        }else{
            LocationPermissionHelper.requestLocationPermission(requireActivity())
        }
        // Runs after either branch, so the sheet closes right after the request or intent is
        // started.
        findNavController().popBackStack()
    }

    private fun onSkipClick() {
        Firebase.analytics.logEvent("btn_skip", null)
        Toast.makeText(requireContext(), radar.R.string.radar_str_not_permission, Toast.LENGTH_LONG).show()
        // Ends the whole host activity, not just this sheet.
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomNavPermissionBinding.inflate(inflater, container, false)

        // This is paired with the reset in onDetach rather than onDestroyView, so the flag stays
        // true while the view is recreated.
        viewModel.setFragmentVisible(true)

        binding!!.btnAllow.setOnClickListener { onAllowLocationClick() }
        binding!!.btnSkip.setOnClickListener { onSkipClick() }

        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.setFragmentVisible(false)
    }

    override fun onStart() {
        super.onStart()
        val dialog: BottomSheetDialog? = dialog as BottomSheetDialog?
        if (dialog != null) {
            val bottomSheet = dialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout?
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // These settings open the sheet fully and keep it open: it skips the half-open
                // state, and dragging cannot hide it.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = false
            }
        }
    }
}
