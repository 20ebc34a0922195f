/*
 * Shows live speed on a rotating needle, a second figure passed to applyLocationResult, the next
 * radar's measurement, and a ticking clock and date. Location updates arrive through the
 * LocationHudFragment callbacks, which write into the view binding. The binding exists only
 * between onCreateView and onDestroyView, so each callback drops its update while it is null. The
 * clock reschedules itself every second on the main thread between onResume and onPause.
 */
package com.library.hupd.ui

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.isActivityAlive
import com.library.hupd.databinding.HupdFragmentHeadUpDisplayAlternativeBinding
import kotlinx.coroutines.launch
import location.hud.LocationHudFragment
import radar.data.RadarModel
import tracking.LocationUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Second page of the head-up display pager: the same readings as HeadUpDisplayFragment on the
 * alternative speedometer layout, which has no unit label.
 */
class HeadUpDisplayAlternativeFragment : LocationHudFragment() {

    private var binding: HupdFragmentHeadUpDisplayAlternativeBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The needle angle is needleOffset plus speedScale degrees per displayed unit: at 100 the
     * arrow sits at 230 + 150 = 380 degrees.
     */
    private val needleOffset = 230f
    private val speedScale = 1.5f

    /**
     * Left empty, so tracking requests have no effect on this page.
     */
    override fun setTracking(enabled: Boolean) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HupdFragmentHeadUpDisplayAlternativeBinding.inflate(inflater, container, false)
        this.binding = binding
        observeViewModels()
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.screenOrientBtn.setOnClickListener {
            val activity = activity
            if (activity.isActivityAlive() && activity is HeadUpDisplayActivity) activity.toggleOrientation()
        }
        return binding.root
    }

    override fun refreshUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The unit is read in a coroutine tied to the view, so it stops with the view;
            // readings taken before it finishes use whatever speedUnit already held.
            speedUnit = LocationUtils.getSpeedUnit(settingsViewModel)
        }
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        val binding = binding ?: return
        // A fix without speed leaves the previous reading on screen.
        if (!location.hasSpeed()) return
        val speedMs = location.speed.toDouble()
        // Metres per second become km/h when the unit is KMPH and mph for any other value,
        // truncated: 10 m/s shows 36 or 22.
        val speedValue = if (speedUnit == "KMPH") (speedMs * 3.6).toInt() else (speedMs * 2.23694).toInt()
        binding.txtSpeed.text = speedValue.toString()
        binding.imgSpeedArrow.rotation = needleOffset + speedValue * speedScale
    }

    override fun applyLocationResult(result: Int?) {
        if (result != null) binding?.txtSpeedSmall?.text = result.toString()
    }

    override fun onNextRadars(results: List<RadarModel>?) {
        // Only the first radar in the list is shown; a null or empty list leaves the last text in
        // place.
        if (results.isNullOrEmpty()) return
        binding?.txtNextRadarMeasurement?.text = results[0].measurement
    }

    private val clockRunnable = object : Runnable {
        override fun run() {
            val now = Calendar.getInstance().time
            binding?.txtTime?.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now)
            binding?.txtDate?.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(now)
            // Reposts itself one second later; onPause removes it, and onResume starts it again at
            // once.
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onResume() {
        super.onResume()
        handler.post(clockRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(clockRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
