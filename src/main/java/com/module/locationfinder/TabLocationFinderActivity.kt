/*
 * Hosts three fixed pages in a ViewPager2 that change only through the three tab buttons, with a
 * native banner ad and an interstitial request on each tab click. Startup asks for notification
 * permission on Android 13+ and then, on every branch, goes on to the location permission flow. A
 * location grant starts location tracking and may show a one-time spotlight tooltip over the
 * add-user button. The tab badges follow counts from the injected view model. Back first returns
 * to the first page, and only from that page does it finish with RESULT_OK.
 */
package com.module.locationfinder

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.module.locationfinder.ui.home.pagers.FollowingFragment
import com.takusemba.spotlight.OnTargetStateChangedListener
import com.takusemba.spotlight.SimpleTarget
import com.takusemba.spotlight.Spotlight
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import locationfinder.support.StringIds
import locationfinder.support.ViewIds
import javax.inject.Inject
import repository.AppRepository
import com.module.locationfinder.databinding.LocationFinderActivityMainBinding
import app.ads2.AdTypes
import androidx.core.view.OneShotPreDrawListener
import permission.createForActivity
import permission.AppPermission
import permission.PermissionManager
import permission.PermissionResult
import app.contacts.ContactsViewModel
import app.contacts.FollowTabsAdapter
import app.contacts.FollowersMapFragment
import app.contacts.InjectorTarget
import app.location2.LocationTracker
import app.core.EdgeToEdgeHelper

@AndroidEntryPoint
class TabLocationFinderActivity : Hilt_TabLocationFinderActivity(), View.OnClickListener {

    /**
     * Ad key passed with every tab click's interstitial request, so all three tabs share one
     * enable setting.
     */
    private val intersEnableKey = "module_inters_enable"
    private lateinit var binding: LocationFinderActivityMainBinding
    private var viewPager: androidx.viewpager2.widget.ViewPager2? = null
    private var pagerAdapter: FollowTabsAdapter? = null
    /**
     * Changes only inside the runnable posted by selectTab, so it lags the checked tab until that
     * runnable runs; the back callback reads it.
     */
    private var currentTab = 0  // 0=Overview, 1=Following, 2=Followers
    
    // PermissionHelper for permission request flow
    private val permissionHelper: PermissionManager =
        createForActivity()

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var followingViewModel: ContactsViewModel

    /**
     * Enabled from the start; backing out of page 1 or 2 goes to page 0 through selectTab, which
     * shows no interstitial, unlike a tab click.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (currentTab == 0) finishWithResult() else selectTab(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.setup(this)
        enableEdgeToEdge()

        binding = LocationFinderActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when there are no extras or no parcelable under "configKeys"; the native ad then
        // gets a null key.
        val configKeys = intent.extras?.let { BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java) }

        // Load native banner into layoutAds
        LifecycleAdUtils.launchOnActivity(this) {
            binding.layoutAds.createNativeAd(
                type = AdTypes.AdType.NATIVE_BANNER,
                key = configKeys?.nativeEnableKey,
            )
        }

        onBackPressedDispatcher.addCallback(backPressCallback)

        // Setup toolbar
        binding.txtAppbarTitle.text = getString(StringIds.title_activity_main)
        binding.imgAdduser.visibility = View.VISIBLE
        
        // Request notification permission for API 33+ (Android 13+)
        requestNotificationPermissionIfNeeded()
        
        // Cancel the push notification
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Clears the push notification with that id every time the activity is created, whether or
        // not it is showing.
        notificationManager.cancel(PushNotificationService.PUSH_NOTIFICATION_ID)
        
        // Setup click listeners
        binding.tabOverview.setOnClickListener(this)
        binding.tabFollowing.setOnClickListener(this)
        binding.tabFollowers.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.imgAdduser.setOnClickListener(this)

        // Setup ViewPager2
        viewPager = binding.viewpager
        // With saving off, the pager does not restore its page after recreation and starts again
        // from setupPager's page 0.
        viewPager?.apply {
            // Disable state saving
            setSaveEnabled(false)
            // With three pages, a limit of 3 keeps every page's fragment alive while switching
            // tabs.
            offscreenPageLimit = 3
            isUserInputEnabled = false // Disable swipe - only allow button clicks
        }

        // Factories are registered in order, so adapter index 0, 1 and 2 match the tab positions
        // used by selectTab and the back callback.
        val pagerAdapter = FollowTabsAdapter(supportFragmentManager, lifecycle)
        this.pagerAdapter = pagerAdapter
        pagerAdapter.addFragment { createOverviewFragment() }
        this.pagerAdapter?.addFragment { createFollowingFragment() }
        this.pagerAdapter?.addFragment { createFollowersFragment() }

        viewPager?.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The adapter is attached in a post, so any selectTab post queued later runs after it.
            post { setupPager() }
        }

        // Counts of zero or less clear the badge; for example, 5 shows "5" and 0 shows an empty
        // badge.
        followingViewModel.followingCountLiveData.observe(this) { integer ->
            if (integer > 0) {
                binding.tabFollowing.setBadgeText(integer.toString())
            } else {
                binding.tabFollowing.setBadgeText("")
            }
        }

        // Same rule as the following badge, fed by the pending count.
        followingViewModel.pendingCountLiveData.observe(this) { integer ->
            if (integer > 0) {
                binding.tabFollowers.setBadgeText(integer.toString())
            } else {
                binding.tabFollowers.setBadgeText("")
            }
        }
    }

    /**
     * Unbinds from the tracker service only when tracking is active, getting the tracker through
     * obtain with the same repository used to start it.
     */
    override fun onDestroy() {
        if (LocationTracker.isTracking()) {
            LocationTracker.obtain(this, appRepository).unbindFromService()
        }
        super.onDestroy()
    }

