/*
 * Lets the user tap points on an osmdroid map and see the perimeter and enclosed area of the shape
 * they form. It also shows a marker for the device location, a step-by-step tutorial overlay, and
 * a result screen whose image can be shared or saved. Taps and marker drags go into
 * CalculateAreaViewModel, and each state it publishes comes back through onStateChanged, which
 * redraws overlays and markers and recomputes the figures. The perimeter and area computed there
 * are kept in distanceValue and areaValue, so updateMetricsText, reached from the done button
 * through showLoading and showResult, reports the last drawn shape. Location arrives through
 * onLocationChanged and complete, which share needsCentering so that of those two paths the first
 * fix alone moves the camera.
 */
package com.example.calculatearea.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager

import app.manager.AdManager

import app.area.AreaCalculator
import app.area.AreaOverlay
import app.area.LastPointProvider

import app.core.ImageSaver
import app.core.NetworkUtils
import app.core.SaveResult
import app.core.isActivityAlive
import app.core.showNoInternetDialogForFragment

import app.databinding.AreaMapBinding

import com.zalvorix.trip.speedometer.R.string as StringRes

import app.location.LocationCallback
import app.location.PermissionTiming
import app.location.createPermissionLauncher

import app.mapmodule.addMapOverlay
import app.mapmodule.clearMapOverlays
import app.mapmodule.expandBoundingBox
import app.mapmodule.removeMapOverlay

import app.marker.LocationMarker

import com.zalvorix.trip.speedometer.R.drawable as Drawables
import com.zalvorix.trip.speedometer.R.id as Id
import com.zalvorix.trip.speedometer.R.layout as Layout
import com.zalvorix.trip.speedometer.R.string as Strings

import ui.howto.HowToUseDialogFragment
import app.tutorial.HowToUseListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.calculatearea.CalculateAreaMainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.helper.ads.library.core.utils.AdShowFacade
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.showInterstitialOnFragment
import com.helper.ads.library.core.utils.showPreloadedInterstitialOnActivity

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

import permission.AppPermission
import permission.PermissionResult
import permission.createForFragment

import unnamed.CalculateAreaViewModel
import unnamed.DraggableMarker

/**
 * Implements LocationCallback so the location layer can push fixes into onLocationChanged and a
 * final result into complete.
 */
class AreaMapFragment : Fragment(), LocationCallback {
    /**
     * Set in onCreateView; every handler below reads it through _binding, so they must run while
     * the view binding exists.
     */
    private var binding: AreaMapBinding? = null
    /**
     * Force-unwraps binding and throws NullPointerException if read while it is null, for example
     * before onCreateView has run.
     */
    val _binding get() = binding!!


    /**
     * Device-location marker, created lazily by ensureMarker; it stays null until a permission
     * grant or the first location fix creates it.
     */
    private var marker: LocationMarker? = null
    /**
     * Square-metre area of the last shape with more than two points, written as a side effect of
     * calculateAreaText and read by updateMetricsText.
     */
    private var areaValue: Double = 0.0
    /**
     * Perimeter in metres of the last shape with at least two points, written by
     * calculatePerimeter and read by updateMetricsText.
     */
    private var distanceValue: Double = 0.0
    /**
     * Tutorial position from 0 to 3; the step bubble's click increments it, resetTutorial sets it
     * back to 0, and updateTutorialSteps lays out the screen from it.
     */
    private var tutorialStep = 0
    /**
     * Lets the permission-granted handler clear overlays and centre on the marker once per
     * fragment instance rather than on every grant.
     */
    private var initialLoad = true
    /**
     * Shared by onLocationChanged and centerMap; whichever runs first clears it, so later fixes
     * leave the camera where the user put it.
     */
    private var needsCentering = true
    /**
     * Text sent with the shared image; empty until updateMetricsText has built it for a shown
     * result.
     */
    private var shareText = ""

    // ViewModel
    private val viewModel by viewModels<CalculateAreaViewModel>()
    /**
     * Created at construction, so it exists before onViewCreated uses it to request the location
     * permission.
     */
    private val permissionHelper = createForFragment()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AreaMapBinding.inflate(inflater, container, false)
        return _binding.root
    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading overlay starts hidden; showLoading reveals it and hides it again after its
        // delay.
        binding?.loadingContainer?.visibility = View.GONE
        // Asks for the location permission as soon as the view exists; nothing is requested if
        // AppPermission.create returns null.
        permissionHelper.runWith {
            val permission = AppPermission.create(AppPermission.LocationPermission::class)
            if (permission != null) {
                this@AreaMapFragment.requestFromFragment(permission, false, null)
            }
        }

