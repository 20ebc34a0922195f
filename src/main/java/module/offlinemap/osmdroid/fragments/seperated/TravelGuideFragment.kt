/*
 * Shows a travel-guide map page where the user picks a POI category or types a query, searches
 * around the current map center, and sees the results both as pins on the map and as a list. The
 * category adapter and the search field build a request URL for loadPOIs, which fetches on the IO
 * dispatcher, fills the shared poiMarkers overlay and hands PoiItem entries to loadPoiList.
 * onClick and handleBackPress switch visibility between the category panel, the result list and
 * the bare map, calling clearPoiMarkers whenever that mode resets. Tapping a marker or a list
 * entry passes its Marker to drawRoadLine.
 */
package module.offlinemap.osmdroid.fragments.seperated

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.AdTypes
import com.helper.ads.library.core.utils.NativeAdHelper
import com.helper.ads.library.core.utils.attachAd
import com.helper.ads.library.core.utils.cancelMatchingChildren
import com.helper.ads.library.core.utils.isActivityAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.offlinemap.osmdroid.OfflineMapActivity
import module.offlinemap.osmdroid.R
import module.offlinemap.osmdroid.databinding.FragmentOsmdroidBinding
import module.offlinemap.osmdroid.fragments.CategoryPoiAdapter
import module.offlinemap.osmdroid.fragments.ListPoiAdapter
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import poi.PoiCategoryProvider
import poi.PoiItem
import poisearch.ApiConfig
import poisearch.PoiSearchService
import java.net.URLEncoder
import java.util.Locale

class TravelGuideFragment : BaseMapFragment() {

    override fun getMapType(): MapType = MapType.TRAVEL_GUIDE
    override fun getPageTitle(): String = requireContext().getString(R.string.travel_guide)

    /**
     * Last chosen category or typed query, stored before each search starts.
     */
    private var selectedPoiName: String? = null
    /**
     * One folder overlay reused for every search: its items are emptied rather than the object
     * replaced, so the same instance is removed from and added back to the map's overlays.
     */
    private var poiMarkers: FolderOverlay = FolderOverlay()

    /**
     * Detaches the overlay, empties it, and re-attaches it only when isOnMap is false; each call
     * here passes true, so the overlay stays off the map until loadPOIs adds it again. Any drawn
     * route overlay is removed too.
     */
    private fun clearPoiMarkers(isOnMap: Boolean) {
        binding?.mapview?.overlays?.remove(this@TravelGuideFragment.poiMarkers)
        // Iterates over a copy because removing from the list being iterated would throw a
        // ConcurrentModificationException.
        this@TravelGuideFragment.poiMarkers.items?.toList()?.forEach { poiMarkers.items?.remove(it) }
        if (!isOnMap) binding?.mapview?.overlays?.add(this@TravelGuideFragment.poiMarkers)
        if (roadOverlay != null) binding?.mapview?.overlays?.remove(roadOverlay)
        binding?.mapview?.invalidate()
    }

    private fun createPoiItems() {
        // Picking a category hides the panel and runs a reverse search at the map center,
        // lowercasing the tag with limit 30 and radius 15; for example, picking "Cafe" sends
        // osm_tag=cafe.
        val adapter = CategoryPoiAdapter(PoiCategoryProvider.getCategories()) { selected, selectedIconRes ->
            binding?.includePoiLayout?.root?.visibility = View.GONE
            binding?.imgClose?.visibility = View.GONE
            selectedPoiName = selected
            loadPOIs("${ApiConfig.getBaseUrl()}" + "reverse?lat=${binding?.mapview?.mapCenter?.latitude}&lon=${binding?.mapview?.mapCenter?.longitude}&osm_tag=${selectedPoiName?.lowercase(Locale.ROOT)}&limit=30&radius=15", selectedIconRes)
        }
        // A new adapter is built each time the category panel opens.
        binding?.includePoiLayout?.list?.adapter = adapter
    }