    /**
     * Each tab first switches the page and then asks for a preloaded interstitial under its own
     * placement name, all under the one shared enable key.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.tab_overview -> {
                selectTab(0)
                // Overview tab clicked - show preloaded interstitial
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    this@TabLocationFinderActivity,
                    intersEnableKey,
                    "OverviewClick",
                    null,
                )
            }
            ViewIds.tab_following -> {
                selectTab(1)
                // Followings tab clicked - show preloaded interstitial
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    this@TabLocationFinderActivity,
                    intersEnableKey,
                    "FollowingsClick",
                    null,
                )
            }
            ViewIds.tab_followers -> {
                selectTab(2)
                // Followers tab clicked - show preloaded interstitial
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    this@TabLocationFinderActivity,
                    intersEnableKey,
                    "FollowersClick",
                    null,
                )
            }
            ViewIds.img_back -> finishWithResult()
            // Starts MainLocationActivity with a bundle whose destId points to the contacts
            // destination.
            ViewIds.img_adduser -> {
                // Open MainLocationActivity at the contacts destination
                val navOptions = bundleOf(
                    "destId" to ViewIds.nav_contact_bottom
                )
                MainLocationActivity.start(this, navOptions)
            }
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The checkboxes are cleared and then exactly one is set, so a position outside 0..2 leaves
     * all three unchecked.
     */
    private fun selectTab(position: Int) {
        // Clear all checkboxes first
        binding.tabOverview.isChecked = false
        binding.tabFollowing.isChecked = false
        binding.tabFollowers.isChecked = false

        // Set the selected checkbox
        when (position) {
            0 -> {
                binding.tabOverview.isChecked = true
            }

            1 -> {
                binding.tabFollowing.isChecked = true
            }

            2 -> {
                binding.tabFollowers.isChecked = true
            }
        }

        // Switch ViewPager - use post to ensure view is attached
        viewPager?.post {
            viewPager?.currentItem = position
            currentTab = position
        }
    }

    /**
     * The first page is FollowersMapFragment, even though the tab is named overview.
     */
    private fun createOverviewFragment(): Fragment {
        return FollowersMapFragment()
    }

    private fun createFollowingFragment(): Fragment {
        return FollowingFragment()
    }

    /**
     * The third page, the followers tab, is an InjectorTarget.
     */
    private fun createFollowersFragment(): Fragment {
        return InjectorTarget()
    }

    /**
     * Runs in the post from onCreate, after the three factories are registered, and starts on the
     * first page.
     */
    private fun setupPager() {
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = 0
    }

