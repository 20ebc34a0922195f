/*
 * Shows a screen with two osmdroid maps and a list of new follow requests. The large map plots
 * users parsed from a JSON array in shared preferences and centres on their average position. The
 * small map shows the device's last saved location, which is redrawn in a loop for as long as the
 * view exists; its reverse-geocoded address is saved so it can be shared. The request list is fed
 * by ContactsViewModel LiveData. Taps either ask for a permission status, which is throttled and
 * tracked in followList until the response arrives, or delete the request after the user confirms.
 */
package app.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location2.NetworkMonitor
import app.location2.SpacingItemDecoration
import app.location2.UserMarkerOverlay
import app.location2.reverseGeocode
import app.mapmodule.TileUrlProvider
import app.ui.binding.LocationOverviewBinding
import app.ui.list.FollowAdapter
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.MainLocationActivity
import com.module.locationfinder.database.models.retrofit.ApiResponse
import data.dao.Follows
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import javax.inject.Inject
import org.osmdroid.api.IMapController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import locationfinder.support.DimensionIds
import locationfinder.support.DrawableIds
import locationfinder.support.StringIds
import locationfinder.support.ViewIds
import org.osmdroid.config.Configuration
import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import permission.createForFragment
import permission.createFragmentListener
import permission.AppPermission
import permission.PermissionHandler
import permission.PermissionManager
import permission.PermissionObserver
import permission.PermissionResult
import model.FollowStatus
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.views.overlay.Marker

class FollowersMapFragment : HiltFragmentD() {

    /**
     * Time of the last tap that passed the throttle. It starts at 0, so the first tap always
     * passes because the current epoch time is far above 2000 ms.
     */
    private var lastRequestTime: Long = 0
    /**
     * Permission id of the last tap that passed. It starts as null, so any first non-null id also
     * counts as a change.
     */
    private var lastPermissionId: String? = null
    private val minRequestInterval = 2000 // 2 seconds in ms
    /**
     * Wait between passes of the location loop in onViewCreated. The shown code only ever raises
     * it to 15000 ms, and does so once a saved location other than the default has been drawn.
     */
    private var refreshDelay = 5000L
    /**
     * Permission ids whose status request is still outstanding. This is not the list shown in the
     * adapter; the observer of newUserListLiveData merely reuses the name for its own parameter.
     */
    private var followList = mutableListOf<String?>()
    private val permissionHelper = createForFragment()

    @Inject
    lateinit var followingViewModel: ContactsViewModel

    private var _binding: LocationOverviewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * The single pin on the small map. updateLocation removes it and replaces it on every pass
     * that has a real location.
     */
    private var userMarker: Marker? = null
    private lateinit var myMapView: MapView
    private lateinit var mapView: MapView
    private lateinit var mapController: IMapController
    private lateinit var myMapController: IMapController
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FollowAdapter

    /**
     * Needs both binding and adapter to be initialised, so it may only run after onViewCreated has
     * created the adapter.
     */
    private fun updateEmptyState() {
        binding.emptyDataParent.root.isVisible = adapter.itemCount == 0
    }

    /**
     * Compares by equality, so a null id matches a null entry. The primary action never adds null,
     * though.
     */
    private fun containsUser(permission: String?): Boolean {
        return followList.any { it == permission }
    }


    /**
     * Builds a fragment permission listener whose result callback goes to onPermissionResult with
     * the given manager.
     */
    private fun withPermissionHelper(permissionHelper: PermissionManager) {

        createFragmentListener {

            addPermissionListener(permissionHelper, this)
        }
    }

    private fun addPermissionListener(permissionManager: PermissionManager, builder: permission.PermissionObserver.Builder) {

        builder.onResult { permission, result ->

            onPermissionResult(permissionManager, permission, result)
        }
    }

