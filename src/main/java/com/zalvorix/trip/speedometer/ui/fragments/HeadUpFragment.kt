/*
 * Shows a landscape head-up speed display with two layouts, a normal one and a mirrored one, and
 * keeps only one attached at a time. Location updates from the base class set the speed text and
 * turn a needle image: clockwise from 225 degrees in the normal layout, anticlockwise from 315 in
 * the mirrored one. Radar and secondary speed callbacks fill other fields, and a main-thread
 * handler refreshes time and date each second while resumed. The UI writes here pick their binding
 * from isShowingMirrorLayout, so that flag must always match the attached root.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.content.pm.ActivityInfo
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.zalvorix.trip.speedometer.databinding.FragmentHeadUpBinding
import com.zalvorix.trip.speedometer.databinding.FragmentHeadUpNormalBinding
import dagger.hilt.android.AndroidEntryPoint
import radar.data.RadarModel
import kotlinx.coroutines.launch
import location.hud.LocationHudFragment
import tracking.LocationUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class HeadUpFragment : LocationHudFragment(), View.OnClickListener {

    /**
     * Both bindings stay alive together while the fragment exists and are set to null only in
     * onDestroy.
     */
    private var _binding: FragmentHeadUpBinding? = null
    private var _bindingNormal: FragmentHeadUpNormalBinding? = null
    private val binding get() = _binding!! // For the mirrored layout
    private val bindingNormal get() = _bindingNormal!! // For the normal layout
    private var view: View? = null
    private var viewMirror: View? = null
    private var viewNormal: View? = null
    private var isShowingMirrorLayout = false // Track which layout is currently shown

    /**
     * Clock refresh interval in milliseconds, used by timeRunnable to repost itself.
     */
    private val timeUpdate: Long = 1000
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Needs an attached activity, since the window is read with !!; the bars are hidden before any
     * view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the status bar and navigation bar
        WindowCompat.getInsetsController(activity?.window!!, activity?.window!!.decorView).apply {
            // Hide the status bar and navigation bar
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // With this behaviour a swipe brings the bars back only for a moment.
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Both layouts are inflated, but only the normal root is returned. The mirrored root has no
     * parent until toggleLayout swaps it in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHeadUpBinding.inflate(inflater, container, false)
        viewMirror = binding.root

        _bindingNormal = FragmentHeadUpNormalBinding.inflate(inflater, container, false)
        viewNormal = bindingNormal.root

        // Set orientation to landscape
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Initially show the normal layout
        view = viewNormal

        // On first creation isShowingMirrorLayout is false, so only the normal unit label is set
        // here.
        if (speedUnit== "KMPH")
        {
            if (isShowingMirrorLayout)
                binding.txtSpeedUnit.text = "km/h"
            else
                bindingNormal.txtSpeedUnit.text = "km/h"

        } else {
            if (isShowingMirrorLayout)
                binding.txtSpeedUnit.text = "mil/h"
            else
                bindingNormal.txtSpeedUnit.text = "mil/h"
        }

        observeViewModels()

        // Both layouts route their buttons to onClick, so a layout works whichever one is
        // attached.
        binding.imgBtnLeft.setOnClickListener(this)
        binding.imgBtnRight.setOnClickListener(this)
        bindingNormal.imgBtnLeft.setOnClickListener(this)
        bindingNormal.imgBtnRight.setOnClickListener(this)

        ensureLocationEnabled()

        return view
    }

    /**
     * Base needle angle for the attached layout; toggleLayout sets it to 225 for normal and 315
     * for mirrored.
     */
    private var currentRotation = 225f // Initial rotation angle
    private val speedScale = 1.5f // Increment/decrement per speed unit

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // Both bindings are cleared together in onDestroy, so checking one of them is enough.
        if (_binding == null) return // View already destroyed
        // A fix without speed leaves the display as it was.
        if (location.hasSpeed()) {
            var speedValue = 0
            // Converts m/s to km/h (×3.6) and mph (×2.23694), cut to an Int. For example, 10 m/s
            // gives 36 km/h, a delta of 54 degrees, and a needle at 279 in normal or 261 in
            // mirrored.
            var speedKmh = (location.speed * 3.6)
            var speedMile = (location.speed * 2.23694)

            if (speedUnit == "KMPH") {
                speedValue = speedKmh.toInt()
            } else {
                speedValue = speedMile.toInt()
            }
            // Calculate the rotation increment or decrement
            val rotationDelta = speedValue * speedScale

            // Determine the direction based on layout type
            if (isShowingMirrorLayout) {
                // Mirror layout: Anticlockwise motion
                val targetRotation = currentRotation - rotationDelta
                binding.txtSpeed.text = speedValue.toString()
                binding.imgSpeedArrow.rotation = targetRotation
            } else {
                // Normal layout: Clockwise motion
                val targetRotation = currentRotation + rotationDelta
                bindingNormal.txtSpeed.text = speedValue.toString()
                bindingNormal.imgSpeedArrow.rotation = targetRotation

            }
        }
    }

    /**
     * Tracking requests are ignored by this screen.
     */
    override fun setTracking(enabled: Boolean) {

    }

    override fun refreshUi() {
        // Only speedUnit changes here; the unit label keeps its text until the next onCreateView
        // or toggleLayout.
        viewLifecycleOwner.lifecycleScope.launch {
            speedUnit = LocationUtils.getSpeedUnit(settingsViewModel)
        }
    }

    override fun applyLocationResult(speed: Int?) {
        // A null speed leaves the small speed text unchanged.
        speed?.let {
            if (isShowingMirrorLayout)
                binding.txtSpeedSmall.text = it.toString()
            else
                bindingNormal.txtSpeedSmall.text = it.toString()

        }
    }

    override fun onNextRadars(nextRadarData: List<RadarModel>?) {
        nextRadarData?.let {
            // Only the first radar entry is shown; an empty or null list keeps the previous text.
            if (it.isNotEmpty()) {
                if (isShowingMirrorLayout)
                    binding.txtNextRadarMeasurement.text = it.get(0).measurement
                else
                    bindingNormal.txtNextRadarMeasurement.text = it.get(0).measurement

            }
        }
    }

    /**
     * Swaps the roots inside the same parent. The current root must be attached, or the parent
     * cast fails. The needle moves to its new base only on the next location update.
     */
    private fun toggleLayout() {
        if (isShowingMirrorLayout) {
            // Currently showing mirror layout, switch to normal layout
            currentRotation = 225f
            val parentView = binding.root.parent as ViewGroup
            parentView.removeView(binding.root)
            parentView.addView(bindingNormal.root)
        } else {
            // Currently showing normal layout, switch to mirror layout
            currentRotation = 315f
            val parentView = bindingNormal.root.parent as ViewGroup
            parentView.removeView(bindingNormal.root)
            parentView.addView(binding.root)
        }
        // The flag flips after the swap so that the unit label below goes to the newly attached
        // layout.
        isShowingMirrorLayout = !isShowingMirrorLayout

        if (speedUnit== "KMPH")
        {
            if (isShowingMirrorLayout)
                binding.txtSpeedUnit.text = "km/h"
            else
                bindingNormal.txtSpeedUnit.text = "km/h"

        } else {
            if (isShowingMirrorLayout)
                binding.txtSpeedUnit.text = "mil/h"
            else
                bindingNormal.txtSpeedUnit.text = "mil/h"
        }
    }

    /**
     * Reposts itself each timeUpdate ms, so it runs until removeCallbacks; the formatters use the
     * device locale on every tick.
     */
    private val timeRunnable = object : Runnable {
        override fun run() {
            val calendar = Calendar.getInstance()
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

            val time = timeFormat.format(calendar.time)
            val date = dateFormat.format(calendar.time)

            if (isShowingMirrorLayout) {
                binding.txtTime.text = time
                binding.txtDate.text = date
            } else {
                bindingNormal.txtTime.text = time
                bindingNormal.txtDate.text = date
            }

            handler.postDelayed(this, timeUpdate)
        }
    }

    /**
     * A zero delay runs the first tick on the next main-loop pass, so the clock fills in at once.
     */
    override fun onResume() {
        super.onResume()
        // Start the time and date updater
        handler.postDelayed(timeRunnable, 0)
    }

    /**
     * Stops the ticks so that no UI writes happen while paused.
     */
    override fun onPause() {
        super.onPause()
        // Stop the time and date updater
        handler.removeCallbacks(timeRunnable)
    }

    /**
     * Stops tracking through the base class's service, cancels the clock and drops both bindings.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationService?.stopTracking()
        // Stop the time and date updater
        handler.removeCallbacks(timeRunnable)
        _binding = null
        _bindingNormal = null
    }

    /**
     * The left button only switches to mirrored and the right button only to normal, so pressing
     * the button for the layout already shown does nothing.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == binding.imgBtnLeft.id || viewId == bindingNormal.imgBtnLeft.id) {
            if (!isShowingMirrorLayout) {
                toggleLayout()
            }
        } else if (viewId == binding.imgBtnRight.id || viewId == bindingNormal.imgBtnRight.id) {
            if (isShowingMirrorLayout) {
                toggleLayout()
            }
        }
    }
}
