/*
 * Hosts the main screen: a navigation graph fills the content area, and a side drawer either opens
 * separate module activities or moves within that graph. A drawer tap stores the chosen module in
 * index, then calls the rate dialog helper with this activity as its RateEventListener.
 * onRateEvent turns index into an analytics event and a launch runnable, and routes that runnable
 * through the interstitial helper when the count is below 4. Back presses pop the graph until the
 * main destination is reached, and there they open the exit dialog instead. When the location
 * service is running, the dialog's yes path notifies the registered CommunicationListener and the
 * shared FragmentBridgeViewModel before finishing. Location permission results go to both of them.
 */
package com.zalvorix.trip.speedometer

import adkeys.ConfigAdKey
import analytics.EventLogger
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.telbelio.helper.library.exit.ExitFragment
import com.telbelio.helper.library.rate.RateTelbelioFragmentDialog
import com.google.android.material.navigation.NavigationView
import com.helper.ads.library.core.item.AdKey
import com.helper.ads.library.core.item.AdLoad
import com.helper.ads.library.core.item.NativeAd
import com.helper.ads.library.core.utils.AdsHost
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.InterstitialHelper
import com.helper.ads.library.core.utils.ModuleAdsManager
import com.helper.ads.library.core.utils.RateEventListener
import com.library.baseradar.viewmodel.FragmentBridgeViewModel
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService
import com.library.radar.ui.radar.MainRadarActivity
import com.module.locationfinder.MainLocationActivity
import com.zalvorix.trip.speedometer.databinding.ActivityMainBinding
import communication.CommunicationHost
import communication.CommunicationListener
import lib.module.navigationmodule.NavigationMainActivity
import module.offlinemap.osmdroid.OfflineMapActivity
import app.notification.NotificationHelper
import registry.ServiceRegistry

/**
 * Acts as its own click, exit-dialog, communication, ads, destination and rate listener, so
 * several helper calls below pass this for more than one role.
 */