    /**
     * Only a denied result does anything. It asks for the location permission again through
     * requestFromFragment, and if that second request is also denied, the system location settings
     * open. If AppPermission.create returns null, nothing happens.
     */
    private fun onPermissionResult(permissionManager: PermissionManager, permission: PermissionHandler, result: PermissionResult) {

        if (result is PermissionResult.Denied) {

            AppPermission.create(AppPermission.LocationPermission::class)?.let { locationPermission ->

                with(permissionManager) {
                    this@FollowersMapFragment.requestFromFragment(locationPermission, true) {

                        openLocationSettings(it)
                    }
                }
            }
        }
    }

    private fun openLocationSettings(result: PermissionResult) {

        if (result is PermissionResult.Denied) {

            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * The argument is ignored; any follow result just reloads the new-user list.
     */
    fun onFollowingChanged(error: String?) {
        followingViewModel.loadNewUsers()
    }

    /**
     * Same as onFollowingChanged: the status value is ignored and the list is reloaded.
     */
    private fun onRequestChanged(status: String?) {
        followingViewModel.loadNewUsers()
    }

    /**
     * Hands the rows to the adapter, toggles the empty layout from its item count, then redraws
     * every row.
     */
    private fun updateAdapter(followings: List<Follows>) {
        adapter.setFollows(followings)
        updateEmptyState()
        adapter.notifyDataSetChanged()
    }

    /**
     * A null response is ignored. Both branches drop the id from followList, so a later tap may
     * request it again.
     */
    private fun onResponseReceived(response: ApiResponse?) {
        response?.let {
            if (it.isSuccess) {
                // The id is removed before the background work starts, so a later tap can request
                // that id again.
                followList.remove(it.permissionId)

                // The lookup and update run on an IO dispatcher. The stored follow is switched to
                // the FOLLOWING status and saved through the view model.
                CoroutineScope(Dispatchers.IO).launch {
                    followingViewModel.getFollowByPermission(it.permissionId)?.let { follow ->
                        follow.statusId = FollowStatus.FOLLOWING.value
                        followingViewModel.updateFollow(follow)
                    }
                }
            } else {
                // A failed accept frees the id too, so the request can be accepted again.
                followList.remove(it.permissionId)
            }
        }
    }

    private fun onUsersChanged(refresh: Boolean?) {
        showUsersOnMap()
    }

    private fun postEmptyStateUpdate() {
        updateEmptyState()
    }

    /**
     * A null address leaves the field with a null text. The text actually shown is then stored
     * under "user_adress", the same key shareAddress reads, so the two spellings must stay
     * identical. Nothing is stored when the preferences object is null.
     */
    private fun onAddressResolved(address: Address?) {
        binding.txtLocation.setText(address?.getAddressLine(0))

        with(CoreSharedPreferences.pref?.edit()) {
            this?.putString(
                "user_adress",
                binding.txtLocation.text.toString()
            )?.commit()
            this?.apply()
        }
    }

    // Implicit Intent(ACTION_SEND)
    private fun shareAddress(v: View) {

        val address = CoreSharedPreferences.pref?.getString(
            "user_adress",
            ""
        )

        address?.takeIf { it.isNotBlank() }?.let {

            if (!it.isBlank()) {

                // share the saved address
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                shareIntent.putExtra(Intent.EXTRA_TEXT, it)
                startActivity(Intent.createChooser(shareIntent, "Share in..."))
            }
        } ?: run {

                Toast.makeText(requireContext(), getString(StringIds.no_adress), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens MainLocationActivity with the contact destination id in its extras.
     */
    private fun openContact(v: View) {
        val destId = ViewIds.nav_contact_bottom
        val args = bundleOf(
            "destId" to destId
        )
        MainLocationActivity.start(requireActivity(), args)
    }

    /**
     * Like openContact, but it also passes the NEW status so the request list opens filtered to
     * new requests.
     */
    private fun openRequestList(v: View) {
        val destId = ViewIds.nav_request_list
        val args = bundleOf(
            "destId" to destId,
            "status" to FollowStatus.NEW.value
        )
        MainLocationActivity.start(requireActivity(), args)
    }

    /**
     * Reads the "USERS" preference, which defaults to "[]". Malformed JSON or an element that is
     * not an object makes the JSON parser throw a JSONException.
     */
    private fun loadUsers(): List<JSONObject> {
        val json = CoreSharedPreferences.pref?.getString("USERS", "[]")
        val jsonArray = JSONArray(json)
        val users = mutableListOf<JSONObject>()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            users.add(obj)
        }
        return users
    }

    /**
     * Each user object must contain userId, userName, userPhone, latitude and longitude, or
     * getString/getDouble throws. The map is shown only when there is at least one user, and the
     * no-contact layout otherwise.
     */
    private fun showUsersOnMap() {
        val users = loadUsers()

        if (users.isEmpty()) {

            binding.mapviewAll.visibility = View.GONE
            binding.rlNoContact.visibility = View.VISIBLE

        } else {

            binding.mapviewAll.visibility = View.VISIBLE
            binding.rlNoContact.visibility = View.GONE
        }

        // Center the map on the average position of all users
        var userLat = 0.0
        var userLng = 0.0

        // Markers from an earlier pass are removed so a refresh does not stack them.
        mapView.overlays.removeAll { it is UserMarkerOverlay }

        for (user in users) {
            val id = user.getString("userId")
            val name = user.getString("userName")
            val phone = user.getString("userPhone")
            val lat = user.getDouble("latitude")
            val lng = user.getDouble("longitude")

            userLat += lat
            userLng += lng

            val point = GeoPoint(lat, lng)
            val marker = UserMarkerOverlay(requireActivity(), mapView, id, name, phone)
            marker.position = point
            marker.inflateMarkerView(name)
            mapView.overlays.add(marker)
        }

        mapView.invalidate() // Refresh map

        if (users.isEmpty()) return

        // Plain arithmetic mean of the positions. For example, users at (10, 20) and (30, 40) give
        // a centre of (20, 30). The early return above keeps an empty list from dividing 0.0 by 0,
        // which would give NaN.
        userLat /= users.size
        userLng /= users.size

        mapView.controller.setCenter(GeoPoint(userLat, userLng))
        // A fixed zoom of 6.5 is used whatever the spread of the users.
        mapView.controller.setZoom(6.5)
    }

    /**
     * The default coordinates stand for "no saved location". Whether the stored latitude equals
     * the default is decided by string comparison, so a real saved latitude of exactly "46.55951"
     * is also treated as unset.
     */
    private fun updateLocation() {

        val lastLocLat = CoreSharedPreferences.pref?.getString("my_last_loc_latitude", "46.55951")
        val lastLocLong = CoreSharedPreferences.pref?.getString("my_last_loc_longitude", "15.6397")

        // Default case: zoom out to 4.5 and skip the geocoding and the pin. Otherwise zoom in to
        // 18.5.
        if (lastLocLat == 46.55951.toString()) {

            myMapController.setZoom(4.5)
        } else {

            myMapController.setZoom(18.5)
        }

        val lat = lastLocLat!!.toDouble()
        val long = lastLocLong!!.toDouble()

        val lastLoc = GeoPoint(lat, long)
        myMapController.setCenter(lastLoc)

        if (lastLocLat != 46.55951.toString()) {

            val geocoder = Geocoder(requireContext(), Locale.getDefault())

            // Below API 33 the lookup blocks, so it runs on IO; the address is shown on Main.
            val scope = viewLifecycleOwner.lifecycleScope
            // The lookup runs on the view lifecycle scope, so it is cancelled with the view, and
            // the address callback hops back to Main before it touches the binding.
            scope.launch(Dispatchers.IO) {
                geocoder.reverseGeocode(lastLocLat.toDouble(), lastLocLong.toDouble()) { address ->
                    scope.launch(Dispatchers.Main) { onAddressResolved(address) }
                }
            }

            // The old pin is removed first so that repeated passes of the loop leave only one pin.
            userMarker?.let {
                myMapView.overlays.remove(it)
            }

            userMarker = Marker(myMapView)
            userMarker?.icon = ResourcesCompat.getDrawable(resources, DrawableIds.pin_map, null)
            userMarker?.title = binding.txtName.text.toString()
            userMarker?.position = lastLoc
            // Anchors the bottom centre of the icon on the point, so the tip of the pin marks the
            // location.
            userMarker?.setAnchor(0.5f, 1.0f)

            userMarker?.let { myMapView.overlays.add(it) }

            // After a real location has been drawn, the loop slows from 5 s to 15 s per pass.
            refreshDelay = 15000L
        }

        // Redraws in both cases, because zoom and centre change even when no pin is placed.
        myMapView.invalidate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = LocationOverviewBinding.inflate(inflater, container, false)
        val view = binding.root

        // The stored name may hold several parts joined by "+"; only the first part is shown. An
        // empty string still splits into one element, so get(0) does not fail for it.
        val username = CoreSharedPreferences.pref?.getString("user_name", "")
        val splitUserData = username?.split("+")
        val first = splitUserData?.get(0)

        binding.txtName.setText(first)
        binding.txtPhone.setText(CoreSharedPreferences.pref?.getString("user_phone", ""))

        // osmdroid gets its user agent and is then loaded from the activity preferences and from
        // the named preferences, in that order.
        Configuration.getInstance().userAgentValue = "com.module.locationfinder"
        Configuration.getInstance().load(requireContext(), requireActivity().getPreferences(0))
        val sharedPrefs = context?.getSharedPreferences("com.module.locationfinder", Context.MODE_PRIVATE)
        Configuration.getInstance().load(requireActivity(), sharedPrefs)

        binding.imgIcShareLoc.setOnClickListener(this::shareAddress)

        binding.btnFollowRequest.setOnClickListener(this::openContact)

        binding.titleViewAll.setOnClickListener(this::openRequestList)

        mapView = binding.mapviewAll
        myMapView = binding.mapviewSmall

        // Zoom levels 4 to 20, 256-pixel PNG tiles, and a single URL base from TileUrlProvider.
        // Both maps share this source.
        val tileSource = XYTileSource(
            "MapQuest",  // name
            4,   // minZoom
            20,  // maxZoom
            256,   // tile size
            ".png",   // image extension
            arrayOf(TileUrlProvider.getTileUrl()) // tile url format
        )

        mapView.setTileSource(tileSource)
        myMapView.setTileSource(tileSource)

        mapController = mapView.controller
        myMapController = myMapView.controller
        // Starting zoom for the small map until the first updateLocation pass sets its own.
        myMapController.setZoom(4.5)

        // Must come after mapView is assigned above, because showUsersOnMap draws on it.
        showUsersOnMap()

        // Tapping the large map starts the permission flow that ends in onPermissionResult.
        mapView.setOnClickListener {

            permissionHelper.runWith {

                withPermissionHelper(this)
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the binding getter throw afterwards, so callbacks must not
        // use it once the view is gone.
        _binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loop belongs to the view lifecycle scope, so it stops when the view is destroyed. It
        // runs updateLocation at once, then re-reads refreshDelay before each wait, so the switch
        // to 15000 ms takes effect on the next pause.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                updateLocation()
                delay(refreshDelay)
            }
        }

        recyclerView = binding.rvRequest
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Spacing between list items
        val spacing = resources.getDimensionPixelSize(DimensionIds.item_spacing)
        val spacingDecoration = SpacingItemDecoration(spacing)

        recyclerView.addItemDecoration(spacingDecoration)

        // The adapter is built for NEW requests. Its two callbacks first check the network and
        // show a toast when it is unavailable.
        adapter = FollowAdapter(requireContext(), object : FollowAdapter.FollowActionListener {

            override fun onPrimaryAction(follow: Follows) {

                if (!NetworkMonitor(requireContext()).isNetworkAvailable()) {

                    Toast.makeText(
                        requireContext(),
                        getString(StringIds.network_issue),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    // A tap passes when 2000 ms have gone by since the last tap that passed, or
                    // when its permission id differs from that tap's. Example: id A at t=0 passes,
                    // A again at t=1500 is dropped, B at t=1500 passes. Only passed taps move
                    // lastRequestTime and lastPermissionId.
                    val now = System.currentTimeMillis()

                    // ✅ Only proceed if:
                    // - More than 2 seconds passed since last request
                    // - OR the permission string has changed
                    if (now - lastRequestTime >= minRequestInterval ||
                        follow.permissionId != lastPermissionId
                    ) {
                        lastRequestTime = now
                        lastPermissionId = follow.permissionId

                        // followList holds ids whose status request is still outstanding, so each
                        // id is requested at most once until its response removes it in
                        // onResponseReceived.
                        if (!containsUser(follow.permissionId)) {
                            // A follow without a permission id is neither tracked nor requested.
                            follow.permissionId?.let {
                                followList.add(it)
                                followingViewModel.loadPermissionStatus(it)
                            }
                        }
                    }
                }
            }

            override fun onSecondaryAction(follow: Follows) {

                if (!NetworkMonitor(requireContext()).isNetworkAvailable()) {

                    Toast.makeText(
                        requireContext(),
                        getString(StringIds.network_issue),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    // setCancelable(false) means only the Yes or No button closes this dialog.
                    val builder = AlertDialog.Builder(
                        requireActivity()
                    )

                    builder
                        .setMessage(getString(StringIds.str_are_you_sure_delete))
                        .setCancelable(false)
                        .setPositiveButton(getString(StringIds.str_yes)) { _, _ ->
                            // User confirmed: clear the permission and remove the follow

                            follow.permissionId?.let {
                                // The permission is cleared before the pending follow is removed,
                                // and only when the follow has an id.
                                followingViewModel.clearPermission(it)
                            }

                            // refresh list once the row is deleted
                            followingViewModel.removePendingFollow(follow).invokeOnCompletion {
                                // invokeOnCompletion runs when the removal job ends, whether it
                                // succeeds, fails or is cancelled, so the list is reloaded in
                                // every case.
                                followingViewModel.loadNewUsers()
                            }
                        }
                        .setNegativeButton(getString(StringIds.str_no)) { dialog, _ ->
                            dialog.dismiss()
                        }

                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }, FollowStatus.NEW.value)

        // Set adapter
        recyclerView.adapter = adapter

        // First load of the list; the result arrives through newUserListLiveData below.
        followingViewModel.loadNewUsers()

        // Every observer is bound to viewLifecycleOwner, so none of them fires after onDestroyView
        // clears the binding.
        followingViewModel.followResultLiveData.observe(viewLifecycleOwner) { error ->
            onFollowingChanged(error)
        }

        followingViewModel.unfollowResultLiveData.observe(viewLifecycleOwner) { success ->

            onRequestChanged(success)
        }

        // Inside this lambda, followList is the incoming row list, not the field of pending ids.
        followingViewModel.newUserListLiveData.observe(viewLifecycleOwner) { followList ->

            updateAdapter(followList)
        }

        // Status responses release pending ids and, on success, mark the matching follow as
        // FOLLOWING.
        followingViewModel.followResponseLiveData.observe(viewLifecycleOwner) { responseStatus ->

            onResponseReceived(responseStatus)
        }

        // A refresh request redraws the large map from the stored users.
        followingViewModel.refreshRequestedLiveData.observe(viewLifecycleOwner) { responseStatus ->

            onUsersChanged(responseStatus)
        }

        // Re-checks the empty state 100 ms later, after the list has had a chance to bind its
        // first rows.
        recyclerView.postDelayed({
         postEmptyStateUpdate()
        }, 100)
    }
}