    /**
     * iconResource only goes into each PoiItem; every map marker uses the ic_pin_new drawable.
     */
    private fun loadPOIs(url: String, iconResource: Int?) {
        // The search runs off the main thread, the results are shown on the main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Clearing and then re-adding the overlay before the fetch means the markers created
            // below show up without another overlay change.
            clearPoiMarkers(true)
            binding?.mapview?.overlays?.add(poiMarkers)
            val pois = withContext(Dispatchers.IO) { PoiSearchService.search(url, "OSMRadarUserAgent") }
            val iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_new, null)
            // A null result skips both branches, leaving an empty overlay and no message; an empty
            // list shows a toast and brings back the category button.
            pois?.let {
                when {
                    it.isEmpty() -> withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            getString(R.string.str_no_any_item),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding?.circleLayout2?.visibility = View.VISIBLE
                    }

                    else -> {
                        // Each result becomes a Marker, which is added to poiMarkers and wrapped
                        // in a PoiItem for the list, so map and list share the same Marker
                        // objects.
                        val temp = it.map { poi ->
                            val name = poi.name
                            val marker = Marker(binding?.mapview)
                                .apply { position = poi.location }
                                .apply { subDescription = "${poi.city} ${poi.district} ${poi.address}" }
                                .apply { snippet = poi.snippet }
                                .apply { if (iconDrawable != null) icon = iconDrawable }
                            val item = PoiItem(name, iconResource, 0, marker)
                            marker
                                .apply { poiMarkers.add(this) }
                                .apply {
                                    // Returning true marks the tap as handled, so only
                                    // drawRoadLine runs for it.
                                    setOnMarkerClickListener { poiMarker, mapView ->
                                        this@TravelGuideFragment.drawRoadLine(poiMarker, mapView)
                                        true
                                    }
                                }
                            item
                        }
                        // The mapped items are copied into an ArrayList because loadPoiList takes
                        // that type.
                        withContext(Dispatchers.Main) { loadPoiList(ArrayList(temp)) }
                    }
                }
            }
        }
    }

    /**
     * Shows the result list with the to-map button and hides the to-list button, then binds a
     * fresh adapter with an ad callback and an item-click callback.
     */
    internal fun loadPoiList(list: ArrayList<PoiItem>) = binding?.apply {
        imgClose.isVisible = true
        includePoiListLayout.root.isVisible = true
        includePoiListLayout.imgOnMap.isVisible = true
        imgOnList.isVisible = false
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        includePoiListLayout.list.layoutManager = linearLayoutManager
        // Called with a container for a native ad; it loads one only while the activity is alive
        // and is an OfflineMapActivity.
        val adapter = ListPoiAdapter(list, { viewGroup ->
            val activity = activity
            if (activity != null && isActivityAlive(activity) && activity is OfflineMapActivity) {
                val pair = with(NativeAdHelper) {
                    viewGroup.createNativeAd(AdTypes.AdType.NATIVE_BANNER, activity.keys?.nativeEnableKey)
                }
                // Cancels earlier jobs carrying the same key first, so each ad slot has at most
                // one loader running.
                viewLifecycleOwner.lifecycleScope.coroutineContext.cancelMatchingChildren(pair.first.key)
                viewLifecycleOwner.lifecycleScope.launch(pair.first) {
                    // Runs the ad load each time the fragment reaches RESUMED and cancels it when
                    // the fragment drops below that state.
                    this@TravelGuideFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        val currentActivity = this@TravelGuideFragment.activity
                        if (currentActivity != null && isActivityAlive(currentActivity)) {
                            pair.second.invoke(currentActivity)
                        }
                    }
                }
            }
        }, { poiMarker ->
            imgClose.isVisible = false
            imgOnList.isVisible = true
            includePoiListLayout.imgOnMap.isVisible = false
            includePoiListLayout.root.isVisible = false
            btnZoomIn.isVisible = false
            btnZoomOut.isVisible = false
            // A tapped list entry switches to the map view and draws a route to its marker when
            // that marker is a Marker.
            if (poiMarker is Marker) drawRoadLine(poiMarker, mapview)
        })
        includePoiListLayout.list.adapter = adapter
    }

    override fun handleBackPress() {
        val binding = binding ?: return
        // Outside the POI views the base handler takes the back press
        if (binding.imgClose.visibility != View.VISIBLE && binding.circleLayout2.visibility != View.GONE) {
            super.handleBackPress()
        } else {
            // Otherwise close the POI views and return to layout2
            clearPoiMarkers(true)
            binding.apply {
                imgClose.isVisible = false
                includePoiLayout.root.isVisible = false
                includePoiListLayout.root.isVisible = false
                imgOnList.isVisible = false
                includePoiListLayout.imgOnMap.isVisible = false
                circleLayout2.isVisible = true
                btnZoomOut.isVisible = true
                btnZoomIn.isVisible = true
            }
        }
    }

    /**
     * Each branch sets the full visibility state of one mode, so a new button needs its own
     * complete set of visibility changes.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.apply {
            when (v?.id) {
                circleLayout2.id -> {
                    circleLayout2.isVisible = false
                    imgClose.isVisible = true
                    includePoiLayout.root.isVisible = true
                    // Rebuilds the category list each time the panel opens.
                    createPoiItems()
                }

                imgClose.id -> {
                    circleLayout2.isVisible = true
                    imgClose.isVisible = false
                    includePoiLayout.root.isVisible = false
                    includePoiListLayout.root.isVisible = false
                    btnZoomIn.isVisible = true
                    btnZoomOut.isVisible = true
                    clearPoiMarkers(true)
                }

                // Hides the list and zoom buttons but keeps the markers, giving a map-only view of
                // the results.
                includePoiListLayout.imgOnMap.id -> {
                    imgClose.isVisible = false
                    imgOnList.isVisible = true
                    includePoiLayout.root.isVisible = false
                    includePoiListLayout.root.isVisible = false
                    btnZoomIn.isVisible = false
                    btnZoomOut.isVisible = false
                    mapview.invalidate()
                }

                // Shows the existing list again without a new search, because the adapter from
                // loadPoiList is still bound.
                imgOnList.id -> {
                    imgClose.isVisible = true
                    includePoiListLayout.imgOnMap.isVisible = true
                    imgOnList.isVisible = false
                    includePoiListLayout.root.isVisible = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attach a banner ad when the activity provides the config keys
        val activity = activity
        // The top banner is attached only when the activity supplies config keys.
        if (isActivityAlive(activity) && activity is Activity && activity is ConfigKeysProvider) {
            binding?.layoutAds?.let { container ->
                attachAd { container.createTopBanner(activity.keys?.bannerEnableKey) }
            }
        }
    }

    /**
     * Hides the map search field, registers this fragment as click listener, then opens the
     * category panel.
     */
    override fun setupViews(): FragmentOsmdroidBinding? {
        val binding = super.setupViews() ?: return null
        binding.edittextMapSearch.isVisible = false
        binding.imgOnList.setOnClickListener(this)
        binding.includePoiListLayout.imgOnMap.setOnClickListener(this)
        binding.circleLayout2.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)

        // Must come after the listeners are set, otherwise the click would reach no handler and
        // the panel would not open.
        binding.circleLayout2.performClick()

        binding.includePoiLayout.editText.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // GO and DONE start a free-text search; other actions return false, so their default
            // handling still applies.
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                binding.apply {
                    includePoiLayout.root.isVisible = false
                    imgClose.isVisible = false
                    val imm = this@TravelGuideFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(root.windowToken, 0)
                    selectedPoiName = includePoiLayout.editText.text.toString()
                    // Uses the api endpoint with a URL-encoded lowercase query and no radius; for
                    // example, "Old Town" becomes q=old+town.
                    loadPOIs("${ApiConfig.getBaseUrl()}" + "api?lat=${this@TravelGuideFragment.binding?.mapview?.mapCenter?.latitude}&lon=${this@TravelGuideFragment.binding?.mapview?.mapCenter?.longitude}&q=${URLEncoder.encode(selectedPoiName.orEmpty().lowercase(Locale.ROOT), "UTF-8")}&limit=30", null)
                    // The field is cleared after the query was read, so the next search starts
                    // empty.
                    includePoiLayout.editText.text.clear()
                }
                handled = true
            }
            handled
        }
        return binding
    }
}
