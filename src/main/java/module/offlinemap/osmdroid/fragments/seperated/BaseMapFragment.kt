package module.offlinemap.osmdroid.fragments.seperated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.getCurrentGeoPoint
import module.offlinemap.osmdroid.databinding.FragmentOsmdroidBinding
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/**
 * Base of NewOfflineMapActivity's map screens: the osmdroid map centred on the device's position
 * (with its marker), zoom and locate buttons, the back press, and the route line to a place.
 */
abstract class BaseMapFragment : Fragment(), View.OnClickListener {

    protected var binding: FragmentOsmdroidBinding? = null

    /** The route line drawn by drawRoadLine, if any. */
    protected var roadOverlay: Polyline? = null

    private var myLocationMarker: Marker? = null

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = handleBackPress()
    }

    abstract fun getMapType(): MapType

    open fun getPageTitle(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOsmdroidBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        if (getPageTitle().isNotEmpty()) activity?.title = getPageTitle()
        setupViews()
        showMyLocation()
    }

    /** Sets the map and its buttons up; subclasses hide or add views. */
    open fun setupViews(): FragmentOsmdroidBinding? {
        val binding = binding ?: return null
        binding.mapview.setMultiTouchControls(true)
        binding.mapview.controller.setZoom(15.0)
        binding.includePoiLayout.root.visibility = View.GONE
        binding.includePoiListLayout.root.visibility = View.GONE
        binding.includePoiListLayout.list.layoutManager = LinearLayoutManager(requireContext())
        binding.imgClose.visibility = View.GONE
        binding.imgOnList.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.btnZoomIn.setOnClickListener(this)
        binding.btnZoomOut.setOnClickListener(this)
        binding.imgMapLocation.setOnClickListener(this)
        return binding
    }

    /** Centres the map on the device's last known position and marks it; nothing without one. */
    fun showMyLocation() {
        val mapView = binding?.mapview ?: return
        val point = requireContext().getCurrentGeoPoint() ?: return
        val marker = myLocationMarker ?: Marker(mapView).also {
            myLocationMarker = it
            mapView.overlays.add(it)
        }
        marker.position = point
        mapView.controller.setZoom(16.0)
        mapView.controller.setCenter(point)
        mapView.invalidate()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            binding.btnZoomIn.id -> binding.mapview.controller.zoomIn()
            binding.btnZoomOut.id -> binding.mapview.controller.zoomOut()
            binding.imgMapLocation.id -> showMyLocation()
        }
    }

    /** Leaves the screen as the system back would. */
    open fun handleBackPress() {
        backCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Draws the route from the device's position (the map centre without one) to the marker,
     * replacing any route drawn before, and moves the map to the marker.
     */
    fun drawRoadLine(marker: Marker, mapView: MapView) {
        val start = requireContext().getCurrentGeoPoint() ?: GeoPoint(mapView.mapCenter.latitude, mapView.mapCenter.longitude)
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val road = withContext(Dispatchers.IO) {
                OSRMRoadManager(context, "OSMRadarUserAgent").getRoad(arrayListOf(start, marker.position))
            }
            roadOverlay?.let { mapView.overlays.remove(it) }
            val line = Polyline(mapView).apply { setPoints(road.mRouteHigh) }
            roadOverlay = line
            mapView.overlays.add(line)
            mapView.controller.animateTo(marker.position)
            mapView.invalidate()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.mapview?.onResume()
    }

    override fun onPause() {
        binding?.mapview?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        myLocationMarker = null
    }
}
