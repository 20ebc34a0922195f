/*
 * Hosts the location finder's navigation screens and decides on each launch where the user starts.
 * onCreate inflates the layout, starts the database, tracks process resume state in the companion
 * flag, stores the messaging token and attaches a native ad using keys from the intent. It then
 * picks the start destination: policy until privacy is accepted, registration until registered,
 * else a destId extra. With none, it hands off to TabLocationFinderActivity for a result and
 * returns early. Otherwise it sets up the navigation graph, back button and a notification, and
 * onDestinationChanged toggles the add-user button per screen.
 */
package com.module.locationfinder

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import app.ads2.AdTypes
import app.core.EdgeToEdgeHelper
import com.module.locationfinder.databinding.ActivityMainLocationBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.attachAd
import com.module.locationfinder.database.LocFinderDatabase
import dagger.hilt.android.AndroidEntryPoint
import locationfinder.support.DrawableIds
import locationfinder.support.MiscIds
import locationfinder.support.NavigationIds
import locationfinder.support.StringIds
import locationfinder.support.ViewIds

@AndroidEntryPoint(AppCompatActivity::class)
class MainLocationActivity : Hilt_MainLocationActivity() , NavController.OnDestinationChangedListener, LifecycleEventObserver{

    private lateinit var binding: ActivityMainLocationBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val viewModel: MainViewModel by viewModels()
    private val channelId = "my_channel_id"
    private val notificationId = 123456
    /**
     * isActivityResumed is driven by ProcessLifecycleOwner events in onStateChanged, so it follows
     * the whole app process rather than this activity alone; only ON_RESUME sets it true and any
     * other event sets it false.
     */
    companion object {
        /**
         * Returns the current Activity resume state.
         */
        var isActivityResumed = false
            private set

        fun start(activity: Activity, bundle: Bundle?) {
            println("start")
            val i = Intent(activity, MainLocationActivity::class.java)
            if (bundle != null)i.putExtras(bundle)
            activity.startActivity(i)
        }
    }


    /**
     * On API 26 and above the channel must exist before a notification posted to channelId can
     * show; creating it again with the same id on later launches does not add a second channel.
     */
    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "LocationFinderChannel"
            val descriptionText = "LocationFinder used this notification channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Each check compares a nullable result with false, so a missing preferences object yields
     * null and falls through to 0. Example: privacy true and register false gives
     * nav_registration; both true gives 0.
     */
    private fun getStartDestinationId(): Int =
        if (CoreSharedPreferences.getPref()?.getBoolean("privacy", false) == false) {
            ViewIds.nav_policy
        } else if (CoreSharedPreferences.getPref()?.getBoolean("register", false) == false) {
            ViewIds.nav_registration
        } else {
            0
        }

    private fun navigateToStartDestination(targetDestId: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment
        val navController = navHostFragment.navController
        // Registered before setGraph so the first destination also passes through
        // onDestinationChanged and sets the add-user button.
        navController.addOnDestinationChangedListener(this)

        val graph = navController.navInflater.inflate(NavigationIds.mobile_navigation)
        graph.setStartDestination(targetDestId) // Dynamically change start destination
        navController.setGraph(graph, intent.extras)
        // Built from the modified graph, so the chosen start destination counts as top level and
        // navigateUp does not go above it.
        appBarConfiguration = AppBarConfiguration(navController.graph)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?) {

        // The add-user button is hidden on exactly these four destinations and shown on every
        // other one.
        val hideAddUser = destination.id == ViewIds.nav_policy
                || destination.id == ViewIds.nav_registration
                || destination.id == ViewIds.nav_new_contact_fragment
                || destination.id == ViewIds.nav_map_fragment

        binding.imgAdduser.visibility = if (hideAddUser) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.setup(this)
        enableEdgeToEdge()

        binding = ActivityMainLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        LocFinderDatabase.getDatabase(applicationContext)

        // Process lifecycle events reach onStateChanged until onDestroy removes this observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    println("Fetching FCM registration token failed" +  task.exception)
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result
                // If preferences are null the token is not stored; apply writes asynchronously.
                CoreSharedPreferences.getPref()?.edit() ?.putString("firebase_token", token) ?.apply()
            }

        // Null when the intent has no extras or no configKeys entry, in which case a null
        // nativeEnableKey is passed to the ad.
        val configKeys = intent.extras?.let { bundle ->
            BundleCompat.getParcelable(bundle, "configKeys", ConfigKeys::class.java)
        }

        attachAd(this) {
            binding.layoutAds.createNativeAd(
                AdTypes.AdType.NATIVE_BANNER,
                configKeys?.nativeEnableKey
            )
        }
        viewModel.textTitle.observe(this) {
            binding.txtAppbarTitle.text = it
        }

        // A nonzero start destination from preferences wins; only 0 falls back to the destId
        // extra, which also defaults to 0. Example: privacy and register both true with destId
        // absent gives 0.
        val targetDestId = getStartDestinationId().takeIf { it != 0 } ?: intent.getIntExtra("destId", 0)
        // On this path the nav graph, back button and notification are not set up and
        // appBarConfiguration stays unassigned; the result callback finishes this activity on
        // RESULT_OK.
        if (targetDestId == 0){
            val intent = android.content.Intent(this, TabLocationFinderActivity::class.java)
            intent.putExtra("configKeys", configKeys)
            resultLauncher.launch(intent)
            return
        }
        navigateToStartDestination(targetDestId)


        binding.imgBack.setOnClickListener {
            finish()
        }

        createNotificationChannel2()
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(DrawableIds.ic_location_notif)
            .setContentTitle(
                getString(StringIds.locationfinder_default_notify_title)
            )
            .setContentText(
                getString(StringIds.locationfinder_default_notify_text)
            )
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notificationManagerCompat = NotificationManagerCompat.from(this)

        // The notification permission only exists from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Without the granted permission nothing is posted and no request is made here.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Reusing notificationId makes each launch replace the earlier notification
                // instead of adding another.
                notificationManagerCompat.notify(notificationId, builder.build())
            }
        } else {
            notificationManagerCompat.notify(notificationId, builder.build())
        }
    }


    override fun onDestroy() {
        // ProcessLifecycleOwner lives as long as the process, so the observer is removed here to
        // keep it from holding a destroyed activity.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // With no observer left to see the app go to the background, notifications may show again.
        isActivityResumed = false
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(MiscIds.main, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(ViewIds.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Property initializers run at construction, before onCreate, so this launcher is registered
     * in time even though it is declared after the method that uses it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        isActivityResumed = event === Lifecycle.Event.ON_RESUME
    }
}
