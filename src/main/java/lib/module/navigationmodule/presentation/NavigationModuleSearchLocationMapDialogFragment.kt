/*
 * Runs a non-cancelable location-picking dialog over the map. The user can type an address, pick a
 * recent search, use the current location, or jump to the My Places and Add More flows. Geocoder
 * results and stored recent searches feed two adapters. Their clicks end in
 * viewModel.selectLocation, whose MapAction callback is passed to viewModel.updateState while the
 * dialog pops itself off the navigation back stack. The first location fix stores the point and
 * triggers the locate button once. There are two permission paths: a launcher started on open when
 * fine location is missing, and a manager-based request with an explanatory dialog, used by the
 * locate button.
 */
package lib.module.navigationmodule.presentation

import app.adapters.TrashableItemAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.helper.ads.library.core.utils.NativeAdHelper
import common.ConfigKeysProvider
import app.core.hasFineLocationPermission
import app.core.isActivityAlive
import app.core.showView
import app.navigation2.toNavigationPlace
import types.PlaceType
import keyboard.KeyboardVisibilityListener
import keyboard.KeyboardVisibilityObserver
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.module.navigationmodule.databinding.NavigationModuleSearchLocationFragmentBinding
import app.location.LocationCallback
import app.location.PermissionTiming
import app.location.createPermissionLauncher
import model.Place
import navigation.SearchLocationMapFragmentBase
import org.osmdroid.util.GeoPoint
import permission.createForFragment
import permission.AppPermission
import permission.PermissionHandler
import permission.PermissionManager
import permission.PermissionResult
import app.navigation.overlay.NavigationModuleStrings
import mapstate.MapAction
import mapstate.MapMode
import java.util.Locale

/**
 * The view binding comes from the base class through the inflate reference. The fragment passes
 * itself as the listener to createPermissionLauncher, which is why it implements LocationCallback.
 */
