/*
 * Lists a fixed set of map apps, each with an icon, a label and a package ID, and shows a native
 * ad below them. A row tap calls openMapApp with a package ID. openMapApp starts the app when the
 * package manager has a launch intent for it, and otherwise opens the app's store page. The
 * binding exists only from onCreateView to onDestroyView.
 */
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
import app.res.DrawableRes
import com.helper.ads.library.core.utils.attachAd
import com.zalvorix.trip.speedometer.databinding.FragmentOfflineMapListBinding
import com.zalvorix.trip.speedometer.ui.adapters.MapAdapter
import module.offlinemap.osmdroid.OfflineMapActivity

/**
 * Maps all in one: the map apps of the device in one list. A tap opens the app, or its store page
 * when it is not installed.
 */
class MapListFragment : Fragment() {

    /**
     * Nulled in onDestroyView, so the fragment keeps no views after its view is gone.
     */
    private var binding: FragmentOfflineMapListBinding? = null

    /**
     * Each entry holds an icon drawable, a label and a package ID. The ten entries are fixed and
     * are not filtered by what is installed.
     */
    private val mapItems = listOf(
        MapItem(DrawableRes.google, "Google Maps", "com.google.android.apps.maps"),
        MapItem(DrawableRes.waze, "Waze", "com.waze"),
        MapItem(DrawableRes.navmii, "Navmii", "com.navmii.android.regular"),
        MapItem(DrawableRes.mapsme, "MAPS.ME", "com.mapswithme.maps.pro"),
        MapItem(DrawableRes.mapquest, "MapQuest", "com.mapquest.android.ace"),
        MapItem(DrawableRes.citymapper, "Citymapper", "com.citymapper.app.release"),
        MapItem(DrawableRes.yandex, "Yandex Maps", "ru.yandex.yandexmaps"),
        MapItem(DrawableRes.tomtom, "TomTom GO", "com.tomtom.gplay.navapp"),
        MapItem(DrawableRes.sygic, "Sygic", "com.sygic.aura"),
        MapItem(DrawableRes.here, "HERE WeGo", "com.here.app.maps"),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOfflineMapListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter's callback sends a package ID to openMapApp.
        binding.recyclerView.adapter = MapAdapter(mapItems) { packageId -> openMapApp(packageId) }
        // keys is null when the host is not an OfflineMapActivity, and the ad call then gets a
        // null key.
        val keys = (activity as? OfflineMapActivity)?.keys
        // The block uses the local binding captured above, not the field.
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
        // Null when the package is not installed or offers no launch intent to this app. In that
        // case the store page is opened instead.
        val launch = context.packageManager.getLaunchIntentForPackage(packageId)
        try {
            // The package ID goes into the id query parameter of the store details URL.
            startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageId")))
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device can open the store link either.
        }
    }
}
