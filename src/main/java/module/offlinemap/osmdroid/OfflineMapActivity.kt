/*
 * Hosts the offline map navigation graph and picks its first screen from an intent extra. The
 * companion launchers put a ConfigKeys parcelable under "configKeys" and a "map_type" string into
 * the intent. onCreate reads both back, inflates the graph, sets its start destination and
 * attaches a native banner ad gated by the keys. The keys property stays readable afterwards, so
 * hosted fragments such as the selection fragment can use it to gate interstitial ads.
 */
package module.offlinemap.osmdroid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdTypes
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import databinding.OfflineMapBinding
import startup.initializeAds

class OfflineMapActivity : AppCompatActivity() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OfflineMapBinding
        private set

    /**
     * Stays null when the launcher passed null or the intent carries no extras, so readers must
     * use safe calls.
     */
    var keys: ConfigKeys? = null
        private set

    companion object Launcher {

        /**
         * Opens the OfflineMapActivity starting on the offline map screen.
         */

        fun openOfflineMaps(activity: Activity, keys: ConfigKeys?) {
            // The "OFFLINE_MAPS" value must match the string compared in onCreate, or the map list
            // opens instead.
            activity.startActivity(Intent(activity, OfflineMapActivity::class.java).apply {
                putExtra("configKeys", keys)
                putExtra("map_type", "OFFLINE_MAPS")
            })
        }

        /**
         * Opens the OfflineMapActivity and navigates to the map list screen.
         */

        fun openMapList(context: Activity, configKeys: ConfigKeys?) {
            // onCreate checks only for "OFFLINE_MAPS", so "MAP_LIST" reaches the list through the
            // else branch.
            context.startActivity(Intent(context, OfflineMapActivity::class.java).apply {
                putExtra("configKeys", configKeys)
                putExtra("map_type", "MAP_LIST")
            })
        }

        /** The maps-all-in-one tile (HomeFragment): the map list. */
        fun start(activity: Activity, keys: ConfigKeys?) = openMapList(activity, keys)

        /** The maps-all-in-one drawer item (MainActivity): the map list. */
        fun startMapAllInOne(activity: Activity, keys: ConfigKeys?) = openMapList(activity, keys)

        /** The offline map drawer item (MainActivity): the osmdroid map. */
        fun startOfflineMap(activity: Activity, keys: ConfigKeys?) = openOfflineMaps(activity, keys)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        initializeAds()

        // A launch without extras skips this block and leaves keys null.
        intent.extras?.let { extras ->
            keys = BundleCompat.getParcelable(extras, "configKeys", ConfigKeys::class.java)
        }

        // A missing extra gives null here, and any value other than "OFFLINE_MAPS", including
        // null, selects the map list.
        val mapType = intent.getStringExtra("map_type")

        binding = OfflineMapBinding.inflate(layoutInflater)


        val navHostFragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
        val navController = navHostFragment.navController

        val navGraph =
            navController.navInflater.inflate(R.navigation.offlinemap_navigation)

        // The start destination must be set before the graph is assigned below, because assigning
        // the graph navigates to whatever start it holds then.
        if(mapType == "OFFLINE_MAPS") {
            navGraph.setStartDestination(R.id.osmdroidFragment)
        } else {
            navGraph.setStartDestination(R.id.navigation_offline_map_list)
        }

        // Assigning the graph shows its start destination at once, for example the osmdroid
        // fragment when map_type is "OFFLINE_MAPS".
        navController.graph = navGraph


        setContentView(binding.root)

        // Native banner ad shown in the layoutAds container
        attachAd {
            // With keys null, a null enable key is passed through, and the ad call decides how to
            // handle it.
            binding.layoutAds.createNativeAd(
                AdTypes.AdType.NATIVE_BANNER,
                keys?.nativeEnableKey
            )
        }

    }


}