class NavigationModuleSearchLocationMapDialogFragment :
    SearchLocationMapFragmentBase<
            NavigationModuleSearchLocationFragmentBinding>(
        NavigationModuleSearchLocationFragmentBinding::inflate
    ), LocationCallback {

    /**
     * Holds Geocoder results. A tap goes through onSearchResultClick, which hands the selection to
     * the interstitial helper instead of selecting directly.
     */
    private val searchResultsAdapter = TrashableItemAdapter(
        clickedItem = { onSearchResultClick(it) }
    )
    /**
     * Created for this fragment; requestLocationPermission runs each manager-based request through
     * its runWith.
     */
    private val permissionHelper = createForFragment()
    /**
     * One-shot action for the first location fix. onLocationChanged runs it and then sets it to
     * null, so later fixes only update the stored location. It starts non-null, so the first fix
     * after creation enables tracking and simulates a locate-button tap.
     */
    private var pendingLocationAction: Runnable? = Runnable { onFirstLocationFix() }

    /**
     * Recent searches: a tap selects the saved place right away with no interstitial, and a long
     * press asks before deleting it.
     */
    private val recentSearchesAdapter = TrashableItemAdapter(
        clickedItem = { selectLocationItem(it) },
        onItemLongClicked = { confirmDeleteItem(it) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hint is resolved in a coroutine because first() suspends until observeHomeAddress()
        // emits once. The launch is tied to the view lifecycle, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {

            println("Selection : ${viewModel.getMapState()}")
            println("Selection EndPointState: ${viewModel.getDestinationData().value}")

            println("Selection isHOmeExists: ${viewModel.observeHomeAddress().first()}")

            // Picks the prompt from the map mode. Example: in SEARCH mode with no destination yet,
            // the user is asked for the target; once getDestinationData() holds a value, the same
            // mode asks for the start. In HOME mode a successful home-address result means home is
            // already known, so the start is asked for instead of the home address.
            val hintRes = when (viewModel.getMapState()) {
                // A null map state gets its own hint rather than falling into one of the mode
                // branches.
                null -> NavigationModuleStrings.navigation_module_fix_it

                MapMode.NORMAL, MapMode.SEARCH -> {
                    if (viewModel.getDestinationData().value == null)
                        NavigationModuleStrings.navigation_module_select_target_destination
                    else
                        NavigationModuleStrings.navigation_module_select_start_destination
                }

                MapMode.HOME -> {
                    if (viewModel.observeHomeAddress().first().isSuccess)
                        NavigationModuleStrings.navigation_module_select_start_destination
                    else
                        NavigationModuleStrings.navigation_module_select_home_address
                }

                MapMode.EXTERNAL -> NavigationModuleStrings.navigation_module_select_start_destination
                MapMode.MY_PLACES -> NavigationModuleStrings.navigation_module_select_target_destination
                MapMode.ADD_MORE -> NavigationModuleStrings.navigation_module_select_address
            }

            binding.tvSelectionHint.setText(hintRes)
            // Posted so the animation starts after layout, when layoutCancel's measuredHeight is
            // known for the vertical pivot.
            binding.root.post { animateButtonScale() }
        }

        binding.etTypeALocation.setOnEditorActionListener { view, actionId, event ->
            onSearchEditorAction(view, actionId, event)
        }

        binding.btnCancel.setOnClickListener { onBackClick(it) }
        // While the soft keyboard is open, View All and the recent list are gone. They come back
        // as soon as it closes.
        KeyboardVisibilityObserver.observe(requireActivity(), viewLifecycleOwner, object : KeyboardVisibilityListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                binding.btnTxtViewAll.visibility = if (isOpen) View.GONE else View.VISIBLE
                binding.layoutRecent.visibility = if (isOpen) View.GONE else View.VISIBLE
            }
        })
        binding.btnTxtViewAll.setOnClickListener { onMyPlacesClick(it) }
        binding.btnAddMore.setOnClickListener { onAddMoreClick(it) }
        binding.btnLocate.setOnClickListener { onLocateClick(it) }
        // Back presses and outside touches don't dismiss the dialog. Leaving goes through
        // btnCancel or a selection, and both also update the map state.
        isCancelable = false

        binding.rvSearchResults.adapter = searchResultsAdapter
        binding.rvRecentSearches.adapter = recentSearchesAdapter

        // collectLatest cancels the handling of an older list when a newer one arrives. An empty
        // list hides delete-all and shows the no-recent text; a non-empty one shows the list. The
        // list is submitted to the adapter either way.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSearchAddresses().collectLatest { list ->
                binding.txtDeleteRecentSearches.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                if (list.isEmpty())
                    binding.switcherRecent.showView(binding.txtNoRecentSearches)
                else
                    binding.switcherRecent.showView(binding.rvRecentSearches)
                recentSearchesAdapter.submitList(list)
            }
        }

        binding.txtDeleteRecentSearches.setOnClickListener { confirmDeleteAll(it) }

        // On open, location is requested only when fine permission is missing; see
        // requestLocationIfDisabled.
        runIfConnected { context ->
            requestLocationIfDisabled(context)
        }

        // The banner is attached through the lifecycle helper, with the ad helper's companion as
        // the receiver in attachBannerAd.
        LifecycleAdUtils.launchOnFragment(this) { attachBannerAd(this) }
    }

    /**
     * Each fix swaps the locating indicator back to the locate button and stores the point before
     * the pending action runs. The action therefore sees the new location, and it runs at most
     * once.
     */
    override fun onLocationChanged(location: Location) {
        binding.switcherLocation.showView(binding.btnLocate)
        viewModel.setUserLocation(GeoPoint(location))
        pendingLocationAction?.run()
        pendingLocationAction = null
    }

    override fun complete(location: Location?, error: Throwable?) {
        super.complete(location, error)
    }

    // ===== Location helpers =====

    private fun requestLocationIfDisabled(context: Context) {
        // With the permission already granted, nothing happens here. Otherwise a launcher is
        // created with this fragment as the location listener and PermissionTiming.NONE for
        // network use.
        if (!context.hasFineLocationPermission()) {
            createPermissionLauncher(
                listener = this,
                useNetwork = PermissionTiming.NONE
            ) {
                onResult { handler, result ->
                    onLocationPermissionResult(handler, result)
                }
            }
        }
    }

    private fun onLocationPermissionResult(handler: PermissionHandler, result: PermissionResult) {
        // Granted shows the locating layout until onLocationChanged swaps it back to the button.
        // Denied leaves the UI as it is.
        when (result) {
            is PermissionResult.Granted ->
                binding.switcherLocation.showView(binding.layoutLocating)

            is PermissionResult.Denied -> Unit
        }
    }

    // ===== Search logic =====

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only GO and DONE are consumed by returning true. Any other action returns false, so the
        // edit text's default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding the keyboard also lets the keyboard observer bring back View All and the
            // recent list.
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)

            // An empty field starts no search and just hides any earlier results.
            if (view.length() > 0) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val geocoder = Geocoder(requireContext(), Locale.getDefault())
                    val searchQuery = binding.etTypeALocation.text.toString()
                    val results = viewModel.searchLocations(geocoder, searchQuery)

                    // With no results the panel is hidden, but the empty list is still submitted
                    // below, which clears the old items from the adapter.
                    binding.layoutResults.visibility = if (results.isEmpty()) View.GONE else View.VISIBLE

                    // Each address becomes a Place tagged SEARCH, so these items are told apart
                    // from saved places.
                    val itemList = results.map { address ->
                        address.toNavigationPlace().apply {
                            category = PlaceType.SEARCH
                        }
                    }
                    searchResultsAdapter.submitList(itemList)
                }
            } else {
                binding.layoutResults.visibility = View.GONE
            }
            return true
        }
        return false
    }

    // ===== Actions =====

    private fun onBackClick(view: View) {
        // Navigation needs the fragment to be attached, so a detached fragment ignores the tap.
        if (!isAdded) return
        runIfConnected { context ->
            showSearchKeyboardOnLocate(context)
        }

        // The dialog is popped first, then MapAction.Back is sent to the view model.
        findNavController().popBackStack()
        viewModel.updateState(MapAction.Back)
    }

    private fun onMyPlacesClick(view: View) {
        val hostActivity = activity
        // My Places goes on only with a live host that provides config keys; otherwise the tap
        // does nothing. The back stack is popped only while attached, but the state change still
        // happens.
        if (isActivityAlive(hostActivity) && hostActivity is ConfigKeysProvider) {
            if (isAdded) findNavController().popBackStack()
            viewModel.updateState(MapAction.MyPlaces)
        }
    }

    private fun onAddMoreClick(view: View) {
        runIfConnected { context ->
            showSearchKeyboardOnAddMore(context)
        }

        // The keyboard request above runs whatever the host state is. The pop and the AddMore
        // state follow the same host check as My Places.
        val hostActivity = activity
        if (isActivityAlive(hostActivity) && hostActivity is ConfigKeysProvider) {
            if (isAdded) findNavController().popBackStack()
            viewModel.updateState(MapAction.AddMore)
        }
    }

    // ===== Location button =====

    private fun onLocateClick(view: View) {
        runIfConnected { context ->
            useCurrentLocation(context)
        }
    }

    private fun useCurrentLocation(context: Context) {
        showKeyboard(context, binding.etTypeALocation)

        // With permission, a stored user location is selected, and handleCurrentLocationResult
        // updates the state before popping. If no location is stored yet, a toast is shown.
        // Without permission, this goes to the manager-based request and its dialog.
        if (context.hasFineLocationPermission()) {
            val point = viewModel.getUserLocation()
            if (point != null) {
                val hostActivity = activity
                if (isActivityAlive(hostActivity) && hostActivity is ConfigKeysProvider) {
                    viewModel.selectLocation(point.latitude, point.longitude) { handleCurrentLocationResult(it) }
                }
            } else
                Toast.makeText(
                    requireContext(),
                    NavigationModuleStrings.navigation_module_your_location_is_not_valid,
                    Toast.LENGTH_SHORT
                ).show()
        } else {
            requestLocationPermission()
        }
    }

    // ===== Delete recent =====

    private fun confirmDeleteItem(item: Place) {
        // Only Proceed deletes the place; Cancel just dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(NavigationModuleStrings.navigation_module_are_you_sure)
            .setMessage(NavigationModuleStrings.navigation_module_delete_description)
            .setNegativeButton(NavigationModuleStrings.navigation_module_cancel) { d, _ -> d.dismiss() }
            .setPositiveButton(NavigationModuleStrings.navigation_module_proceed) { d, _ ->
                viewModel.deleteAddress(item)
                d.dismiss()
            }
            .show()
    }

    private fun confirmDeleteAll(view: View) {
        // Same confirmation as a single delete, but Proceed clears every saved address.
        AlertDialog.Builder(requireContext())
            .setTitle(NavigationModuleStrings.navigation_module_are_you_sure)
            .setMessage(NavigationModuleStrings.navigation_module_delete_all_description)
            .setNegativeButton(NavigationModuleStrings.navigation_module_cancel) { d, _ -> d.dismiss() }
            .setPositiveButton(NavigationModuleStrings.navigation_module_proceed) { d, _ ->
                viewModel.clearAddresses()
                d.dismiss()
            }
            .show()
    }

    // ===== Location item selection =====

    private fun selectLocationItem(item: Place) {
        runIfConnected { context ->
            showSearchKeyboard(context)
        }
        // Recent items select straight away, and handleLocationResult pops before it updates the
        // state.
        viewModel.selectLocation(item.latitude!!, item.longitude!!) { handleLocationResult(it) }
    }

    private fun onSearchResultClick(item: Place) {
        runIfConnected { context ->
            showKeyboard(context, binding.etTypeALocation)
        }
        val hostActivity = activity
        // The selection is only reachable through the lambda given to showInterstitialOnFragment,
        // together with the host's interstitial key and this placement name. Without a live
        // ConfigKeysProvider host, nothing gets selected.
        if (isActivityAlive(hostActivity) && hostActivity is ConfigKeysProvider) {
            LifecycleAdUtils.showInterstitialOnFragment(
                this,
                hostActivity.configKeys()?.interstitialEnableKey,
                "NAVIGATION_SEARCH_RESULT_CLICK"
            ) { selectSearchResult(item) }
        }
    }

    private fun selectSearchResult(item: Place) {
        viewModel.selectLocation(item.latitude!!, item.longitude!!) { handleLocationResult(it) }
    }

    // ===== Location permission =====

    private fun requestLocationPermission() {
        // Requests need an attached fragment, so a detached one returns without asking.
        if (!isAdded) return
        permissionHelper.runWith { setupPermissionHelper(this) }
    }

    private fun setupPermissionHelper(permissionManager: PermissionManager) {
        val callback: (PermissionResult) -> Unit = { result -> onPermissionResult(result) }

        // If create returns null, no request is made and onPermissionResult is never called.
        val permission = AppPermission.create(AppPermission.LocationPermission::class)
        if (permission != null) {
            with(permissionManager) {
                // Called with the manager as receiver and this fragment as the explicit target,
                // with ignoreRational set to true.
                this@NavigationModuleSearchLocationMapDialogFragment.requestFromFragment(
                    permission = permission,
                    ignoreRational = true,
                    onResult = callback
                )
            }
        }
    }

    private fun onPermissionResult(result: PermissionResult) {
        // Denial shows the explanation dialog, and result.permanent decides what its Okay button
        // does. Granted shows the locating layout.
        when (result) {
            is PermissionResult.Denied -> showPermissionDialog(
                AppPermission.LocationPermission(),
                result.permanent
            )

            is PermissionResult.Granted ->
                binding.switcherLocation.showView(binding.layoutLocating)
        }
    }

    private fun showPermissionDialog(permission: PermissionHandler, deniedForever: Boolean) {
        buildPermissionDialog(permission, deniedForever).show()
    }

    private fun buildPermissionDialog(
        permission: PermissionHandler,
        deniedForever: Boolean
    ): androidx.appcompat.app.AlertDialog.Builder {
        // The dialog can't be cancelled, so the user must press Okay or Continue. Pressing Okay
        // after a non-permanent denial asks again, and another denial shows this dialog once more.
        return androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(NavigationModuleStrings.navigation_module_location_permission)
            .setMessage(NavigationModuleStrings.navigation_module_allow_location_permission)
            .setCancelable(false)
            .setPositiveButton(NavigationModuleStrings.navigation_module_okay) { d, _ ->
                onPermissionDialogOkay(deniedForever, permission, d)
            }
            .setNegativeButton(NavigationModuleStrings.navigation_module_continue) { d, _ ->
                onPermissionDialogContinue(d)
            }
    }

    private fun onPermissionDialogOkay(
        deniedForever: Boolean,
        permission: PermissionHandler,
        dialog: DialogInterface
    ) {
        dialog.dismiss()
        if (deniedForever) {
            // The context from runIfConnected builds the settings intent. A null result means no
            // activity is started.
            val settingsIntent = runIfConnected(permission::createSettingsIntent)
            if (settingsIntent != null) startActivity(settingsIntent)
        } else {
            requestLocationPermission()
        }
    }

    private fun onPermissionDialogContinue(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Enabling tracking and then clicking the button goes through onLocateClick to
     * useCurrentLocation, which reads the point onLocationChanged has just stored.
     */
    private fun onFirstLocationFix() {
        viewModel.enableLocationTracking()
        binding.btnLocate.performClick()
    }

    private fun showSearchKeyboard(context: Context) {
        showKeyboard(context, binding.etTypeALocation)
    }

    private fun showSearchKeyboardOnLocate(context: Context) {
        showKeyboard(context, binding.etTypeALocation)
    }

    private fun showSearchKeyboardOnAddMore(context: Context) {
        showKeyboard(context, binding.etTypeALocation)
    }

    /**
     * Pops first and updates second; handleCurrentLocationResult below uses the opposite order.
     */
    private fun handleLocationResult(it: MapAction) {
        if (isAdded) findNavController().popBackStack()
        viewModel.updateState(it)
    }

    // Current-location selection updates the state before leaving the dialog
    private fun handleCurrentLocationResult(it: MapAction) {
        viewModel.updateState(it)
        if (isAdded) findNavController().popBackStack()
    }

    /**
     * With pivotX at 0 the layout grows from its left edge, centred vertically. The cancel button
     * stays invisible for 500 ms of growth, a 500 ms delay and 250 ms of shrinking, about 1.25 s
     * in all.
     */
    private fun animateButtonScale() {
        binding.layoutCancel.apply {
            pivotX = 0f
            pivotY = measuredHeight / 2f
            animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .setDuration(500)
                .withStartAction { hideCancelButton() }
                .setInterpolator(AccelerateInterpolator(2f))
                .withEndAction { animateScaleBack(this) }
                .start()
        }
    }

    /**
     * The start delay holds the enlarged layout for 500 ms before it shrinks back, and the end
     * action makes the cancel button visible again.
     */
    private fun animateScaleBack(layout: ConstraintLayout) {
        layout.animate()
            .setInterpolator(DecelerateInterpolator(2f))
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setStartDelay(500)
            .setDuration(250)
            .withEndAction { showCancelButton() }
            .start()
    }

    private fun hideCancelButton() {
        binding.btnCancel.visibility = View.INVISIBLE
    }

    private fun showCancelButton() {
        binding.btnCancel.visibility = View.VISIBLE
    }

    // ===== Ads =====

    private fun attachBannerAd(factory: NativeAdHelper.Companion) = with(factory) {
        // getConfigKeys() may be null, in which case a null banner key is passed to
        // createTopBanner.
        binding.layoutAds.createTopBanner(viewModel.getConfigKeys()?.bannerEnableKey)
    }
}