        // Back is handled in priority order: close the result screen first, then leave the
        // tutorial, and otherwise finish the hosting activity. Because the callback is enabled
        // from the start, it consumes every back press while registered.
        val onBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (_binding.resultFragment.isVisible) {
                    _binding.resultFragment.isVisible = false
                    _binding.topBarMainFragment.isVisible = true
                    // Puts back the location marker that showResult removed from the map before
                    // taking the screenshot.
                    _binding.mapView.addMapOverlay(marker)
                    _binding.mapView.invalidate()
                } else if (_binding.tutorialLayout.isVisible) {
                    resetTutorial()
                } else {
                    if (isActivityAlive(activity)) {
                        if (activity is CalculateAreaMainActivity) {
                            activity?.finish()
                        }
                    }
                }


            }
        }
        // Registered against viewLifecycleOwner, so the dispatcher drops the callback when this
        // view is destroyed and a recreated view registers a fresh one.
        if (isActivityAlive(activity)) {
            if (activity is CalculateAreaMainActivity) {
                (activity as CalculateAreaMainActivity).onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    onBackCallback
                )
            }

        }

        // After the permission flow, a Granted result on the first load clears existing overlays,
        // creates the location marker and animates to it. Denied results, or grants after the
        // first, change nothing here.
        this@AreaMapFragment.createPermissionLauncher(this@AreaMapFragment,
            PermissionTiming.POST_PERMISSION, onResult = {
                onResult { permission, result ->
                    if (result == PermissionResult.Granted.INSTANCE && initialLoad) {
                        _binding.mapView.clearMapOverlays()
                        ensureMarker()
                        centerMapOnMarker()
                        initialLoad = false
                    }
                }
            })


        // First-run check: the != true comparison treats missing preferences and a missing or
        // false IS_OPENED flag alike and shows the how-to dialog.
        if (CoreSharedPreferences.getPref()?.getBoolean("IS_OPENED", false) != true) {
            HowToUseDialogFragment.show(parentFragmentManager, object : HowToUseListener {
                override fun onClosed(gotIt: Boolean) {
                    if (isActivityAlive(activity)) {
                        if (activity is CalculateAreaMainActivity) {
                            // commit writes the flag synchronously, so the dialog will not
                            // reappear even if the app is killed right after closing it.
                            CoreSharedPreferences.init(activity as CalculateAreaMainActivity).edit()
                                .putBoolean("IS_OPENED", true).commit()
                        }
                    }

                    // Choosing "got it" skips straight to the normal screen via resetTutorial; any
                    // other close walks the user through the tutorial steps.
                    if (gotIt) resetTutorial()
                    else {
                        showTutorial()
                    }
                }
            })
        } else {
            // Returning users get the normal screen immediately, with the map interactive and the
            // touch blocker removed.
            _binding.let {
                it.tutorialLayout.visibility = View.GONE
                it.buttonsLayout.visibility = View.VISIBLE
                it.mapTouchBlocker.visibility = View.GONE
                it.mapMain.setEnabledRecursive(true)

            }
        }

        // Each tap on the step bubble advances one step. The lambda passed here is only run as
        // onDone, after the step 3 done button and its interstitial.
        _binding.stepFirstLayout.setOnClickListener {
            tutorialStep += 1
            updateTutorialSteps {
                _binding.tutorialLayout.visibility = View.GONE
                _binding.doneBtn.isVisible = false
                _binding.doneBtn.isSelected = false
                _binding.buttonsLayout.visibility = View.VISIBLE
                _binding.mapMain.setEnabledRecursive(true)
            }
        }

        // Same as the first branch of the back callback: hides the result, restores the top bar
        // and re-adds the location marker.
        _binding.backResult.setOnClickListener {
            _binding.resultFragment.isVisible = false
            _binding.topBarMainFragment.isVisible = true
            _binding.mapView.addMapOverlay(marker)
            _binding.mapView.invalidate()

        }

        // Clears every point, so both the distance and the area bars are hidden along with the
        // distance text.
        _binding.deleteDistanceBtn.setOnClickListener {
            viewModel.clearPoints()
            _binding.distanceTxt.text = ""
            _binding.topBarSecondLayout.isVisible = false
            _binding.topBarThirdLayout.isVisible = false
        }
        // Clears the area text and hides only the area bar; which points remain is decided by
        // viewModel.trimPoints, and the next published state redraws the map.
        _binding.deleteAreaBtn.setOnClickListener {
            viewModel.trimPoints()
            _binding.areaTxt.text = ""
            _binding.topBarThirdLayout.isVisible = false
        }
        _binding.backBtn.setOnClickListener {
            if (isActivityAlive(activity)) {
                if (activity is CalculateAreaMainActivity) {
                    activity?.finish()
                }
            }
        }

        // Sharing is wrapped in an interstitial: shareMapImage is passed as the action for
        // showInterstitialOnFragment with this placement key rather than being called directly.
        _binding.shareBtn.setOnClickListener {
            val ctaTask = {
                shareMapImage()
            }

            if (isActivityAlive(activity)) {
                if (activity is CalculateAreaMainActivity) {
                    val calculateAreaMainActivity =
                        activity as CalculateAreaMainActivity
                    showInterstitialOnFragment(
                        calculateAreaMainActivity.getConfigKeys()?.interstitialEnableKey,
                        "area_calculator_share", ctaTask
                    )
                }
            }
        }

        // Download runs after the preloaded interstitial callback. It captures the result layout
        // and saves it under the calculator's name with the "area_cal_img" prefix, inside the
        // activity's lifecycleScope.
        _binding.downloadBtn.setOnClickListener {
            if (isActivityAlive(activity)) {
                if (activity is CalculateAreaMainActivity) {
                    val mainActivity = (activity as CalculateAreaMainActivity)
                    mainActivity.showPreloadedInterstitialOnActivity(
                        mainActivity.getConfigKeys()?.interstitialEnableKey,
                        "calculate_area_download_action"
                    ) {
                        mainActivity.lifecycleScope.launch {
                            val resultBitmap = captureResultBitmap()

                            when (val result = ImageSaver.saveBitmap(
                                resultBitmap,
                                mainActivity,
                                Strings.area_calc_area_calculator_name,
                                "area_cal_img"
                            )) {
                                is SaveResult.Success -> {
                                    // Show success dialog
                                    showDownloadDialog()
                                    // On success both delete buttons are clicked programmatically,
                                    // so the measurement is cleared once the image is saved; the
                                    // distance one clears all points.
                                    _binding.deleteAreaBtn.performClick()
                                    _binding.deleteDistanceBtn.performClick()
                                }

                                is SaveResult.Failure -> {
                                    Toast.makeText(
                                        mainActivity,
                                        mainActivity.getString(Strings.area_calc_image_can_not_saved_successfully),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }

                                is SaveResult.NeedWritePermission -> {
                                }
                            }
                        }
                    }
                }
            }
        }
        // Undo and redo are handled by the view model; the resulting state returns through
        // onStateChanged like any other change.
        _binding.undoBtn.setOnClickListener {
            viewModel.undo()
        }
        // Replays the tutorial after the preloaded interstitial for the "tutorial_open_btn"
        // placement.
        _binding.infoBtn.setOnClickListener {
            if (isActivityAlive(activity)) {
                if (activity is CalculateAreaMainActivity) {
                    val mainActivity = (activity as CalculateAreaMainActivity)
                    mainActivity.showPreloadedInterstitialOnActivity(
                        mainActivity.getConfigKeys()?.interstitialEnableKey,
                        "tutorial_open_btn"
                    ) {
                        showTutorial()
                    }
                }
            }
        }
        _binding.forwardBtn.setOnClickListener {
            viewModel.redo()
        }
        // Re-centres on the location marker at zoom 16, regardless of needsCentering.
        _binding.locateBtn.setOnClickListener {
            centerMapOnMarker()
        }

        val ctx = context
        // The tap-to-add-point overlay is installed only when a network is available while the
        // view is being created; otherwise taps on the map add no points.
        if (ctx != null && NetworkUtils.isNetworkAvailable(ctx)) {
            _binding.mapView.clearMapOverlays()
            // Setup map
            val map = _binding.mapView
            // onSingleTapConfirmed converts the tap's pixel position to map coordinates through
            // the current projection. The cast assumes the projection returns a GeoPoint instance.
            // Returning true consumes the tap so later overlays do not handle it.
            map.overlays.add(object : Overlay() {
                override fun onSingleTapConfirmed(e: MotionEvent, mapView: MapView): Boolean {
                    val geoPoint = map.projection.fromPixels(
                        e.x.toInt(),
                        e.y.toInt()
                    ) as GeoPoint
                    viewModel.addPoint(geoPoint)
                    return true
                }
            })
        }

        // Observe state
        viewModel.state.observe(viewLifecycleOwner, ::onStateChanged)

    }

    /**
     * Renders a view-model state. With 0 or 1 point the shape overlay is cleared. With 2 points a
     * segment is drawn and only the distance shows. With 3 or more the closed perimeter and area
     * are shown along with the done button.
     */
    private fun onStateChanged(state: CalculateAreaViewModel.State) {
        // Sorting is for drawing and measuring only; state.points keeps the user's order and still
        // feeds the draggable markers below.
        val points = if (state.points.size > 3) sortPointsByAngle(state.points) else state.points
        _binding.mapView.apply {
            if (points.size >= 2) {
                // Also updates distanceValue as a side effect, which the result screen later
                // reads.
                val distance = calculatePerimeter(points)
                _binding.topBarSecondLayout.isVisible = true
                _binding.distanceTxt.text = formatDistance(distance)
                // The done button is hidden here first and re-shown by the more-than-two branch,
                // so exactly two points never leave it visible.
                _binding.doneBtn.isVisible = false
            } else {
                _binding.topBarSecondLayout.isVisible = false
            }

            if (points.size > 2) {
                // A new AreaOverlay is constructed from this map and the points on every state
                // change; the instance itself is not kept.
                AreaOverlay(this, points)
                _binding.topBarThirdLayout.isVisible = true
                // Converts to LatLng for AreaCalculator and stores the area in areaValue as a side
                // effect.
                _binding.areaTxt.text =
                    calculateAreaText(points.map { LatLng(it.latitude, it.longitude) })
                _binding.doneBtn.isVisible = true
                // The listener is replaced on every state change with more than two points, which
                // also overrides the tutorial's step 3 listener; tapping starts the loading
                // sequence.
                _binding.doneBtn.setOnClickListener {
                    if (isActivityAlive(activity)) {
                        if (activity is CalculateAreaMainActivity) {
                            showLoading()
                        }
                    }
                }
            } else if (points.size == 2) {
                AreaOverlay(this, points)
                _binding.topBarThirdLayout.isVisible = false
            } else {
                AreaOverlay.clear(this)
                _binding.doneBtn.isVisible = false
                _binding.topBarThirdLayout.isVisible = false
            }

            // Draggable markers
            DraggableMarker.removeMarkers(this)
            // Markers are rebuilt from scratch each time; dragging one calls onMarkerDragged,
            // which publishes new points and brings the flow back here.
            DraggableMarker.addMarkers(
                this, state.points, this@AreaMapFragment::onMarkerDragged
            )

            invalidate()
        }
    }

    /**
     * formatArea treats the calculator's result as square metres, switching to km² from 1,000,000
     * upward.
     */
    private fun calculateAreaText(latLngs: List<LatLng>): String {
        areaValue = AreaCalculator.calculateArea(latLngs)
        areaValue.toString()

        return formatArea(areaValue)
    }

    /**
     * Builds the result screen: shows a spinner, hides the location marker so it is not captured,
     * and fits the camera to the points' bounding box widened by expandBoundingBox(0.1). It then
     * screenshots the map, caches the image and displays it with the metric breakdown.
     */
    fun showResult() {
        _binding.progressImg.isVisible = true
        _binding.resultImg.setImageDrawable(null)

        // A null state or point list falls through to the run block and its toast instead of
        // capturing anything.
        viewModel.state.value?.points?.let { points ->
            _binding.mapView.removeMapOverlay(marker)
            _binding.mapView.invalidate()

            val boundingBox = BoundingBox.fromGeoPoints(points)
            val expandedBox = boundingBox.expandBoundingBox(0.1)
            // animate is false so the zoom has already been applied when the map is captured.
            _binding.mapView.zoomToBoundingBox(expandedBox, false)
            if (isActivityAlive(activity)) {
                if (activity is CalculateAreaMainActivity) {
                    val mainActivity = activity as CalculateAreaMainActivity
                    mainActivity.lifecycleScope.launch {
                        val mapBitmap = captureMapBitmap()
                        when (val result = ImageSaver.cacheBitmap(
                            mapBitmap, mainActivity
                        )) {
                            is SaveResult.Success -> {
                                // Uses distanceValue and areaValue from the last onStateChanged,
                                // so the summary matches the shape that was drawn.
                                updateMetricsText()
                                _binding.resultFragment.isVisible = true
                                _binding.topBarMainFragment.isVisible = false
                                _binding.progressImg.isVisible = false

                                // RoundedCorners takes a radius in pixels, so the corner size does
                                // not scale with screen density.
                                Glide.with(_binding.resultImg)
                                    .load(result.uri)
                                    .transform(RoundedCorners(16))
                                    .into(_binding.resultImg)
                            }

                            is SaveResult.Failure -> {
                                Toast.makeText(
                                    mainActivity,
                                    StringRes.library_core_save_failed,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                            is SaveResult.NeedWritePermission -> {
                            }
                        }
                    }
                }
            }
        } ?: run {
            Toast.makeText(
                _binding.progressImg.context,
                Strings.area_calc_points_could_not_loaded,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the loading overlay and requests a banner into the native container. The coroutine
     * then hides ads eight times, 500 ms apart, about four seconds in total, before making them
     * visible again and building the result.
     */
    private fun showLoading() {
        _binding.loadingContainer.isVisible = true

        val nativeId = _binding.nativeContainer

        if (isActivityAlive(activity)) {
            if (activity is CalculateAreaMainActivity) {
                val mainActivity = activity as CalculateAreaMainActivity
                AdShowFacade.loadBanner(
                    activity = mainActivity,
                    bannerContainer = nativeId,
                    value = mainActivity.getConfigKeys()?.mRecEnableKey, observer = null
                )
            }
        }

        // Runs in the view's lifecycle scope, so leaving the screen during the wait cancels it and
        // showResult is not reached.
        viewLifecycleOwner.lifecycleScope.launch {
            repeat(8) {
                AdManager.getInstance().setAdsVisibility(View.GONE, true)
                delay(500L)
            }
            AdManager.getInstance().setAdsVisibility(View.VISIBLE, true)
            showResult()
            _binding.loadingContainer.isVisible = false
        }
    }

    /**
     * Shares the result layout, metrics included, rather than the bare map, and uses the cache
     * instead of the gallery.
     */
    fun shareMapImage() {
        if (isActivityAlive(activity)) {
            if (activity is CalculateAreaMainActivity) {
                val mainActivity = activity as CalculateAreaMainActivity
                mainActivity.lifecycleScope.launch {
                    val resultBitmap = captureResultBitmap()

                    when (val result = ImageSaver.cacheBitmap(resultBitmap, mainActivity)) {
                        is SaveResult.Success -> shareImage(result.uri)
                        is SaveResult.Failure -> {
                            Toast.makeText(mainActivity, Strings.area_calc_share_failed, Toast.LENGTH_SHORT)
                                .show()
                        }
                        is SaveResult.NeedWritePermission -> {}
                    }
                }
            }
        }

    }

    private fun shareImage(uri: Uri) {
        try {
            if (isActivityAlive(activity)) {
                if (activity is CalculateAreaMainActivity) {
                    activity?.let {
                        ShareCompat.IntentBuilder(it).setStream(uri).setText(shareText)
                            .apply {
                                setType("image/*")
                                startChooser()
                            }
                    }
                }
            }

        } catch (e: Exception) {
            Toast.makeText(context, Strings.area_calc_share_failed, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The dialog is cancellable and its window background is made transparent so the inflated
     * layout supplies the visible shape; OK just dismisses it.
     */
    private fun showDownloadDialog() {
        val inflater = LayoutInflater.from(requireContext())
        val dialogView: View = inflater.inflate(Layout.dialog_download_complete, null)

        val dialog = MaterialAlertDialogBuilder(requireContext()).setView(dialogView).setCancelable(true)
            .create()

        // Handle OK button click
        dialogView.findViewById<View>(Id.okButton).setOnClickListener {
            dialog.dismiss()
        }



        // Show dialog
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * The drawing cache is used only to learn the bitmap size. The map is then drawn into a fresh
     * ARGB_8888 bitmap of that size. Its background is set to null first and is not restored
     * afterwards.
     */
    private fun captureMapBitmap(): Bitmap {
        with(_binding.mapView) {
            background = null
            destroyDrawingCache()
            isDrawingCacheEnabled = true
            val bmpour = Bitmap.createBitmap(getDrawingCache())
            isDrawingCacheEnabled = false

            val bitmap = Bitmap.createBitmap(bmpour.width, bmpour.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)
            return bitmap
        }
    }

    /**
     * Same capture as captureMapBitmap, applied to the result layout that holds the map image and
     * the metrics.
     */
    private fun captureResultBitmap(): Bitmap {
        with(_binding.layoutResult) {
            background = null
            destroyDrawingCache()
            isDrawingCacheEnabled = true
            val bmpour = Bitmap.createBitmap(getDrawingCache())
            isDrawingCacheEnabled = false

            val bitmap = Bitmap.createBitmap(bmpour.width, bmpour.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)
            return bitmap
        }
    }


    /**
     * Enters tutorial mode: the buttons become INVISIBLE so the layout keeps their space, a
     * blocker covers the map and the whole map tree is disabled. The onDone passed on re-enables
     * the map when the last step is completed.
     */
    private fun showTutorial() {
        _binding.tutorialLayout.visibility = View.VISIBLE
        _binding.buttonsLayout.visibility = View.INVISIBLE
        _binding.mapTouchBlocker.visibility = View.VISIBLE
        _binding.mapMain.setEnabledRecursive(false)
        updateTutorialSteps {
            _binding.mapTouchBlocker.visibility = View.GONE
            _binding.mapMain.setEnabledRecursive(true)
        }
    }

    private fun updateTutorialSteps(onDone: () -> Unit) {
        _binding.topBarMainFragment.visibility = View.VISIBLE
        _binding.numbOfInst2.isVisible = tutorialStep >= 1
        _binding.line1.isVisible = tutorialStep >= 1
        _binding.numbOfInst3.isVisible = tutorialStep >= 2
        _binding.line2.isVisible = tutorialStep >= 2
        val constraintLayout = view?.findViewById<ConstraintLayout>(Id.tutorial_layout)
        val set = ConstraintSet()
        // Cloning the live constraints keeps every other connection, so the connect calls below
        // move only the bubble.
        set.clone(constraintLayout)

        when (tutorialStep) {
            0 -> {
                _binding.step1Txt.text = getString(Strings.area_calc_step_1)
            }

            1 -> {
                // Step 2 → Make step_first_layout attach to numb_of_inst_2
                _binding.step1Txt.text = getString(Strings.area_calc_step_2)
                // Attaching left, top and bottom to the indicator places the bubble level with it;
                // right is left as it was.
                set.connect(Id.step_first_layout, LEFT, Id.numb_of_inst_2, LEFT)
                set.connect(Id.step_first_layout, TOP, Id.numb_of_inst_2, TOP)
                set.connect(Id.step_first_layout, BOTTOM, Id.numb_of_inst_2, BOTTOM)
            }

            2 -> {
                // Step 3 → Attach to numb_of_inst_3
                _binding.step1Txt.text = getString(Strings.area_calc_step_3)
                set.connect(Id.step_first_layout, LEFT, Id.numb_of_inst_3, LEFT)
                set.connect(Id.step_first_layout, TOP, Id.numb_of_inst_3, TOP)
                set.connect(Id.step_first_layout, BOTTOM, Id.numb_of_inst_3, BOTTOM)
            }

            // Final step: the bubble and connector lines are hidden and a demo result with fixed
            // sample figures is shown, with the delete buttons hidden so nothing real can be
            // cleared.
            3 -> {
                _binding.topBarMainFragment.visibility = View.VISIBLE
                _binding.topBarThirdLayout.visibility = View.VISIBLE
                _binding.topBarSecondLayout.visibility = View.VISIBLE
                _binding.numbOfInst1.visibility = View.INVISIBLE
                _binding.numbOfInst2.visibility = View.INVISIBLE
                _binding.numbOfInst3.visibility = View.INVISIBLE
                _binding.stepFirstLayout.isVisible = false
                _binding.line1.isVisible = false
                _binding.line2.isVisible = false
                _binding.lastImg.isVisible = true
                _binding.distanceTxt.text = "5.11 Km"
                _binding.areaTxt.text = "1.05 km\u00B2"
                _binding.deleteAreaBtn.isVisible = false
                _binding.deleteDistanceBtn.isVisible = false
                _binding.doneBtn.isVisible = true
                _binding.doneBtn.isSelected = true
                // After the interstitial, resetTutorial restores the normal layout first and then
                // onDone runs the caller's extra clean-up.
                _binding.doneBtn.setOnClickListener {
                    if (isActivityAlive(activity)) {
                        if (activity is CalculateAreaMainActivity) {
                            val mainActivity = activity as CalculateAreaMainActivity
                            mainActivity.showPreloadedInterstitialOnActivity(
                                mainActivity.getConfigKeys()?.interstitialEnableKey,
                                "tutorial_done"
                            ) {
                                resetTutorial()
                                onDone()
                            }
                        }
                    }
                }
            }


        }

        // Step 3 does not move the bubble, so constraints are only re-applied for steps 0 to 2,
        // animated with a transition.
        if (tutorialStep < 3 && constraintLayout != null) {
            TransitionManager.beginDelayedTransition(constraintLayout)
            set.applyTo(constraintLayout)
        }
    }

    /**
     * Restores the step 0 layout and leaves tutorial mode, re-enabling the map. It also empties
     * the distance and area text and hides their bars, which onStateChanged fills again on the
     * next state change.
     */
    private fun resetTutorial() {
        tutorialStep = 0
        _binding.topBarMainFragment.visibility = View.VISIBLE
        _binding.topBarThirdLayout.visibility = View.GONE
        _binding.topBarSecondLayout.visibility = View.GONE
        _binding.numbOfInst1.visibility = View.VISIBLE
        _binding.numbOfInst2.visibility = View.INVISIBLE
        _binding.numbOfInst3.visibility = View.INVISIBLE
        _binding.line1.isVisible = false
        _binding.line2.isVisible = false
        _binding.stepFirstLayout.isVisible = true
        _binding.lastImg.isVisible = false
        _binding.distanceTxt.text = ""
        _binding.areaTxt.text = ""
        _binding.deleteAreaBtn.isVisible = true
        _binding.deleteDistanceBtn.isVisible = true
        _binding.doneBtn.isVisible = false
        _binding.doneBtn.isSelected = false
        _binding.tutorialLayout.visibility = View.GONE
        _binding.buttonsLayout.visibility = View.VISIBLE
        _binding.mapTouchBlocker.visibility = View.GONE
        _binding.mapMain.setEnabledRecursive(true)
        // Marks the blocker as not clickable or focusable in addition to hiding it, so it no
        // longer takes touches.
        _binding.mapTouchBlocker.apply {
            isClickable = false
            isFocusable = false
        }

        // Re-anchors the bubble to the first indicator without a transition, ready for the next
        // run of the tutorial.
        val constraintLayout = view?.findViewById<ConstraintLayout>(Id.tutorial_layout)
        constraintLayout?.let {
            val constraintSet = ConstraintSet()
            constraintSet.clone(it)
            constraintSet.connect(
                Id.step_first_layout,
                LEFT,
                Id.numb_of_inst_1,
                LEFT
            )
            constraintSet.connect(
                Id.step_first_layout,
                TOP,
                Id.numb_of_inst_1,
                TOP
            )
            constraintSet.connect(
                Id.step_first_layout,
                BOTTOM,
                Id.numb_of_inst_1,
                BOTTOM
            )
            constraintSet.applyTo(it)
        }

    }

    /**
     * Animates to the marker over 1500 ms at zoom 16; the marker may still be null if no location
     * or grant has created it.
     */
    private fun centerMapOnMarker() {
        _binding.mapView.controller.animateTo(marker?.position, 16.0, 1500L)
    }

    /**
     * Rebuilds both summary sections and shareText together. The text is a header, the distance
     * label, one "• value unit" line per distance unit, then the area label and one line per area
     * unit. The same strings go into the on-screen TextViews and the share text.
     */
    private fun updateMetricsText() {
        shareText = ""
        _binding.distanceSectionSummary.removeAllViews()
        _binding.areaSectionSummary.removeAllViews()

        shareText =
            "${getString(Strings.area_calc_metrics)}\n${getString(Strings.area_calc_distance)}\n"

        // Distance units
        for (unit in AreaCalculator.distanceUnits(distanceValue)) {
            val text =
                "• ${unit.first} ${unit.second}"
            _binding.distanceSectionSummary.addView(
                TextView(context).apply {
                    this.text = text
                    textSize = 13f
                }
            )
            shareText += text + "\n"
        }

        shareText += "${getString(Strings.area_calc_area)}\n"

        // Area units
        for (unit in AreaCalculator.areaUnits(areaValue)) {
            val text = "• ${unit.first} ${unit.second}"
            _binding.areaSectionSummary.addView(
                TextView(context).apply {
                    this.text = text
                    textSize = 13f
                }
            )
            shareText += text + "\n"
        }
    }

    /** Calculate total perimeter of points */
    private fun calculatePerimeter(points: List<GeoPoint>): Double {
        // Returns 0 without touching distanceValue, so the previous perimeter remains stored. Open
        // legs are summed in list order, and with three or more points the last-to-first leg
        // closes the shape: for A, B, C that is AB + BC + CA. Two points give one leg.
        if (points.size < 2) return 0.0

        var totalDistance = 0.0
        for (i in 0 until points.size - 1) {
            totalDistance += haversineDistance(points[i], points[i + 1])
        }

        // Close polygon if more than 2 points
        if (points.size > 2) {
            totalDistance += haversineDistance(points.last(), points.first())
        }
        distanceValue = totalDistance

        return totalDistance
    }

    /** Haversine formula for meters between two GeoPoints */
    private fun haversineDistance(point1: GeoPoint, point2: GeoPoint): Double {
        // Mean Earth radius. Worked example: two points one degree of latitude apart on the same
        // meridian give a = sin²(0.5°), so c equals one degree, 0.0174533 rad, and the result is
        // about 111,195 m.
        val R = 6371000.0 // Earth radius in meters
        val lat1 = Math.toRadians(point1.latitude)
        val lon1 = Math.toRadians(point1.longitude)
        val lat2 = Math.toRadians(point2.latitude)
        val lon2 = Math.toRadians(point2.longitude)

        val a = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(
            2
        )

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    /** Format distance for display */
    private fun formatDistance(meters: Double): String {
        // 1500 m gives "1.50 km" and 999.5 m gives "999.50 m"; String.format uses the default
        // locale, so the decimal separator can differ.
        return if (meters >= 1000) {
            String.format("%.2f km", meters / 1000)
        } else {
            String.format("%.2f m", meters)
        }
    }

    /** Format area for display */
    private fun formatArea(meters: Double): String {
        // Values below 1,000,000 m² stay in m² with grouping, so 250000 gives "250,000.00 m²";
        // 2,500,000 gives "2.50 km²".
        val isMeters = meters < 1E6
        val area = if (isMeters) meters else meters / 1_000_000
        val unit = if (isMeters) "m\u00B2" else "km\u00B2"

        return String.format("%,.2f", area) + " $unit"
    }

    /** Sorts points around their centroid for clean polygons */
    private fun sortPointsByAngle(points: List<GeoPoint>): List<GeoPoint> {
        // Uses the plain mean of latitudes and longitudes as the centre. atan2(dLat, dLon) gives
        // angles from -π to π, so ascending order runs counter-clockwise from west with north up.
        // For example, corners at NE, NW, SW and SE sort as SW, SE, NE, NW. This removes crossings
        // for shapes whose corners are all visible from the centre.
        if (points.size <= 3) return points

        val centerLat = points.sumOf { it.latitude } / points.size
        val centerLon = points.sumOf { it.longitude } / points.size
        val center = GeoPoint(centerLat, centerLon)

        return points.sortedWith { a, b ->
            val angleA = atan2(a.latitude - center.latitude, a.longitude - center.longitude)
            val angleB = atan2(b.latitude - center.latitude, b.longitude - center.longitude)
            angleA.compareTo(angleB)
        }
    }

    /**
     * Creates the marker once. Without a context it keeps the default icon, otherwise the
     * locate_marker drawable is converted to a bitmap for it.
     */
    private fun ensureMarker() {
        if (marker == null) {
            marker = LocationMarker(_binding.mapView.context).apply {
                this@AreaMapFragment.context?.let {
                    icon = ContextCompat.getDrawable(it, Drawables.locate_marker)?.toBitmap()
                }
            }
        }
    }

    /**
     * Walks the view and all its descendants depth-first. Enabling also makes every descendant
     * clickable, including ones that were not clickable before.
     */
    private fun View.setEnabledRecursive(enabled: Boolean) {
        isEnabled = enabled
        isClickable = enabled
        if (this is ViewGroup) {
            children.forEach { it.setEnabledRecursive(enabled) }
        }
    }

    /**
     * Shows the no-internet dialog with an empty callback and a toast, then finishes the activity
     * 250 ms later from the main looper.
     */
    private fun showNoInternet() {
        showNoInternetDialogForFragment { }
        Toast.makeText(requireContext(), StringRes.no_internet_connection, Toast.LENGTH_SHORT)
            .show()

        Handler(Looper.getMainLooper()).postDelayed({ requireActivity().finish() }, 250L)
    }

    /**
     * Moves the camera at zoom 16.5 over 500 ms, but only when no earlier fix has already cleared
     * needsCentering.
     */
    private fun centerMap(geoPoint: GeoPoint) {
        if (needsCentering) {
            needsCentering = false
            _binding.mapView.controller?.animateTo(geoPoint, 16.5, 500L)
        }
    }

    /**
     * Replaces the view model's points with the positions read from the draggable markers, in
     * their order on the map.
     */
    private fun onMarkerDragged() {
        val currentMarkers = DraggableMarker.getMarkerPositions(_binding.mapView)
        viewModel.setPoints(currentMarkers)
    }

    /**
     * Re-adds the marker whenever it is missing from the overlays, which also covers
     * clearMapOverlays and showResult having removed it. The position is updated and the map
     * redrawn on every fix.
     */
    override fun onLocationChanged(location: Location) {
        location.toString()
        // Add marker if not already added
        if (!_binding.mapView.overlays.contains(marker)) {
            ensureMarker()
            _binding.mapView.addMapOverlay(marker)
        }
        marker?.position = GeoPoint(location.latitude, location.longitude)
        _binding.mapView.invalidate()

        // Center map only once
        if (needsCentering) {
            needsCentering = false
            centerMapOnMarker()
        }
    }

    /**
     * A non-null location only centres the camera and does not move the marker. Without one, an
     * activity implementing LastPointProvider supplies a fallback point, and if it has none the
     * no-internet flow closes the screen. Other activities leave the map as it is.
     */
    override fun complete(location: Location?, error: Throwable?) {
        super.complete(location, error)
        if (location != null) {
            centerMap(GeoPoint(location.latitude, location.longitude))
        } else {
            // use fallback
            if (isActivityAlive(activity)) {
                if (activity is LastPointProvider) {
                    val lastPoint = (activity as LastPointProvider).getLastPoint()
                    if (lastPoint != null) {
                        centerMap(lastPoint)
                    } else {
                        showNoInternet()
                    }
                }
            }
        }
    }

}
