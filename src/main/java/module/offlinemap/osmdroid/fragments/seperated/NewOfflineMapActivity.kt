/*
 * Starts the offline map screens. It reads config keys and a map type name from the launching
 * intent, inflates the layout, then sets the navigation graph's start destination. A known type
 * name selects its destination and passes the config keys as start arguments. A missing or unknown
 * name falls back to the osmdroid fragment with no arguments. The keys are kept on the activity
 * and exposed through ConfigKeysProvider so fragments can read them.
 */
package module.offlinemap.osmdroid.fragments.seperated

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import com.helper.ads.library.core.utils.ConfigKeys
import dagger.hilt.android.AndroidEntryPoint
import module.offlinemap.osmdroid.R
import databinding.OfflineMapBinding

@AndroidEntryPoint
class NewOfflineMapActivity : Hilt_NewOfflineMapActivity(), ConfigKeysProvider {
    private lateinit var binding: OfflineMapBinding

    /**
     * Null until onCreate reads it, and stays null when the extra is missing or is not ConfigKeys.
     */
    var configKeys: ConfigKeys? = null
    override val keys: ConfigKeys?
        get() = configKeys

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 13 the typed getParcelableExtra is used; older versions use the untyped
        // call with a safe cast.
        configKeys = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("configKeys", ConfigKeys::class.java)
        else intent.getParcelableExtra<Parcelable>("configKeys") as? ConfigKeys

        val mapType = intent.getStringExtra("map_type")
        binding = OfflineMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Checking the names first keeps valueOf from throwing on an unknown string such as a
        // misspelled type.
        if (mapType != null && MapType.values().any { it.name == mapType }) {
            val type = MapType.valueOf(mapType)
            changeStartNavigation(type)
        } else {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            val navController = navHostFragment.navController
            val navGraph = navController.navInflater.inflate(R.navigation.offlinemap_navigation)
            navGraph.setStartDestination(R.id.osmdroidFragment)
            navController.setGraph(navGraph, null)
        }

    }

    private fun changeStartNavigation(type: MapType) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.offlinemap_navigation)

        when (type) {
            MapType.OFFLINE_MAPS -> {
                val args = OfflineMapsFragmentArgs(configKeys).toBundle()
                navGraph.setStartDestination(R.id.offlineMapsFragment)
                navController.setGraph(navGraph, args)
            }

            MapType.MY_LOCATION -> {
                val args = MyLocationFragmentArgs(configKeys).toBundle()
                navGraph.setStartDestination(R.id.myLocationFragment)
                navController.setGraph(navGraph, args)
            }

            MapType.TRAVEL_GUIDE -> {
                val args = TravelGuideFragmentArgs(configKeys).toBundle()
                navGraph.setStartDestination(R.id.travelGuideFragment)
                navController.setGraph(navGraph, args)
            }

            // The list screen receives the same arguments bundle built for OfflineMapsFragment.
            MapType.MAP_LIST -> {
                navGraph.setStartDestination(R.id.navigation_offline_map_list)
                navController.setGraph(navGraph, OfflineMapsFragmentArgs(configKeys).toBundle())
            }

            else -> {}
        }
    }

    companion object
}
