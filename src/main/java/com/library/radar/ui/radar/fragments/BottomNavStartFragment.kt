/*
 * Shows a bottom sheet with a single start button that the user cannot dismiss. Pressing start
 * registers a stop callback on MainRadarActivity and logs an analytics event. The sheet closes
 * only when the activity later calls that callback. The callback then stops the radar through the
 * activity-scoped HudViewModel before dismissing.
 */
package com.library.radar.ui.radar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.radar.ui.radar.MainRadarActivity
import databinding.BottomNavStartBinding
import app.ui.HiltBottomNavStartSheet
import app.viewmodels.HudViewModel

class BottomNavStartFragment : HiltBottomNavStartSheet() {
    /**
     * Assigned in onCreateView, before the start button can be clicked, so startRadarFlow never
     * reads it uninitialized.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val viewModel: HudViewModel by activityViewModels()

    private var binding: BottomNavStartBinding? = null

    private fun onStartClick() {
        startRadarFlow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomNavStartBinding.inflate(inflater, container, false)

        firebaseAnalytics = Firebase.analytics
        binding!!.btnStart.setOnClickListener { onStartClick() }

        return binding!!.root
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
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = false
            }

            // Blocks dismissal by back press or outside touch, so within this class only
            // stopAndDismiss closes the sheet.
            dialog.setCancelable(false)
        }
    }

    private fun startRadarFlow() {
        val activity = requireActivity()
        (activity as MainRadarActivity).setOnRadarStop {
            stopAndDismiss()
        }
        firebaseAnalytics.logEvent("btn_start", null)
    }

    private fun stopAndDismiss() {
        // The radar is stopped through the shared view model before the sheet is dismissed.
        viewModel.stopRadar()
        dismiss()
    }
}
