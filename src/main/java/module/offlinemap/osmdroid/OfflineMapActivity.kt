package module.offlinemap.osmdroid

import ads.AdsInitializer
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdTypes
import app.core.enableEdgeToEdge
import bundle.BundleExtras
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import databinding.OfflineMapBinding
import io.IdResources
import io.NavigationResources

class OfflineMapActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OfflineMapBinding
        private set

    var keys: ConfigKeys? = null
        private set

    /**
     * Both launchers write the extras that onCreate reads, so the key strings must stay in step
     * with it.
     */
    companion object Launcher {

        /**
         * Opens the OfflineMapActivity starting on the offline map screen.
         */

        fun openOfflineMaps(activity: Activity, keys: ConfigKeys?) {
            activity.startActivity(Intent(activity, OfflineMapActivity::class.java).apply {
                putExtra("configKeys", keys)
                putExtra("map_type", "OFFLINE_MAPS")
            })
        }

        /**
         * Opens the OfflineMapActivity and navigates to the map list screen.
         */

        fun openMapList(activity: Activity, keys: ConfigKeys?) {
            activity.startActivity(Intent(activity, OfflineMapActivity::class.java).apply {
                putExtra("configKeys", keys)
                putExtra("map_type", "MAP_LIST")
            })
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(this)

        AdsInitializer.initialize(this)

        // Without extras, keys stays null and the ad calls receive a null enable key.
        intent.extras?.let { extras ->
            keys = BundleExtras.getParcelable(extras, "configKeys", ConfigKeys::class.java)
        }

        val mapType = intent.getStringExtra("map_type")

        binding = OfflineMapBinding.inflate(layoutInflater)


        val navHostFragment =
            (supportFragmentManager.findFragmentById(IdResources.nav_host_fragment_activity_main) as NavHostFragment)
        val navController = navHostFragment.navController

        val navGraph =
            navController.navInflater.inflate(NavigationResources.offlinemap_navigation)

        // Any other value, including a missing extra, starts on the map list.
        if(mapType == "OFFLINE_MAPS") {
            navGraph.setStartDestination(IdResources.osmdroidFragment)
        } else {
            navGraph.setStartDestination(IdResources.navigation_offline_map_list)
        }

        // The start destination is chosen before the graph is assigned, because assigning the
        // graph navigates to its start destination.
        navController.graph = navGraph


        setContentView(binding.root)

        // Native banner ad shown in the layoutAds container
        attachAd {
            createNativeAd(
                binding.layoutAds,
                AdTypes.AdType.NATIVE_BANNER,
                keys?.nativeEnableKey
            )
        }

    }


}