class MainActivity : Hilt_MainActivity(), View.OnClickListener, ExitFragment.ExitDialogListener,
    CommunicationHost, AdsHost, NavController.OnDestinationChangedListener, RateEventListener  {
    /**
     * Set only through setCommunicationListener, and the newest call replaces the old value; every
     * call on it uses ?., so notifications sent before anything registers are dropped.
     */
    private var communicationListener:  CommunicationListener? = null
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var alertDialog: AlertDialog
    /**
     * Activity-scoped, so fragments that ask for the activity's view model share this instance and
     * see the radar exit and location permission updates.
     */
    private val fragmentBridgeViewModel: FragmentBridgeViewModel by viewModels()
    /**
     * Built while the activity is being constructed, before onCreate runs; onCreate invokes it
     * once with a callback that ignores the result.
     */
    private val notificationPermission: ((Boolean) -> Unit) -> Unit = NotificationHelper.createPermissionRequest(this)
    /**
     * The three key names passed to the module launchers below; onCreate gives ModuleAdsManager a
     * separate ConfigKeys holding the same three strings.
     */
    private var configKeys = ConfigKeys(
        "module_banner_enable",
        "module_native_enable",
        "module_inters_enable",
    )
    /**
     * The module chosen in the drawer; cleared on each choice, so rate, share and in-graph items
     * open no module.
     */
    private var index: String =""
    /**
     * Each runnable launches one drawer module; onRateEvent chooses one by matching index, so a
     * new module needs a menu id, an index string and a branch there.
     */
    private var runnableOfflineMapAllInOne = Runnable {
        OfflineMapActivity.startMapAllInOne(this, configKeys)
    }
    private var runnableRadar = Runnable {
        MainRadarActivity.start(this, configKeys)
    }
    private var runnableOfflineMap = Runnable {
        OfflineMapActivity.startOfflineMap(this, configKeys)
    }
    private var runnableHeadUpDisplay = Runnable {
        val intent = Intent(applicationContext, DisplayPagerActivity::class.java)
        startActivity(intent)
    }
    private var runnableLocationFinder = Runnable {
        MainLocationActivity.start(this, null)
    }
    private var runnableNavigation = Runnable {
        NavigationMainActivity.start(this, configKeys)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view binding must be set before onDestinationChanged or the drawer button handler
        // read binding.btnDrawer.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        notificationPermission { }
        // The callback reads navController only when a back press happens, so it is safe to
        // register it before navController is assigned below.
        onBackPressedDispatcher.addCallback {
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == R.id.navigation_main) {
                createExitAlertDialog()
            } else {
                navController.popBackStack()
            }
        }
        val drawerLayout: DrawerLayout = binding.drawerLayout
        // A null tint list makes the navigation view draw each menu icon in its own colors.
        binding.navView.itemIconTintList = null
        val moduleAds = ModuleAdsManager
        // The manager is initialized before its config keys are set.
        moduleAds.initialize(this)
        moduleAds.setConfigKeys(
            this,
            ConfigKeys("module_banner_enable", "module_native_enable", "module_inters_enable")
        )
        // app navigation setup
        navController = findNavController(R.id.nav_host_fragment_content_main)
        // Registering this activity as a listener lets onDestinationChanged set the drawer
        // button's visibility for every destination.
        navController.addOnDestinationChangedListener(this)
        val navView: NavigationView = binding.navView
        navView.setNavigationItemSelectedListener { menuItem ->
            drawerLayout.closeDrawer(Gravity.START)
            index = ""

            when (menuItem.itemId) {
                R.id.navigation_offline_map_list -> {
                    index = "MapAllInOneButtonClick"
                }
                R.id.navigation_nav -> {
                    index = "NavigationButtonClick"
                }
                R.id.navigation_offline_maps -> {
                    index = "MapButtonClick"
                }

                R.id.navigation_radar -> {
                    index = "RadarButtonClick"
                }
                R.id.navigation_headup -> {
                    index = "HeadupDisplayButtonClick"
                }

                // Rate and share act immediately and leave index empty, so the later onRateEvent
                // call launches no module for them.
                R.id.navigation_rate -> {
                    EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_rate", null)
                    RateTelbelioFragmentDialog.getInstance().startRateDialog(this)
                }

                R.id.navigation_share -> {
                    EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_share", null)
                    shareTextToOtherApps()
                }
                R.id.navigation_location_finder -> {
                    index = "LocationFinderButtonClick"
                }
                else -> {
                    // Any other item is handled as a destination inside the navigation graph,
                    // matched by the menu item's id.
                    NavigationUI.onNavDestinationSelected(menuItem, navController)
                }
            }
            // Every drawer tap reaches this call, including rate, share and in-graph items, and
            // this activity is passed as the RateEventListener whose onRateEvent reads index.
            RateTelbelioFragmentDialog.getInstance().clickRateDialog(this, "frequency_start_point_rate", "frequency_range_rate",this)
            // Returning true marks the item as handled.
            true
        }
        val btnDrawer = binding.btnDrawer
        btnDrawer.setOnClickListener {
            drawerLayout.openDrawer(Gravity.START)
        }
    }
    private fun createExitAlertDialog() {
        ExitFragment.showExitDialog(this,this,"#040562")
    }
    /**
     * This adds its own "settings_share" event, so a share from the drawer logs two events.
     */
    private fun shareTextToOtherApps() {
        EventLogger.of(ServiceRegistry.INSTANCE).logEvent("settings_share", null)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The shared text is the localized string resource followed by a space and the store link.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            getString(R.string.str_share_app)+" https://play.google.com/store/apps/details?id=com.zalvorix.trip.speedometer")
        sendIntent.type = "text/plain"

        // The chooser has a null title and shows the apps that accept plain text.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
    /**
     * Each destination change recomputes the drawer button visibility; for example, moving to
     * navigation_history sets it to GONE, and moving back to navigation_main makes it VISIBLE
     * again.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The drawer button is hidden on these destinations
        val hideDrawerButton = destination.id == (R.id.navigation_settings) || destination.id == R.id.navigation_history
        || destination.id == R.id.navigation_app_settings || destination.id==R.id.navigation_radar || destination.id== R.id.navigation_main_radar
        (if (hideDrawerButton) View.GONE else View.VISIBLE).apply {
            binding.btnDrawer.visibility = this
        }
    }
    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_no) {
            alertDialog.dismiss()
        } else if (v?.id == R.id.btn_yes) {
            alertDialog.dismiss()
            // Only when the location service is running and the current destination is
            // navigation_radar does the radar fragment get told to exit before the default back
            // handling runs.
            if (LocationUpdatesService.isServiceRunning()) {
                val id = navController.currentDestination?.id
                if(id == R.id.navigation_radar)
                    fragmentBridgeViewModel.exitRadarFragment()
            }
            super.onBackPressed()
        }
    }

    override fun getInterstitialAdKey(): AdKey {
        return ConfigAdKey("admost_interstitial_id")
    }

    override fun loadBottomAd(
        activity: Activity,
        container: LinearLayout?,
        adUnit: String?,
        onAdResult: ((AdLoad.Result) -> Unit)?
    ) {

    }

    override fun loadNativeAd(
        activity: Activity,
        container: LinearLayout?,
        adSize: NativeAd.Type,
        adUnit: String?,
        onAdResult: ((AdLoad.Result) -> Unit)?
    ) {

    }

    override fun loadTopAd(
        activity: Activity,
        container: LinearLayout?,
        adUnit: String?,
        onAdResult: ((AdLoad.Result) -> Unit)?
    ) {

    }

    override fun handleInterstitial(activity: Activity, owner: LifecycleOwner, adUnit: String?, onImpression: Runnable?): Boolean {
        return super.handleInterstitial(activity, owner, adUnit, onImpression)
    }

    override fun onDialogCloseWithNo() {

    }

    /**
     * Called from the exit dialog. When the location service is running, the listener is notified
     * first, then exitRadarFragment is called if the current destination is navigation_radar or
     * navigation_main. The activity then finishes in every case.
     */
    override fun onDialogCloseWithYes() {
        var currentDestinationId=0
        if(LocationUpdatesService.isServiceRunning()) {
            onClosedService()
            // A null current destination becomes 0, which matches neither id, so no exit call is
            // made.
            currentDestinationId = navController.currentDestination?.id ?: 0
            if (currentDestinationId == R.id.navigation_radar) {
                fragmentBridgeViewModel.exitRadarFragment()
            }
            else if (currentDestinationId == R.id.navigation_main) {
                fragmentBridgeViewModel.exitRadarFragment()
            }
        }
        finish()
    }
    /**
     * Forwards the service-closed signal to whichever listener registered last, if any.
     */
    fun onClosedService() {
        communicationListener?.onServiceClosed()
    }

    /**
     * Request code 101 is location and 102 leads to the settings screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // True is reported only when the first result is granted and fine location is also
                // granted. If the first result is granted but fine location is not, nothing is
                // reported. An empty or denied result reports false.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        fragmentBridgeViewModel.setLocationPermisson(true)
                        communicationListener?.locationPermission(true)
                    }
                } else {
                    fragmentBridgeViewModel.setLocationPermisson(false)
                    communicationListener?.locationPermission(false)
                }
            }
            // For 102 the result arrays are not read: the toast and the settings screen appear on
            // every such callback.
            102 -> {
                Toast.makeText(this,getString(R.string.not_permission), Toast.LENGTH_LONG).show()
                var intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package-scheme URI points the settings screen at this app's own details
                    // page.
                    val uri = Uri.fromParts("package", packageName, null)
                    data = uri
                }
                startActivity(intent)
            }
        }
    }
    /**
     * Reached through the RateEventListener passed in the drawer handler. index selects one event
     * and one runnable; an empty or unknown index leaves runnable null and logs nothing.
     */
    override fun onRateEvent(count:Int) {
        var runnable: Runnable? = null
        when (index) {
            "MapButtonClick" -> {
                EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_offline_map", null)
                runnable = runnableOfflineMap
            }
            "MapAllInOneButtonClick" -> {
                EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_map_all_in_one", null)
                runnable = runnableOfflineMapAllInOne
            }
            "NavigationButtonClick" -> {
                EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_navigation", null)
                runnable = runnableNavigation
            }
            "HeadupDisplayButtonClick" -> {
                EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_headup", null)
                runnable = runnableHeadUpDisplay
            }
            "RadarButtonClick" -> {
                EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_radar", null)
                runnable = runnableRadar
            }
            "LocationFinderButtonClick" -> {
                EventLogger.of(ServiceRegistry.INSTANCE).logEvent("draw_menu_location_finder", null)
                runnable = runnableLocationFinder
            }
        }
        // Below 4 the selected module is opened through the interstitial flow
        if(count<4){
            // index is passed along as the placement name, and the runnable may be null here.
            InterstitialHelper.showInterstitial(this, "admost_interstitial_enabled",index, runnable)
        }else{
            // From 4 upward the module starts directly; a null runnable does nothing.
            runnable?.run()
        }
    }

    fun onCloseClicked() {

    }

    /**
     * Registration comes from outside this class; the stored listener receives permission and
     * service-closed notifications.
     */
    override fun setCommunicationListener(
        communicationListener: CommunicationListener
    ) {
        this.communicationListener=communicationListener
    }


}
