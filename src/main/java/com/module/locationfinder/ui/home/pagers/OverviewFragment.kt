/*
 * Builds the overview screen from stored preferences and the injected view model. It fills in the
 * saved name and phone, then draws every user in the USERS JSON array as a marker on the large
 * map, centred on their average position. A loop started in onViewCreated keeps re-centring the
 * small map on the saved last location. New follow requests flow from the view model's
 * overviewRequestList into a FollowAdapter, whose accept and decline callbacks call back into the
 * view model; its LiveData results then reload the list or redraw the map. onCreateView must run
 * first, since it creates the binding and both map views that the loop and observers use.
 */
package com.module.locationfinder.ui.home.pagers

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import permission.AppPermission
import permission.PermissionResult
import permission.createFragmentListener
import permission.createForFragment
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.MainLocationActivity
import com.module.locationfinder.R
import com.module.locationfinder.databinding.FragmentLocationOverviewBinding
import com.module.locationfinder.ui.adapters.FollowAdapter
import com.module.locationfinder.utils.ConnectivityStatus
import app.location2.SpacingItemDecoration as ItemSpacingDecoration
import org.osmdroid.tileprovider.tilesource.XYTileSource
import dagger.hilt.android.AndroidEntryPoint
import data.dao.Follows as FollowItem
import model.FollowStatus
import app.location2.reverseGeocode
import app.location2.UserMarkerOverlay as UserMarker
import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import app.mapmodule.TileUrlProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Overview page: shows the saved users on a map, the user's own last known
 * location and the list of new follow requests.
 */