    /**
     * Reached from every branch of the notification step and again after a non-permanent location
     * denial.
     */
    private fun requestPermission() {
        permissionHelper.runWith {
            requestAccessPermission(this)
        }
    }
    
    /**
     * Request notification permission for API 33+ (Android 13+)
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // After notification permission is handled (granted or denied),
        // continue with location permission flow
        requestPermission()
        
        // Shown only on denial, after the location flow has already been started above.
        if (!isGranted) {
            Toast.makeText(
                applicationContext,
                getString(StringIds.warning_notify_location),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    
    /**
     * Request POST_NOTIFICATIONS permission for API 33+ (Android 13+)
     * For older versions, just continue with location permission flow
     */
    private fun requestNotificationPermissionIfNeeded() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
        // straight to the location flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // An existing grant skips the system dialog and the launcher callback, so no toast
            // appears on that path.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request POST_NOTIFICATIONS permission
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                requestPermission()
            }
        } else {
            // For API < 33, notification permission is granted by default
            // Continue with location permission flow
            requestPermission()
        }
    }

    /**
     * The callback handles every result: a grant starts tracking and may show the tooltip, and any
     * other result requests again unless it is a permanent denial.
     */
    private fun requestAccessPermission(permissionManager: PermissionManager) {
        val callback: (PermissionResult) -> Unit = { result ->
            when (result) {
                is PermissionResult.Granted -> {
                    // Permission granted - ensure location tracking is initialized
                    if (!LocationTracker.isTracking()) {
                        // The check avoids a second initialize when tracking is already running,
                        // for example after a repeated grant.
                        LocationTracker.initialize(this, appRepository)
                    }
                    // Show tooltip if first time
                    val pref = CoreSharedPreferences.getPref()
                    // A null preferences object means the tooltip is never shown; otherwise it
                    // shows until onStarted stores the flag.
                    if (pref != null && !pref.getBoolean("tooltip", false)) {
                        showTooltip()
                    }
                }

                else -> {
                    // A denial asks again until it is permanent, as the system then answers at
                    // once without asking the user.
                    if (!(result is PermissionResult.Denied && result.isPermanence)) requestPermission()
                }
            }
        }
        // When create returns null, nothing is requested and the callback never runs, so tracking
        // is not started from here.
        val appPermission = AppPermission.create(AppPermission.LocationPermission::class)
        if (appPermission != null) {
            with(permissionManager) {
                // Requests with ignoreRational set to true and hands every result to the callback
                // above.
                this@TabLocationFinderActivity.requestFromActivity(
                    permission = appPermission,
                    ignoreRational = true,
                    onResult = callback,
                )
            }
        }
    }

    private fun showTooltip() {
        // Waits until just before the next draw, so the button has its final size and screen
        // position when the target is measured.
        OneShotPreDrawListener.add(binding.imgAdduser, object : Runnable {
            override fun run() {
                // Receives the button's top-left screen x and y; adding half the width and height
                // gives the centre, for example x 900 and width 96 give 948.
                val location = IntArray(2)
                binding.imgAdduser.getLocationOnScreen(location)

                // Spotlight target centred on the add-user button
                val target = SimpleTarget.Builder(this@TabLocationFinderActivity)
                    .setPoint((location[0] + binding.imgAdduser.width / 2).toFloat(), (location[1] + binding.imgAdduser.height / 2).toFloat())
                    .setRadius(200f)
                    .setDescription(getString(StringIds.locationfinder_str_no_tooltip))
                    .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<SimpleTarget> {
                        // Storing the flag when the spotlight starts means later grants, in this
                        // or a later launch, skip the tooltip.
                        override fun onStarted(target: SimpleTarget) {
                            // Mark as shown
                            CoreSharedPreferences.getPref()?.edit()
                                ?.putBoolean("tooltip", true)
                                ?.apply()
                        }

                        // Ending the spotlight needs no action, since the flag was already stored
                        // at start.
                        override fun onEnded(target: SimpleTarget) {
                        }
                    })
                    .build()

                // Runs a spotlight over this activity with the single add-user target.
                Spotlight.with(this@TabLocationFinderActivity)
                    .setTargets(target)
                    .start()
            }

        })
    }
}
