package module.offlinemap.osmdroid.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.AdTypes
import app.map.MapItem
import com.helper.ads.library.core.utils.attachAd
import com.zalvorix.trip.speedometer.databinding.FragmentOfflineMapListBinding
import com.zalvorix.trip.speedometer.ui.adapters.MapAdapter
import module.offlinemap.osmdroid.OfflineMapActivity
import module.offlinemap.osmdroid.R

/**
 * Maps all in one: the map apps of the device in one list. A tap opens the app, or its store page
 * when it is not installed.
 */
class MapListFragment : Fragment() {

    private var binding: FragmentOfflineMapListBinding? = null

    private val mapItems = listOf(
        MapItem(R.drawable.navigation_module_ic_poi, "Google Maps", "com.google.android.apps.maps"),
        MapItem(R.drawable.navigation_module_ic_poi, "Waze", "com.waze"),
        MapItem(R.drawable.navigation_module_ic_poi, "OsmAnd", "net.osmand"),
        MapItem(R.drawable.navigation_module_ic_poi, "HERE WeGo", "com.here.app.maps"),
        MapItem(R.drawable.navigation_module_ic_poi, "Organic Maps", "app.organicmaps"),
        MapItem(R.drawable.navigation_module_ic_poi, "Sygic", "com.sygic.aura"),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOfflineMapListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = MapAdapter(mapItems) { packageId -> openMapApp(packageId) }
        val keys = (activity as? OfflineMapActivity)?.keys
        attachAd(this) {
            binding.nativeBigLayout.createNativeAd(AdTypes.AdType.NATIVE_BANNER, keys?.nativeEnableKey)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun openMapApp(packageId: String) {
        val context = requireContext()
        val launch = context.packageManager.getLaunchIntentForPackage(packageId)
        try {
            startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageId")))
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device can open the store link either.
        }
    }
}
