/*
 * Drives a speedometer-style head-up display from two inflated layouts, a day binding and a night
 * binding, with only one attached at a time; isAltLayout is true while the day layout is attached,
 * and each update writes only to that layout's views. Location fixes set the speed text and needle
 * rotation, the inherited callbacks fill the small speed text and next radar measurement, and a
 * main-thread runnable refreshes time and date every second between onResume and onPause. The left
 * and right buttons swap the attached layout, the back buttons finish the activity, and the
 * orientation buttons ask HeadUpDisplayActivity to rotate.
 */
package com.library.hupd.ui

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
import com.helper.ads.library.core.utils.isActivityAlive
import app.ui.binding2.HeadUpDisplayBinding
import com.library.hupd.databinding.HupdFragmentHeadUpDisplayBinding
import kotlinx.coroutines.launch
import location.hud.LocationHudFragment
import radar.data.RadarModel
import tracking.LocationUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HeadUpDisplayFragment : LocationHudFragment(), View.OnClickListener {

    /**
     * The base hook is overridden with no body, so calls to it change nothing here.
     */
    override fun setTracking(enabled: Boolean) {
    }

    /**
     * Both bindings live until onDestroy, so toggleLayout can swap roots; after they are nulled,
     * getDayBinding and getNightBinding throw.
     */
    private var dayBinding: HupdFragmentHeadUpDisplayBinding? = null
    private var nightBinding: HeadUpDisplayBinding? = null

    var dayRoot: View? = null
    var nightRoot: View? = null
    var rootView: View ?= null
    /**
     * Resolves the unit on the view lifecycle scope and stores it in the inherited speedUnit,
     * which onLocationChanged and toggleLayout also read; only the attached layout gets the label,
     * and any unit other than "KMPH" is shown as mil/h.
     */
    override fun refreshUi() {
        // Update unit first
        viewLifecycleOwner.lifecycleScope.launch {
            val unit = LocationUtils.getSpeedUnit(settingsViewModel)
            speedUnit = unit
            if (speedUnit == "KMPH") {
                if (isAltLayout) {
                    getDayBinding().txtSpeedUnit.text = "km/h"
                } else {
                    getNightBinding().txtSpeedUnit.text = "km/h"
                }
            } else {
                if (isAltLayout) {
                    getDayBinding().txtSpeedUnit.text = "mil/h"
                } else {
                    getNightBinding().txtSpeedUnit.text = "mil/h"
                }
            }
        }
    }

    /**
     * Starts false, matching rootView being the night root.
     */
    private var isAltLayout = false
    private val updateIntervalMs = 1000L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starting needle angle in degrees. toggleLayout keeps it at 230, so it applies on both
     * layouts across switches.
     */
    private var needleOffset = 230f
    private val speedScale = 1.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both window lookups use !!, so this throws if the fragment has no activity yet; the bars
        // are shown and set to reappear as transient bars on swipe.
        val activityWindow = activity?.window!!
        val decorView = activity?.window!!.decorView
        val windowInsetsController =
            WindowCompat.getInsetsController(activityWindow, decorView)

        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dayBinding = HupdFragmentHeadUpDisplayBinding.inflate(inflater, container, false).also {
            this.dayBinding = it
            this.dayRoot = it.root
        }

        val nightBinding = HeadUpDisplayBinding.inflate(inflater, container, false).also {
            this.nightBinding = it
            this.nightRoot = it.root
        }

        // The night layout is the first view returned; the day root stays detached until
        // toggleLayout adds it to the same parent.
        this.rootView = nightRoot

        observeViewModels()


        // All four arrow buttons share onClick, which tells them apart by view id.
        dayBinding.imgBtnLeft.setOnClickListener(this)
        dayBinding.imgBtnRight.setOnClickListener(this)
        nightBinding.imgBtnLeft.setOnClickListener(this)
        nightBinding.imgBtnRight.setOnClickListener(this)

        this.dayBinding?.ivBack?.setOnClickListener {
            onCloseDayClicked(it)
        }

        this.nightBinding?.ivBack?.setOnClickListener {
            onCloseNightClicked(it)
        }

        // Both orientation handlers end in the same toggleOrientation call, so either button flips
        // the screen the same way.
        this.nightBinding?.screenOrientBtn?.setOnClickListener(){
            onRotateDayClicked(it)
        }

        this.dayBinding?.screenOrientBtn?.setOnClickListener(){
            onRotateNightClicked(it)
        }

        return rootView
    }

    /**
     * Removing the clock callback here as well as in onPause stops a queued tick from running
     * after the bindings are nulled.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationService?.stopTracking()
        handler.removeCallbacks(clockRunnable)
        dayBinding = null
        nightBinding = null
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // A fix without a speed leaves the display as it was.
        if (dayBinding != null && location.hasSpeed()) {

            // Location.speed is in metres per second: 10 m/s gives 36 km/h (10 × 3.6) or 22 mph
            // (10 × 2.23694 = 22.37, truncated by toInt).
            val speedMs = location.speed.toDouble()
            val speedKmh = (speedMs * 3.6).toInt()
            val speedMph = (speedMs * 2.23694).toInt()

            val speedValue = if (speedUnit == "KMPH") speedKmh else speedMph

            // The needle turns 1.5 degrees per unit. On either layout, 36 km/h turns it 54
            // degrees: to 176 on the day layout and 284 on the night one.
            val scaledSpeed = speedValue * speedScale

            // View rotation is clockwise for positive values, so the day needle turns
            // counter-clockwise from the offset and the night needle clockwise.
            if (isAltLayout) {
                val speedText = speedValue.toString()
                val targetRotation = needleOffset - scaledSpeed
                getDayBinding().txtSpeed.text = speedText
                getDayBinding().imgSpeedArrow.rotation = targetRotation
            } else {
                val speedText = speedValue.toString()
                val targetRotation = needleOffset + scaledSpeed
                getNightBinding().txtSpeed.text = speedText
                getNightBinding().imgSpeedArrow.rotation = targetRotation
            }
        }
    }

    private fun getDayBinding(): HupdFragmentHeadUpDisplayBinding {
        return dayBinding!!
    }

    private fun getNightBinding(): HeadUpDisplayBinding {
        return nightBinding!!
    }
    /**
     * A null value leaves the small text unchanged; otherwise the integer is shown as is on the
     * attached layout.
     */
    override fun applyLocationResult(location: Int?) {
        if (location != null) {
            if (isAltLayout) {
                getDayBinding().txtSpeedSmall.text = location.toString()
            } else {
                getNightBinding().txtSpeedSmall.text = location.toString()
            }
        }
    }

    /**
     * A null or empty list leaves the previous measurement; otherwise only the first radar's
     * measurement is shown.
     */
    override fun onNextRadars(result: List<RadarModel>?) {
        if (result?.isEmpty() == true) return
        result?.let {
            if (isAltLayout) {
                getDayBinding().txtNextRadarMeasurement.text = result[0].measurement
            } else {
                getNightBinding().txtNextRadarMeasurement.text = result[0].measurement
            }
        }
    }


    /**
     * Makes new formatters in the default locale on each tick and reposts itself one second later,
     * so the loop runs until removeCallbacks in onPause or onDestroy.
     */
    private val clockRunnable = object : Runnable {
        override fun run() {
            val calendar = Calendar.getInstance()
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val currentTime = timeFormat.format(calendar.time)
            val currentDate = dateFormat.format(calendar.time)

            if (isAltLayout) {
                getDayBinding().txtTime.text = currentTime
                getDayBinding().txtDate.text = currentDate
            } else {
                getNightBinding().txtTime.text = currentTime
                getNightBinding().txtDate.text = currentDate
            }

            handler.postDelayed(this, updateIntervalMs)
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(clockRunnable)
    }

    override fun onResume() {
        super.onResume()
        // A zero delay runs the first tick on the next main-loop pass instead of a second after
        // resuming.
        handler.postDelayed(clockRunnable, 0)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // The left button only switches from night to day and the right only from day to
            // night, so pressing toward the layout already shown does nothing.
            getDayBinding().imgBtnLeft.id, getNightBinding().imgBtnLeft.id -> {
                if (!isAltLayout) toggleLayout()
            }

            getDayBinding().imgBtnRight.id, getNightBinding().imgBtnRight.id -> {
                if (isAltLayout) toggleLayout()
            }

        }
    }

    /**
     * Swaps roots inside the parent that holds the attached one, so that root must already have a
     * parent; afterwards isAltLayout flips and the unit label is rewritten, because refreshUi only
     * labelled the layout attached when it ran.
     */
    private fun toggleLayout() {
        if (isAltLayout) {
            needleOffset = 230f
            val parent = getDayBinding().root.parent as ViewGroup
            parent.removeView(getDayBinding().root)
            parent.addView(getNightBinding().root)

        }

        else {
            needleOffset = 230f
            val parent = getNightBinding().root.parent as ViewGroup
            parent.removeView(getNightBinding().root)
            parent.addView(getDayBinding().root)

        }

        isAltLayout = !isAltLayout

        if(speedUnit == "KMPH") {
            if (isAltLayout) {
                getDayBinding().txtSpeedUnit.text = "km/h"
            } else {
                getNightBinding().txtSpeedUnit.text = "km/h"
            }
        }
        else {
            if (isAltLayout) {
                getDayBinding().txtSpeedUnit.text = "mil/h"
            } else {
                getNightBinding().txtSpeedUnit.text = "mil/h"
            }
        }

    }


    /**
     * Both close handlers finish the host activity.
     */
    private fun onCloseDayClicked(view: View) {
        requireActivity().finish()
    }

    private fun onCloseNightClicked(view: View) {
        requireActivity().finish()
    }

    /**
     * Acts only while the host is alive and is a HeadUpDisplayActivity; in any other host the
     * rotate buttons do nothing.
     */
    private fun onRotateDayClicked(view: View) {
        val activity = activity
        if(activity.isActivityAlive() && activity is HeadUpDisplayActivity) {
            activity.toggleOrientation()
        }
    }

    private fun onRotateNightClicked(view: View) {
        val activity = activity
        if(activity.isActivityAlive() && activity is HeadUpDisplayActivity) {
            activity.toggleOrientation()
        }
    }

}