@AndroidEntryPoint
class OverviewFragment : Hilt_OverviewFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException when
     * read outside that window.
     */
    private var _binding: FragmentLocationOverviewBinding? = null
    private val binding get() = _binding!!
    private val permissionHelper = createForFragment()
    /**
     * Together with lastClickTime and doubleClickInterval, this filters repeated accept clicks on
     * the same request in onAcceptClick.
     */
    private var lastPermissionId: String? = null
    /**
     * Permission IDs whose acceptRequest has been sent and not yet answered; acceptRequestResult
     * removes an ID on both success and failure.
     */
    private val followsList: MutableList<String> = mutableListOf()
    private lateinit var adapter: com.module.locationfinder.ui.adapters.FollowAdapter
    private var currentLocationMarker: Marker? = null

    @Inject
    lateinit var followingViewModel: FollowingViewModel

    private lateinit var mapView: MapView
    private lateinit var myMapView: MapView

    private lateinit var mapController: IMapController
    private lateinit var myMapController: IMapController
    /**
     * Wait between setMyLocationMarker passes: it starts at 5 s and becomes 15 s once a saved
     * location exists, and nothing here sets it back.
     */
    private var delayInterval = 5000L
    /**
     * Milliseconds that must pass before a second accept click on the same permission ID is acted
     * on.
     */
    private val doubleClickInterval = 2000

    private lateinit var recyclerView: RecyclerView
    private var lastClickTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationOverviewBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Only the part before the first "+" is shown, so "Ann+Lee" displays "Ann"; an empty
        // stored name splits to [""] and shows nothing.
        val splitArray = CoreSharedPreferences.pref?.getString("user_name", "")?.split("+")
        binding.txtName.text = splitArray?.let { it[0] }
        binding.txtPhone.text = CoreSharedPreferences.pref?.getString("user_phone", "")

        // osmdroid sends this value as the HTTP user agent when it downloads tiles.
        Configuration.getInstance().userAgentValue = "com.module.locationfinder"
        Configuration.getInstance().load(requireContext(), requireActivity().getPreferences(Context.MODE_PRIVATE))

        val sp = context?.getSharedPreferences(
            "com.module.locationfinder",
            Context.MODE_PRIVATE
        )
        Configuration.getInstance().load(requireActivity(), sp)

        binding.imgIcShareLoc.setOnClickListener {
            // user_adress is written by the reverse-geocode callback in setMyLocationMarker, so it
            // stays blank, and the toast shows, until a non-default location has been geocoded.
            val shareLoc = CoreSharedPreferences.pref?.getString("user_adress", "")
            if (!shareLoc.isNullOrBlank()) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLoc)
                startActivity(Intent.createChooser(shareIntent, "Share in..."))
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_adress),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.btnFollowRequest.setOnClickListener {
            val params = Bundle()
            // Both buttons open MainLocationActivity with a destId; View all also passes the NEW
            // status value, the same value the adapter below is built with.
            params.putInt("destId", R.id.nav_contact_bottom)
            MainLocationActivity.start(requireActivity(), params)
        }
        binding.titleViewAll.setOnClickListener {
            val params = Bundle()
            params.putInt("destId", R.id.nav_request_list)
            params.putInt("status", FollowStatus.NEW.value)
            MainLocationActivity.start(requireActivity(), params)
        }

        mapView = binding.mapviewAll
        myMapView = binding.mapviewSmall

        // XYTileSource arguments are name, minimum zoom 4, maximum zoom 20, 256-pixel tiles, the
        // .png extension and the base URL from TileUrlProvider; both maps use the same source.
        mapView.setTileSource(
            XYTileSource(
                "MapQuest", 4, 20, 256, ".png",
                arrayOf(TileUrlProvider.getTileUrl())
            )
        )
        myMapView.setTileSource(
            XYTileSource(
                "MapQuest", 4, 20, 256, ".png",
                arrayOf(TileUrlProvider.getTileUrl())
            )
        )
        mapController = mapView.controller
        myMapController = myMapView.controller
        // Starting zoom only; each setMyLocationMarker pass sets the zoom again.
        myMapController.setZoom(4.5)
        // Must come after mapView is assigned, because addUsersToMap adds overlays to it.
        addUsersToMap()

        mapView.setOnClickListener {
            // On a denied result the location permission group is requested again; if that is also
            // denied, the system location settings open. Granted results do nothing here.
            permissionHelper.runWith {
                this@OverviewFragment.createFragmentListener {
                    onResult { permission, permissionState ->
                        when (permissionState) {
                            is PermissionResult.Denied -> {
                                val locationGroup =
                                    AppPermission.create(AppPermission.LocationPermission::class)
                                if (locationGroup != null) {
                                    this@OverviewFragment.requestFromFragment(
                                        locationGroup,
                                        true
                                    ) { permissionState ->
                                        when (permissionState) {
                                            is PermissionResult.Denied -> {
                                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                            }

                                            else -> {}
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }

                    }
                }
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun addUsersToMap() {
        val users = getAllUsers()
        // Only UserMarker overlays are removed, so each refreshMap call redraws users without
        // stacking duplicates and leaves any other overlays in place.
        mapView.overlays.removeAll { it is UserMarker }

        // If users exist, show MapView, otherwise hide it
        if (users.isEmpty()) {
            binding.mapviewAll.visibility = View.GONE
            binding.rlNoContact.visibility = View.VISIBLE
        } else {
            binding.mapviewAll.visibility = View.VISIBLE
            binding.rlNoContact.visibility = View.GONE
        }

        // Coordinates are summed for a plain arithmetic mean: users at (10, 20) and (30, 40) give
        // the centre (20, 30).
        var totalLatitude = 0.0
        var totalLongitude = 0.0
        for (user in users) {
            // org.json getString and getDouble throw JSONException if a stored user lacks one of
            // these keys or holds a non-numeric coordinate.
            val userId = user.getString("userId")
            val userName = user.getString("userName")
            val userPhone = user.getString("userPhone")
            val latitude = user.getDouble("latitude")
            val longitude = user.getDouble("longitude")
            totalLatitude += latitude
            totalLongitude += longitude
            val marker = UserMarker(
                requireActivity(),
                mapView,
                userId,
                userName,
                userPhone
            )

            // Add the marker to the map view
            val geoPoint = GeoPoint(latitude, longitude)
            marker.position = geoPoint
            marker.inflateMarkerView(userName)

            mapView.overlays.add(marker)
        }
        // Step 2: Refresh the map
        mapView.invalidate()
        // Returning after invalidate leaves an empty, cleared map and avoids dividing by a zero
        // count, which would give NaN coordinates.
        if (users.isEmpty()) return
        // Step 3: Calculate the center point
        val centerLatitude = totalLatitude / users.size
        val centerLongitude = totalLongitude / users.size
        val centerPoint = GeoPoint(centerLatitude, centerLongitude)
        // Step 4: Set the center point and zoom level
        mapView.controller.setCenter(centerPoint)
        // The zoom is fixed at 6.5 whatever the spread of the markers.
        mapView.controller.setZoom(6.5)
    }

    private fun checkEmptyData() {
        // Reads the adapter's current count, so it is only meaningful after setContacts has run or
        // after the delayed call at the end of onViewCreated.
        binding.emptyDataParent.root.visibility = if (adapter.itemCount==0)View.VISIBLE else View.GONE
    }
    private fun getAllUsers(): List<JSONObject> {
        // A missing key yields "[]" and an empty list; the stored value must be a JSON array of
        // objects, or parsing throws JSONException.
        val usersJsonString = CoreSharedPreferences.pref?.getString("USERS", "[]")
        val usersJsonArray = JSONArray(usersJsonString)
        val usersList: MutableList<JSONObject> = ArrayList()

        for (i in 0 until usersJsonArray.length()) {
            val userJson = usersJsonArray.getJSONObject(i)
            usersList.add(userJson)
        }

        return usersList
    }

    // Check if permission ID already exists in the list
    private fun isPermissionIdInList(permissionId: String?): Boolean {
        // No ID appears twice, because onAcceptClick adds one only after this check returns false.
        return followsList.any { it == permissionId }
    }

    private fun setMyLocationMarker() {
        // "46.55951" is the default, and the checks below compare against that exact string to
        // decide whether a location has been saved; a stored latitude equal to it is treated as
        // none.
        val lastLatitude =
            CoreSharedPreferences.pref?.getString("my_last_loc_latitude", "46.55951")
        val lastLongitude = CoreSharedPreferences.pref?.getString(
            "my_last_loc_longitude",
            "15.6397"
        )
        // A saved location gets a close 18.5 zoom, while the default gets the wide 4.5 view.
        if (lastLatitude == "46.55951") myMapController.setZoom(4.5) else myMapController.setZoom(18.5)
        val mPoint = GeoPoint(
            lastLatitude!!.toDouble(),
            lastLongitude!!.toDouble()
        )
        myMapController.setCenter(mPoint)
        if (lastLatitude != "46.55951") {
            // The first address line is shown and saved as user_adress, which the share button
            // sends.
            Geocoder(
                    requireContext(),
                    Locale.getDefault()
                ).reverseGeocode(lastLatitude.toDouble(),
                lastLongitude.toDouble()
            ) { adress ->
                binding.txtLocation.text = adress?.getAddressLine(0)
                CoreSharedPreferences.pref?.let {
                    val editor = it.edit()
                    editor.putString("user_adress", binding.txtLocation.text.toString()).commit()
                    editor.apply()
                }
            }
            // The previous marker is removed first, so repeated passes of the loop keep a single
            // location marker on the small map.
            currentLocationMarker?.let {
                myMapView.overlays.remove(
                    it
                )
            }

            // Add a new marker at the current location
            val marker = Marker(myMapView)
            currentLocationMarker = marker
            marker.icon = ResourcesCompat.getDrawable(resources, R.drawable.pin_map, null)
            marker.title = binding.txtName.text.toString()
            marker.position = mPoint

            // The anchor (0.5, 1) puts the icon's horizontal centre and bottom edge on the point,
            // so the pin's tip marks the location.
            marker.setAnchor(0.5f, 1f)

            // Add marker to map
            myMapView.overlays.add(marker)

            // Once a real location is shown, the loop in onViewCreated slows from every 5 s to
            // every 15 s.
            delayInterval = 15000L
        }
        //move to location
        myMapController.setCenter(mPoint)
        // Refresh the map
        myMapView.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the view lifecycle's scope, so the loop is cancelled at delay when the view is
        // destroyed; the first pass runs at once.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                setMyLocationMarker()
                // Wait for the specified interval before recording the location again
                delay(delayInterval)
            }
        }

        recyclerView = binding.rvRequest
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Apply item spacing
        val itemSpacing =
            resources.getDimensionPixelSize(R.dimen.item_spacing)
        val itemSpacingDecoration = ItemSpacingDecoration(itemSpacing)
        // Adds the spacing from R.dimen.item_spacing to the request list.
        recyclerView.addItemDecoration(itemSpacingDecoration)

        // Initialize adapter for new requests
        adapter = FollowAdapter(requireContext(), object : FollowAdapter.OnFollowClickListener {
            override fun onAcceptClick(followRequest: FollowItem) {
                if (!ConnectivityStatus(requireContext()).isOnline()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.network_issue),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val currentTime = System.currentTimeMillis()
                // Check if a sufficient time interval has passed since the last click
                if (currentTime - lastClickTime >= doubleClickInterval || followRequest.permissionId != lastPermissionId) {
                    lastClickTime = currentTime
                    lastPermissionId = followRequest.permissionId
                    val isPermissionIdInList =
                        isPermissionIdInList(followRequest.permissionId)
                    // This check stops a second acceptRequest for an ID whose earlier call has not
                    // had a response yet.
                    if (!isPermissionIdInList) { // Call the Follow API method if the permission ID is not in the list
                        // A null permissionId sends nothing, but lastClickTime and
                        // lastPermissionId have already been updated.
                        followRequest.permissionId?.let {
                            followsList.add(it) // Add the permission ID to the list
                            followingViewModel.acceptRequest(it) // Pass the permission ID
                        }
                    }
                }
            }

            override fun onDeclineClick(followRequest: FollowItem) {
                if (!ConnectivityStatus(requireContext()).isOnline()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.network_issue),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Nothing is declined until the user confirms; the dialog cannot be dismissed by
                // tapping outside it.
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(getString(R.string.str_are_you_sure_delete))
                    .setCancelable(false)
                    .setPositiveButton(
                        getString(R.string.str_yes)
                    ) { _, _ ->
                        followRequest.permissionId?.let { followingViewModel.declineRequest(it) }
                        // After confirmation, the request is declined by permission ID (skipped
                        // when null), the local follow record is deleted either way, and a fresh
                        // request list is fetched.
                        followingViewModel.deleteFollow(followRequest)
                        followingViewModel.getNewRequest()
                    }
                    .setNegativeButton(
                        getString(R.string.str_no)
                    ) { dialog, _ ->
                        // Dismiss the dialog
                        dialog.dismiss()
                    }
                val alert: AlertDialog = builder.create()
                alert.show()
            }

        }, FollowStatus.NEW.value)
        recyclerView.adapter = adapter
        // Initial load; the observers below request the list again whenever an insert or user
        // update is reported.
        followingViewModel.getNewRequest()

        // The insert and update results themselves are not inspected; they only trigger a reload.
        followingViewModel.newInsert.observe(viewLifecycleOwner) { insertResult ->
            followingViewModel.getNewRequest()
        }
        followingViewModel.updateUser.observe(viewLifecycleOwner) { updateResult ->
                followingViewModel.getNewRequest()
        }

        // Each new list replaces the adapter's contents; the empty-state view is updated, then
        // every row is redrawn.
        followingViewModel.overviewRequestList.observe(viewLifecycleOwner) { followItems ->
            adapter.setContacts(followItems)
            checkEmptyData()
            adapter.notifyDataSetChanged()
        }
        // A null response leaves followsList unchanged, so that ID stays blocked from another
        // accept.
        followingViewModel.acceptRequestResult.observe(viewLifecycleOwner) { response ->
            // Handle the accept request response
            if (response != null && response.isSuccess) {
                // If acceptance was successful, remove the permission ID from the list and update the follower
                followsList.remove(response.permissionId)
                // Update follower with the new status
                CoroutineScope(Dispatchers.IO).launch {
                    // On the IO dispatcher, the stored follower for this permission ID is looked
                    // up and saved with the FOLLOWING status, off the main thread.
                    val follower =
                        followingViewModel.getFollowersWithPermissionId(response.permissionId)
                    follower.statusId = FollowStatus.FOLLOWING.value
                    followingViewModel.updateFollowers(follower)
                }
            } else if (response != null) {
                // A failed accept frees the permission ID, so the request can be accepted again.
                followsList.remove(response.permissionId)
            }
        }
        // Redraws the user markers whenever the view model signals a map refresh.
        followingViewModel.refreshMap.observe(viewLifecycleOwner) { status ->
            addUsersToMap()
        }
        // Delay the execution of checkEmptyData() to ensure RecyclerView has laid out its items
        recyclerView.postDelayed({
            // Runs 100 ms after setup, giving the RecyclerView time to lay out its first items
            // before the empty state is checked.
            checkEmptyData()
        }, 100)
    }
}
