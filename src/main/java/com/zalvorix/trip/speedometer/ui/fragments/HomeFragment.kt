/*
 * Runs the home screen: a grid of feature tiles plus a side drawer menu that both launch feature
 * screens and the app's own navigation destinations. Taps on tiles, drawer items and the radar
 * widgets, as well as pending menu clicks emitted by the activity-scoped RadarViewModel, all end
 * in the navigate* methods. Eight of those methods pass through menuRateClick, which may show a
 * rate dialog or an interstitial before the screen opens. pageSeenCount rises with navigations and
 * gates the custom banner in onResume. The nullable binding lives from onCreateView to
 * onDestroyView, and drawer slides drive a scale-and-shift animation of the content.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.core.isContextAvailable
import app.loading.UpdateDialogFragment
import app.notifications.NotificationItemsProvider
import app.notifications.NotificationReadStore
import app.util.shareApp

import bannerconfig.BannerConfig

import com.ads.library.ralnerio.ui.main.RalneRioActivity
import com.example.calculatearea.CalculateAreaMainActivity
import com.telbelio.helper.library.rate.TelbeLioRateDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.ui.BaseRateDialog
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.isActivityAlive
import com.helper.ads.library.core.utils.safeNavigateTo
import com.helper.ads.library.core.utils.showInterstitial
import com.library.hupd.ui.HeadUpDisplayActivity
import com.library.radar.ui.radar.MainRadarActivity
import com.module.locationfinder.MainLocationActivity
import com.zalvorix.trip.speedometer.R
import com.zalvorix.trip.speedometer.RadarMainActivity
import com.zalvorix.trip.speedometer.databinding.FragmentHomeBinding
import com.zalvorix.trip.speedometer.ui.permission.LocationPermissionDialog
import com.zalvorix.trip.speedometer.ui.saved.SavedPlacesActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import lib.module.navigationmodule.NavigationMainActivity

import module.offlinemap.osmdroid.OfflineMapActivity

import ourapps.OurAppsRepository

import viewmodels.RadarViewModel

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Scoped to the activity, so radar state and pending menu clicks are shared with the host
     * activity rather than owned by this fragment.
     */
    private val vm: RadarViewModel by activityViewModels()
    /**
     * Starts at 1 and grows by one per navigation. onResume shows the banner only once it reaches
     * BannerConfig's minimum; with a minimum of 2, the first resume shows nothing and the resume
     * after one navigation shows it.
     */
    var pageSeenCount = 1

    /**
     * The label is handed to showInterstitial as the placement name. EMPTY serves the area
     * calculator and live cams tiles, and onPendingMenuClick ignores it.
     */
    enum class HomeMenuItem(private val label: String) {
        NAVIGATION("NavigationButtonClick"),
        LOCATION_FINDER("LocationFinderButtonClick"),
        RADAR_CAMERA("RadarButtonClick"),
        HEAD_UP_DISPLAY("HeadupDisplayButtonClick"),
        OFFLINE_MAP("MapButtonClick"),
        MAPS_ALL_IN_ONE("MapAllInOneButtonClick"),
        SETTINGS("SettingsButtonClick"),
        EMPTY("");

        fun getLabel() = label
    }

    /**
     * Back press first closes an open drawer and only otherwise shows the exit dialog, and only
     * while the activity is alive.
     */
    private fun createExitAlertDialog() {
        val drawer = binding?.drawer
        val navView = binding?.navView

        if (drawer != null && navView != null && drawer.isDrawerOpen(navView)) {
            drawer.close()
        } else {
            (activity as? AppCompatActivity)?.takeIf { it.isActivityAlive() }?.let {
                ExitDialogFragment.showExitDialog(it)
            }
        }
    }

    /**
     * A new instance is built for each module launch, carrying the remote flag names that modules
     * read to enable native ads and interstitials.
     */
    private fun getDefaultModuleConfigKeys(): ConfigKeys {
        return ConfigKeys(
            null,
            "module_native_enable",
            "module_inters_enable",
            null
        )
    }

    /**
     * Gates a navigation. If the frequency-limited rate dialog was actually shown and then closed,
     * onCompleted runs at once. For any other event, an interstitial for the menu's label is shown
     * first and onCompleted runs from its callback, so a rate dialog that was shown and closed is
     * not followed by an ad.
     */
    private fun menuRateClick(menu: HomeMenuItem, onCompleted: () -> Unit) {
        TelbeLioRateDialog.showWithFrequency(
            this,
            null,
            "frequency_range_rate",
            "frequency_start_point_rate"
        ) { event ->
            if (event is BaseRateDialog.RateEvent.Closed && event.wasShown()) {
                onCompleted()
            } else {
                showInterstitial("admost_interstitial_enabled", menu.getLabel()) {
                    onCompleted()
                }
            }
        }
    }

    /**
     * The counter is raised inside the completion, so it changes only after the rate dialog or
     * interstitial step finishes.
     */
    private fun navigateAreaCalc() {
        menuRateClick(HomeMenuItem.EMPTY) {
            pageSeenCount++
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                CalculateAreaMainActivity.start(actv, getDefaultModuleConfigKeys())
            }
        }
    }

    private fun navigateHeadUpDisplay() {
        // Unlike most tiles, the count is raised before the rate gate, so a tap counts even before
        // the gate completes.
        pageSeenCount++
        menuRateClick(HomeMenuItem.HEAD_UP_DISPLAY) {
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                HeadUpDisplayActivity.start(actv, getDefaultModuleConfigKeys())
            }
        }
    }

    private fun navigateHistory() {
        // History opens with no rate dialog or ad; safeNavigateTo runs the HomeNavActions action.
        pageSeenCount++
        safeNavigateTo(HomeNavActions) {
            toHistory()
        }
    }

    private fun navigateLiveWorldCams() {
        menuRateClick(HomeMenuItem.EMPTY) {
            pageSeenCount++
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                RalneRioActivity.start(actv, getDefaultModuleConfigKeys())
            }
        }
    }

    private fun navigateLocationFinder() {
        menuRateClick(HomeMenuItem.LOCATION_FINDER) {
            pageSeenCount++
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                val bundle = bundleOf(
                    "configKeys" to getDefaultModuleConfigKeys()
                )
                // This module receives its ConfigKeys inside a bundle under "configKeys" rather
                // than as a direct argument.
                MainLocationActivity.start(actv, bundle)
            }
        }
    }

    private fun navigateMapsAllInOne() {
        menuRateClick(HomeMenuItem.MAPS_ALL_IN_ONE) {
            pageSeenCount++
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                OfflineMapActivity.openMapList(actv, getDefaultModuleConfigKeys())
            }
        }
    }

    private fun navigateNavigationModule() {
        menuRateClick(HomeMenuItem.NAVIGATION) {
            pageSeenCount++
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                NavigationMainActivity.start(actv, getDefaultModuleConfigKeys())
            }
        }
    }

    /**
     * The count is raised up front; the target is a destination in this app's own navigation
     * graph, reached only after the rate gate.
     */
    private fun navigateOfflineMaps() {
        pageSeenCount++
        menuRateClick(HomeMenuItem.OFFLINE_MAP) {
            safeNavigateTo(HomeNavActions) {
                toOfflineMaps()
            }
        }
    }

    private fun navigateRadarCameraDetector() {
        menuRateClick(HomeMenuItem.RADAR_CAMERA) {
            pageSeenCount++
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                MainRadarActivity.start(actv, getDefaultModuleConfigKeys())
            }
        }
    }

    private fun navigateSettings() {
        pageSeenCount++
        safeNavigateTo(HomeNavActions) {
            toAppSettings()
        }
    }

    /**
     * Returns true for every handled id so the navigation view treats the item as consumed, and
     * false for unknown ids. The drawer is not closed here.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_offline_map -> navigateOfflineMaps()
            R.id.menu_radar_camera -> navigateRadarCameraDetector()
            R.id.menu_head_up_display -> navigateHeadUpDisplay()
            R.id.menu_navigation -> navigateNavigationModule()
            R.id.menu_location_finder -> navigateLocationFinder()
            R.id.menu_maps_all -> navigateMapsAllInOne()
            R.id.menu_area_calc -> navigateAreaCalc()
            R.id.menu_live_world_cam -> navigateLiveWorldCams()
            // These three do what their home tile or row does.
            R.id.menu_satellite -> binding?.satellite?.performClick()
            R.id.menu_saved_places -> binding?.savedPlaces?.performClick()
            R.id.menu_check_update -> binding?.root?.findViewById<View>(R.id.check_update)?.performClick()
            // Both the notification item and the settings item open app settings.
            R.id.menu_notification -> navigateSettings()
            R.id.menu_settings -> navigateSettings()
            R.id.menu_share -> {
                // Sharing needs an attached context that isContextAvailable accepts; otherwise the
                // tap is silently dropped.
                context?.let {
                    if (isContextAvailable(it)) {
                        it.shareApp(R.string.str_share_app)
                    }
                }
            }

            R.id.menu_rate -> {
                // The dialog result is not used here
                TelbeLioRateDialog.show(this) { }
            }

            else -> return false
        }
        return true
    }

    /**
     * Fed by the menuClickFlow collector. A null value is ignored. The pending click is cleared
     * before navigating, so the collector restarting on the next resume does not replay it. The
     * location is refreshed first, and EMPTY falls into the else branch.
     */
    fun onPendingMenuClick(item: HomeMenuItem?) {
        item ?: return
        vm.clearMenuClick()
        updateMapLocation()
        when (item) {
            HomeMenuItem.NAVIGATION -> navigateNavigationModule()
            HomeMenuItem.LOCATION_FINDER -> navigateLocationFinder()
            HomeMenuItem.RADAR_CAMERA -> navigateRadarCameraDetector()
            HomeMenuItem.HEAD_UP_DISPLAY -> navigateHeadUpDisplay()
            HomeMenuItem.OFFLINE_MAP -> navigateOfflineMaps()
            HomeMenuItem.MAPS_ALL_IN_ONE -> navigateMapsAllInOne()
            HomeMenuItem.SETTINGS -> navigateSettings()
            else -> return
        }
    }

    /**
     * Lazy because resources need an attached context. At density 2.0 it is 48 px.
     */
    private val dp24 by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * f is the drawer slide offset from 0 (closed) to 1 (open). Example with navView width 600 and
     * density 2: at f = 0.5 the scale is 1 - 0.5/3 ≈ 0.833, container x is 300 + 24 = 324, its
     * corner radius is 0.5 × 44 × 2 = 44 px, and navView x is -300.
     */
    private fun updateDrawerAnimation(f: Float) {
        binding?.let { bind ->
            val scaleFactor = 1f - (f / 3f)
            bind.container.apply {
                // At full open the content sits just past the drawer's edge with an extra 24dp
                // gap.
                translationX = bind.navView.width * f + (dp24 * f) // Offset
                scaleX = scaleFactor
                scaleY = scaleFactor
                radius = f * 44f * resources.displayMetrics.density
            }
            // The shadow follows the container's scale and drawer offset but without the 24dp gap,
            // so it peeks out behind the content.
            bind.shadow.apply {
                translationX = bind.navView.width * f
                scaleX = scaleFactor
                scaleY = scaleFactor
            }

            // Moves the drawer from -width when closed to 0 when open, so it slides in together
            // with the content.
            bind.navView.translationX = (bind.navView.width * (f - 1f))
        }
    }

    /**
     * Pushes the last known GPS fix to the view model when permission is granted; that location
     * may be null when the provider has no fix. Without permission it reports false with a null
     * location.
     */
    private fun updateMapLocation() {
        (activity as? AppCompatActivity)?.takeIf { it.isActivityAlive() }?.let { act ->
            if (LocationPermissionDialog.hasLocationPermission(act)) {
                val locationManager =
                    act.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                vm.onLocationUpdate(true, location)
            } else {
                vm.onLocationUpdate(false, null)
            }
        }
    }

    /**
     * Rebuilds the tracker label from the state; a state matching no branch leaves the label
     * empty.
     */
    private fun updateRadarTracker(state: RadarViewModel.RadarState) {
        binding?.radarTracker?.let { tracker ->
            val rawText = SpannableStringBuilder()
            when {
                state is RadarViewModel.RadarState.HasRadarCamera -> {
                    // The second argument makes the size 24dp rather than 24 px.
                    val spans = arrayOf(AbsoluteSizeSpan(24, true), StyleSpan(Typeface.BOLD))
                    // start is taken before the append, so both spans cover only the distance and
                    // its trailing space. INCLUSIVE_EXCLUSIVE keeps later appends at the end
                    // unstyled; a distance of 150 gives a large bold "150 " followed by plain unit
                    // text.
                    var start = rawText.length
                    rawText.append("${state.distance} ")
                    spans.forEach { span ->
                        rawText.setSpan(
                            span,
                            start,
                            rawText.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    rawText.append(getString(R.string.radar_tracker_meter))
                    // Puts the camera label on a second line below the distance.
                    rawText.append(System.lineSeparator())
                    rawText.append(getString(R.string.radar_tracker_traffic_light_camera))
                }

                state is RadarViewModel.RadarState.Scanning -> {
                    rawText.append(getString(R.string.radar_tracker_no_permission_second))
                }

                state is RadarViewModel.RadarState.FirstCheck -> {
                    rawText.append(getString(R.string.radar_tracker_no_permission_first))
                }

                state is RadarViewModel.RadarState.NoCameraNearby -> {
                    rawText.append(getString(R.string.radar_tracker_no_camera))
                }

                state is RadarViewModel.RadarState.Loading -> {
                    rawText.append("loading")
                }
            }
            tracker.text = rawText
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            // Applies system bar insets as margins on the buttons and the drawer. Returning
            // CONSUMED stops child views from applying the same insets again.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, systemBars ->
                val insets = systemBars.getInsets(WindowInsetsCompat.Type.systemBars())
                buttonLayout.layoutParams = (buttonLayout.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = insets.top
                    bottomMargin = insets.bottom
                }

                navView.layoutParams = (navView.layoutParams as DrawerLayout.LayoutParams).apply {
                    topMargin = insets.top
                    bottomMargin = insets.bottom
                }
                WindowInsetsCompat.CONSUMED
            }
            // The default scrim and elevation are turned off; the drawer's visual effect comes
            // from updateDrawerAnimation instead.
            drawer.setScrimColor(Color.TRANSPARENT)
            drawer.drawerElevation = 0f
            drawer.addDrawerListener(drawerListener)

            // The exit button is wired only when the navigation view has a header.
            if (navView.headerCount > 0) {
                val headerView = navView.getHeaderView(0)
                val exitBtn = headerView?.findViewById<ImageView>(R.id.drawer_exit)
                exitBtn?.setOnClickListener {
                    drawer.close()
                }
            }
            hamburger.setOnClickListener {
                drawer.open()
            }
            // Posted so root and container are measured first. The drawer width becomes two thirds
            // of the root, for example 720 of 1080 px. The current drawer state is then reapplied,
            // so a drawer restored open is drawn correctly.
            root.post {
                // Set menu width
                navView.layoutParams = navView.layoutParams.also { lp ->
                    lp.width = (root.width * 0.6667f).toInt()
                }

                container.pivotX = 0f
                // The pivot sits at the left edge, two thirds down, so scaling shrinks the content
                // toward the left side.
                container.pivotY = container.height / 1.5f
                shadow.pivotX = 0f
                shadow.pivotY = container.height / 1.5f
                updateDrawerAnimation(if (drawer.isDrawerOpen(navView)) 1f else 0f)
            }

            navView.setNavigationItemSelectedListener { item ->
                onNavigationItemSelected(item)
            }
        }

        // Each tile calls the same navigate method as its drawer item.
        binding?.navigation?.setOnClickListener {
            navigateNavigationModule()
        }
        binding?.locationFinder?.setOnClickListener {
            navigateLocationFinder()
        }
        binding?.radarCamera?.setOnClickListener {
            navigateRadarCameraDetector()
        }
        binding?.headUpDisplay?.setOnClickListener {
            navigateHeadUpDisplay()
        }
        binding?.offlineMap?.setOnClickListener {
            navigateOfflineMaps()
        }
        binding?.mapAllIn?.setOnClickListener {
            navigateMapsAllInOne()
        }
        binding?.settings?.setOnClickListener {
            navigateSettings()
        }
        binding?.history?.setOnClickListener {
            navigateHistory()
        }
        binding?.areaCalc?.setOnClickListener {
            navigateAreaCalc()
        }
        binding?.liveWorldCams?.setOnClickListener {
            navigateLiveWorldCams()
        }
        // Saved places opens directly, without the rate gate and without raising the count.
        binding?.savedPlaces?.setOnClickListener {
            (activity as? RadarMainActivity)?.takeIf { it.isActivityAlive() }?.let { actv ->
                SavedPlacesActivity.start(actv, getDefaultModuleConfigKeys())
            }
        }
        // The satellite map is a destination in this app's own navigation graph and skips the rate
        // gate.
        binding?.satellite?.setOnClickListener {
            safeNavigateTo(HomeNavActions) {
                toSatelliteMap()
            }
        }
        // The layout in use holds the notification bell and the check-update row; this binding
        // does not bind them, so they are looked up by id.
        binding?.root?.findViewById<View>(R.id.btn_notif)?.setOnClickListener {
            safeNavigateTo(HomeNavActions) { toNotifications() }
        }
        binding?.root?.findViewById<View>(R.id.check_update)?.setOnClickListener {
            // The update dialog receives the interstitial flag key.
            UpdateDialogFragment.show(this, "admost_interstitial_enabled")
        }

        // All four radar widgets share this fragment's onClick.
        binding?.radarTracker?.setOnClickListener(this)
        binding?.lottieRadarWarning?.setOnClickListener(this)
        binding?.lottieRadar?.setOnClickListener(this)
        binding?.llRadarContainer?.setOnClickListener(this)

        // repeatOnLifecycle stops collection below RESUMED and restarts it on each resume.
        // collectLatest drops an unfinished update when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vm.radarStateFlow.collectLatest { state ->
                    updateRadarTracker(state)
                }
            }
        }

        // This is why onPendingMenuClick clears the pending click: the flow is collected again on
        // every resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vm.menuClickFlow.collectLatest { menu ->
                    onPendingMenuClick(menu)
                }
            }
        }

        (activity as? AppCompatActivity)?.takeIf { it.isActivityAlive() }?.let { act ->
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        createExitAlertDialog()
                    }

                })
        }
    }

    override fun onResume() {
        super.onResume()
        updateMapLocation()
        // The unread badge is recomputed on each resume from a freshly built notification list.
        context?.let { ctx ->
            binding?.root?.findViewById<TextView>(R.id.txt_notification_badge)?.text =
                NotificationReadStore.countUnread(ctx, NotificationItemsProvider.buildNotifications(ctx)).toString()
        }
        val cfgBanner = BannerConfig
        // The banner needs both the remote flag and enough page views.
        if (cfgBanner.isEnabled() && pageSeenCount >= cfgBanner.getMinPageSeenCount()) {
            binding?.pagerCustomBanner?.show(
                this,
                OurAppsRepository.getApps()
            )
        }
    }

    /**
     * Logs one analytics event and then opens the radar detector, whichever radar widget was
     * tapped.
     */
    override fun onClick(v: View) {
        Firebase.analytics.logEvent("main_radar_click", null)
        navigateRadarCameraDetector()
    }

    /**
     * A single lazy instance, so the listener added in onViewCreated is the same object removed in
     * onDestroyView.
     */
    private val drawerListener by lazy {
        object : DrawerLayout.DrawerListener {
            /**
             * Each slide step re-runs the animation, so the content follows the drawer
             * continuously.
             */
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                updateDrawerAnimation(slideOffset)
            }

            /**
             * Opened and closed snap to the end values, in case the last slide offset fell short
             * of 0 or 1.
             */
            override fun onDrawerOpened(drawerView: View) {
                updateDrawerAnimation(1f)
            }

            override fun onDrawerClosed(drawerView: View) {
                updateDrawerAnimation(0f)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        }
    }

    override fun onDestroyView() {
        // The listener is removed while binding still reaches the drawer; nulling the binding
        // first would skip the removal.
        binding?.drawer?.removeDrawerListener(drawerListener)
        binding = null
        super.onDestroyView()
    }
}
