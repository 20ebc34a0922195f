/*
 * Shows one contact's position on an osmdroid map and keeps it updated. onViewCreated reads
 * userId, userName and userPhone from the arguments and starts refreshTask, which asks the view
 * model for that user's location and re-posts itself on a main-thread handler every 15 seconds.
 * Each value from userLocationLiveData goes through updateMapLocation, which, while the view is
 * resumed, stores the contact in shared preferences, redraws a single marker, centers the map and
 * starts reverse geocoding. The address line found is shown in txtLocation and saved under
 * "last_adress", which shareLastAddress later sends through a share chooser.
 */
package com.module.locationfinder.ui.home

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.R
import app.contacts.ContactsViewModel
import app.ui.binding.MapLocationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapmodule.TileUrlProvider
import location.LocationData
import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.api.IMapController
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import java.util.Locale

class MapFragment : Hilt_MapFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: MapLocationBinding? = null
    private lateinit var mapView: MapView
    private lateinit var mapController: IMapController
    private var userId: String? = null
    private val viewModel: ContactsViewModel by viewModels()

    /**
     * Outside the onCreateView to onDestroyView window binding is null, so the !! throws.
     */
    private fun getBinding(): MapLocationBinding {
        return binding!!
    }

    /**
     * Starting zoom only; updateMapLocation switches to 18.5 once a location arrives.
     */
    private var zoomLevel: Double = 4.50
    /**
     * Center shown until the first location update for this user arrives.
     */
    var defaultPoint: GeoPoint = GeoPoint(46.55951, 15.63970)

    // Handler for the periodic refresh
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The request below runs on a background dispatcher, while the scheduling stays on the
     * main-thread handler.
     */
    private val refreshTask = object : Runnable {
        override fun run() {


            CoroutineScope(Dispatchers.Default).launch {
               // A null userId skips the request, but the task still re-posts itself.
               userId?.let {
                   viewModel.getUserLocation(it)
               }
            }
            // The task re-posts itself, so it repeats every 15 seconds until removeCallbacks stops
            // it in onDestroyView or the back-press handler.
            handler.postDelayed(this, 15000) // 15 seconds
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Passing true enables the callback as soon as it is created, so it handles back presses
        // without further setup.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                userId?.let {
                    viewModel.removeFollowsOf(it)
                }

                // Stop the periodic refresh before leaving
                handler.removeCallbacks(refreshTask)
                requireActivity().finish()
            }
        }
        // With this fragment as the owner, the callback is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = MapLocationBinding.inflate(inflater, container, false)

        mapView = getBinding().mapviewBig

        // Initialize OSM
        val provider = TileUrlProvider.getTileUrl()

        // Tiles come from the single base URL returned by TileUrlProvider, at 256 px and zoom
        // levels 4 to 20; the starting zoom of 4.5 falls inside that range.
        val tileSource = XYTileSource(
            "MapQuest",
            4,  // Minimum zoom level
            20, // Maximum zoom level
            256, // Tile size
            ".png",
            arrayOf(provider)
        )

        // Initialize map
        mapView.setTileSource(tileSource)
        // mapController is lateinit and set only here, so updateMapLocation depends on
        // onCreateView having run first.
        mapController = mapView.controller
        mapController.setZoom(zoomLevel)
        mapController.setCenter(defaultPoint)

        getBinding().imgIcShareLocation.setOnClickListener { shareLastAddress(it) }


        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending runs are removed before binding is cleared, so no queued refresh outlives the
        // view.
        handler.removeCallbacks(refreshTask)
        binding = null

    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the MapView so it matches the fragment's lifecycle.
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    /**
     * Nothing is shared until a geocoded address has been saved under "last_adress"; a null or
     * blank value returns early.
     */
    private fun shareLastAddress(view: View) {

        val sharedPreferences = CoreSharedPreferences.pref
        val lastAddress = sharedPreferences?.getString("last_adress", "")
        if (lastAddress.isNullOrBlank()) return
        // Create an intent for sharing the last address
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, lastAddress)
        }

        // Start the intent to show the share options
        startActivity(Intent.createChooser(shareIntent, "Share in..."))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get user ID from arguments
        userId = arguments?.getString("userId")
        val userName = arguments?.getString("userName")
        val userPhone = arguments?.getString("userPhone")
        getBinding().txtName.text = userName
        getBinding().txtPhone.text = userPhone

        // The first run happens on the next pass of the main looper; after that the task repeats
        // every 15 seconds.
        handler.post(refreshTask)

        // Observe LiveData for user location updates
        viewModel.userLocationLiveData.observe(viewLifecycleOwner) { userData ->
            updateMapLocation(userName, userPhone, userData)
        }
    }

    private fun updateMapLocation(userName: String?, userPhone: String?, userData: LocationData) {
        // Updates for any other user are dropped.
        if (userId!=userData.userId){
            return
        }
            // Updates that arrive while the view is not resumed are dropped rather than queued; a
            // later refresh brings fresh data.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

                // Check if fragment is currently resumed
                // Only perform UI updates if the fragment is resumed
                val progressBar = getBinding().progressBar
                progressBar.visibility = View.GONE
                // Requires both userName and userPhone arguments; a null value throws here.
                saveUser(
                    username = userName!!,
                    mobile = userPhone!!,
                    latitude = userData.latitude,
                    longitude = userData.longitude
                )

                val geoPoint = GeoPoint(userData.latitude, userData.longitude)
                // Clearing every overlay leaves exactly one marker on the map after each update.
                mapView.overlays.clear()

                // Create a marker for the new location
                val marker = Marker(mapView).apply {
                    icon = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.pin_map,
                        null
                    )
                    title = getBinding().txtName.text.toString()
                    position = geoPoint
                    // Anchoring at (0.5, 1.0) puts the bottom-center tip of the pin on the
                    // location.
                    setAnchor(0.5f, 1.0f)
                }
                // Add the new marker to the map
                mapView.overlays.add(marker)

                // Zoom in and center on the new location
                mapController.setZoom(18.5)
                // Together with the 18.5 zoom just above, this moves the view from the wide
                // default onto the contact.
                mapController.setCenter(geoPoint)

                // Refresh the map view
                mapView.invalidate()
                reverseGeocode(
                    latitude = userData.latitude,
                    longitude = userData.longitude
                )

            }


    }

    /**
     * Keeps a JSON array of contacts under "USERS", defaulting to "[]". The first entry with the
     * same userName is replaced, and the new entry goes to the end. For example, [A, B] saved with
     * a new A becomes [B, A'].
     */
    private fun saveUser(
        username: String,
        mobile: String,
        latitude: Double,
        longitude: Double
    ) {

        val sharedPreferences = CoreSharedPreferences.pref
        val editor = sharedPreferences?.edit()
        val gson = sharedPreferences?.getString("USERS", "[]")
        val jsonArray = JSONArray(gson)
        val newObject = JSONObject().apply {
            put("userName", username)
            put("userPhone", mobile)
            put("userId", userId)
            put("latitude", latitude)
            put("longitude", longitude)
        }

        // Check if a contact with the same name exists in the array and remove it
        for (i in 0 until jsonArray.length()) {
            val existingObject = jsonArray.getJSONObject(i)
            if (existingObject.getString("userName") == username) {
                // Removal shifts later entries down, and the break stops the loop right after, so
                // only the first match is removed.
                jsonArray.remove(i)
                break
            }
        }

        // Add the new contact object to the array
        jsonArray.put(newObject)

        // Save the updated JSON array back to shared preferences
        editor?.putString("USERS", jsonArray.toString())
        editor?.apply()
        // apply updates the in-memory preferences at once, so a refresh started here already reads
        // the new list.
        viewModel.requestRefresh()

    }

    /**
     * Asks for at most one address. On API 33 and up the listener form delivers it to
     * onAddressesFound; older versions make the blocking call on the IO dispatcher. Any exception
     * thrown while starting either path is swallowed.
     */
    fun reverseGeocode(latitude: Double, longitude: Double) {
        try {
            val geocoder = Geocoder(requireContext(), Locale.getDefault())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    latitude, longitude, 1
                ) { addresses -> onAddressesFound(addresses) }

            } else {
                // This scope is cancelled when the view is destroyed, so a slow lookup does not
                // reach a dead view.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val addresses = try {
                    geocoder.getFromLocation(
                        latitude, longitude, 1
                    ) as List<Address>
                } catch (e: Exception) {
                    // A lookup failure ends the coroutine quietly, leaving the previous text in
                    // place.
                    return@launch
                }
                withContext(Dispatchers.Main) {

                    // An empty result shows a toast and keeps the stored "last_adress" unchanged.
                    if (addresses.isNotEmpty()) {
                        val address = addresses[0]
                        getBinding().txtLocation.text = address.getAddressLine(0)
                        val sharedPreferences = CoreSharedPreferences.pref
                        sharedPreferences?.edit()?.putString(
                            "last_adress",
                            getBinding().txtLocation.text.toString()
                        )?.apply()



                    } else {
                        Toast.makeText(requireContext(), "Location Not Found", Toast.LENGTH_LONG).show()
                    }
                }
                }
            }
        } catch (e: Exception) {
            // Geocoding failures are ignored
        }
    }

    private fun onAddressesFound(addresses: List<Address>) {


        // The listener can fire after the view is gone; the owner is null then, and the result is
        // dropped.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Launching on the main dispatcher keeps the view updates on the main thread, whichever
        // thread delivers the listener callback.
        owner.lifecycleScope.launch(Dispatchers.Main) {
            // Only the first address is used, matching the maxResults of 1.
            val location = addresses.firstOrNull()

            if (location != null) {
                getBinding().txtLocation.text = location.getAddressLine(0)
                // Store the last known address
                val sharedPreferences = CoreSharedPreferences.pref

                sharedPreferences?.edit()?.putString(
                    "last_adress",
                    getBinding().txtLocation.text.toString()
                )?.apply()

            } else {
                Toast.makeText(requireContext(), "Location Not Found", Toast.LENGTH_LONG).show()
            }
        }

    }

}
