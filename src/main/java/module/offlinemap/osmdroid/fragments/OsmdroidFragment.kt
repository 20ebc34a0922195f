/*
 * Runs the offline map screen: the osmdroid map, a search field, a recent-search panel, a results
 * panel and an ad. A search key starts SearchQueryAction in the view's lifecycle scope.
 * searchLocation asks the geocoder, fills the results list and passes the first match to
 * onAddressFound. onAddressFound saves the match, reloads the history and runs the ad step.
 * zoomLevel is shared by a recent-search pick, the location button and view creation, which
 * applies it to the map.
 */
package module.offlinemap.osmdroid.fragments

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.AdTypes
import com.helper.ads.library.core.utils.attachAd
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.getCurrentGeoPoint
import module.offlinemap.osmdroid.OfflineMapActivity
import module.offlinemap.osmdroid.databinding.FragmentOsmdroidBinding
import module.offlinemap.osmdroid.fragments.adapters.OfflineMapsRecentSearchesAdapter
import org.osmdroid.api.IMapController
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * The offline map: an osmdroid map with a place search. A search looks the name up with the
 * geocoder, marks and centres the place found and keeps it in the recent searches, which filter
 * as you type; a recent search centres the map on it again.
 */
class OsmdroidFragment : Fragment() {

    /**
     * Set in onCreateView and never cleared. Reading it before the first view exists throws.
     */
    lateinit var binding: FragmentOsmdroidBinding

    /**
     * Read from the current binding on each access, so it follows a recreated map view.
     */
    val mapController: IMapController get() = binding.mapview.controller

    /**
     * Starts at 4.0. A recent-search pick sets it to 10.5 and the location button to 16.0. The
     * zoom buttons leave it unchanged.
     */
    var zoomLevel = 4.0

    /**
     * A pick hides the recent-search panel and centres the map on the saved point at zoom 10.5. No
     * marker is added on this path.
     */
    val searchHistoryAdapter = OfflineMapsRecentSearchesAdapter { model ->
        binding.includePoiLayout.root.visibility = View.GONE
        zoomLevel = 10.5
        mapController.setZoom(zoomLevel)
        mapController.setCenter(model.toGeopoint())
    }

    /**
     * Only AddressResult items lead to onAddressFound. Any other AddressListItem fails the safe
     * cast and is ignored.
     */
    private val resultsAdapter = AddressAdapter { item -> (item as? AddressResult)?.let { onAddressFound(it.query, it.address) } }

    /** A geocoder match shown in the results list. */
    private class AddressResult(val query: String, val address: Address) : AddressListItem() {
        /**
         * Falls back from the first address line to the feature name to the raw query, so the text
         * is never null.
         */
        override fun toString(): String = address.getAddressLine(0) ?: address.featureName ?: query
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOsmdroidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapview.setMultiTouchControls(true)
        // Applies the stored zoomLevel, so a recreated view starts at the zoom last set by a pick
        // or the location button.
        mapController.setZoom(zoomLevel)

        binding.includePoiLayout.list.layoutManager = LinearLayoutManager(requireContext())
        binding.includePoiLayout.list.adapter = searchHistoryAdapter
        binding.includePoiListLayout.list.layoutManager = LinearLayoutManager(requireContext())
        binding.includePoiListLayout.list.adapter = resultsAdapter
        // The results panel starts hidden until showSearchResults or imgOnList makes it visible.
        binding.includePoiListLayout.root.visibility = View.GONE

        binding.edittextMapSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                // Launched in the view's lifecycle scope, so a search in flight is cancelled when
                // the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch { SearchQueryAction(this@OsmdroidFragment)() }
                true
            } else false
        }
        // Runs on every text change, including the clear done by imgClose, so clearing the field
        // also reopens the recent-search panel.
        binding.edittextMapSearch.doAfterTextChanged { editable ->
            binding.includePoiLayout.root.visibility = View.VISIBLE
            SearchFilterLauncher(this, editable)(requireContext())
        }
        binding.imgClose.setOnClickListener {
            binding.edittextMapSearch.setText("")
            binding.includePoiListLayout.root.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
        }
        binding.imgOnList.setOnClickListener {
            binding.includePoiListLayout.root.visibility =
                if (binding.includePoiListLayout.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.includePoiListLayout.imgOnMap.setOnClickListener { binding.includePoiListLayout.root.visibility = View.GONE }
        binding.btnZoomIn.setOnClickListener { mapController.zoomIn() }
        binding.btnZoomOut.setOnClickListener { mapController.zoomOut() }
        binding.imgMapLocation.setOnClickListener {
            // A null point leaves the map as it is.
            requireContext().getCurrentGeoPoint()?.let { point ->
                zoomLevel = 16.0
                mapController.setZoom(zoomLevel)
                mapController.animateTo(point)
            }
        }

        // Loads the recent searches once the view exists.
        viewLifecycleOwner.lifecycleScope.launch { LoadHistoryAction(requireContext(), this@OsmdroidFragment)() }

        val keys = (activity as? OfflineMapActivity)?.keys
        attachAd(this) {
            binding.layoutAds.createNativeAd(AdTypes.AdType.NATIVE_BANNER, keys?.nativeEnableKey)
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView needs its own onResume and onPause. Here resume runs after super and pause
        // runs before it.
        binding.mapview.onResume()
    }

    override fun onPause() {
        binding.mapview.onPause()
        super.onPause()
    }

    /**
     * Looks query up with the geocoder. The first match is marked (onAddressFound); none shows
     * "location not found", no geocoder or no network the no-results message.
     */
    suspend fun searchLocation(query: String): Address? {
        // A blank query returns null before the empty view or the geocoder is touched.
        if (query.isBlank()) return null
        // Clears the empty-state text left by an earlier search.
        binding.emptyView.visibility = View.GONE
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // With no geocoder backend on the device, the search ends here with the no-results toast.
        if (!Geocoder.isPresent()) {
            NoResultsToast(this)()
            return null
        }
        return try {
            // API 33 and up use the listener form of getFromLocationName. Older releases run the
            // blocking form on the IO dispatcher, with 5 as the most matches asked for.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The coroutine stays suspended until GeocodeCallback resumes the continuation
                // handed to it.
                suspendCoroutine { continuation ->
                    val callback = GeocodeCallback(Ref.ObjectRef(), continuation, this, query)
                    // Captured here so the listener can post UI work to the main thread in the
                    // view's scope. That work does not run once the view's scope is cancelled.
                    val viewScope = viewLifecycleOwner.lifecycleScope
                    // The matches are listed too; the first is marked by the callback.
                    geocoder.getFromLocationName(query, 5, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            // Copied before the launch, so the posted block does not read the
                            // listener's list later.
                            val matches = addresses.toList()
                            viewScope.launch(Dispatchers.Main) {
                                showResultsFor(query, matches)
                                ShowResultsAction(this@OsmdroidFragment, ArrayList(matches.map { it.getAddressLine(0) ?: query }))()
                            }
                            callback.onGeocode(addresses)
                        }

                        override fun onError(errorMessage: String?) = callback.onError(errorMessage)
                    })
                }
            } else {
                @Suppress("DEPRECATION")
                val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocationName(query, 5) }.orEmpty()
                if (addresses.isEmpty()) {
                    LocationNotFoundToast(this)()
                } else {
                    showResultsFor(query, addresses)
                    ShowResultsAction(this, ArrayList(addresses.map { it.getAddressLine(0) ?: query }))()
                    // Example: three matches for a query fill the list with all three, and only
                    // the first is marked and returned.
                    onAddressFound(query, addresses.first())
                }
                // Null when nothing matched.
                addresses.firstOrNull()
            }
        } catch (e: IOException) {
            // An IOException from the lookup ends the search with the no-results toast and a null
            // result.
            NoResultsToast(this)()
            null
        }
    }

    /** The place found for query: kept in the recent searches, then marked after the ad step. */
    fun onAddressFound(query: String, address: Address) {
        // Null after onDestroyView, so a late geocoder result is dropped instead of touching a
        // gone view.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch(Dispatchers.Main) {
            binding.includePoiLayout.root.visibility = View.GONE
            // The steps run in order in this coroutine: save, then reload the history, then the ad
            // step.
            SaveAddressHistory(address, requireContext())()
            LoadHistoryAction(requireContext(), this@OsmdroidFragment)()
            LocationSearchAd(query, this@OsmdroidFragment, address)()
        }
    }

    fun showSearchResults(results: ArrayList<String>) {
        // Only visibility changes here; showResultsFor fills the list. Example: an empty list
        // hides the panel.
        binding.includePoiListLayout.root.visibility = if (results.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Showing a place's marker: its title in the info window, the map centred on it. */
    fun onMarkerClick(map: MapView, marker: Marker, address: Address) {
        // Sets the snippet, not the title, to the first address line, which may be null.
        marker.snippet = address.getAddressLine(0)
        marker.showInfoWindow()
        // Animates to the marker rather than jumping there.
        map.controller.animateTo(marker.position)
    }

    fun showResultsFor(query: String, addresses: List<Address>) {
        // Each address keeps the query, so a tapped row can pass both to onAddressFound.
        resultsAdapter.submitList(addresses.map { AddressResult(query, it) })
    }
}
