/*
 * Shows the user's saved places and lets them remove one or start navigation to it. onPreCreate
 * layers a style taken from the host theme, or a default style, over the activity theme. onCreate
 * collects the places flow and switches between an empty view and the list. Row clicks return from
 * the adapter as ClickState values to handleClick. Removal asks for confirmation, deletes through
 * PlaceRemover and reports with a toast. Navigation runs in the callback passed to
 * LifecycleAdUtils and hands the place's coordinates to the application object.
 */
package lib.module.mapmodule.presentation.savedplaces

import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.module.librarybaseui.ui.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.mapmodule.R
import lib.module.mapmodule.databinding.MapModuleActivitySavedPlacesBinding
import lib.module.mapmodule.presentation.savedplaces.SavedPlacesAdapter.Companion.ClickState
import org.osmdroid.util.GeoPoint
import places.PlaceRemover
import places.PlacesRepository
import ui.applyEdgeToEdge
import ui.showView

internal class SavedPlacesActivity :
    BaseActivity<MapModuleActivitySavedPlacesBinding>(MapModuleActivitySavedPlacesBinding::inflate) {

    /**
     * Created lazily on first use in onCreate, with handleClick as the adapter's callback for
     * every row button.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Null when the intent has no extras or no ConfigKeys parcelable under ConfigKeys.key. Both
     * uses in handleClick pass the null on instead of failing.
     */
    private val configKeys by lazy {
        val key = ConfigKeys.key
        intent.extras?.let { BundleCompat.getParcelable(it, key, ConfigKeys::class.java) }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // The attributes come from the current theme, and the TypedArray must be recycled once
        // read.
        val attrs = obtainStyledAttributes(R.styleable.MapModuleSavedPlacesTheme)
        // Falls back to MapModuleSavedPlacesAttributes when the host theme does not set the
        // attribute.
        val theme = attrs.getResourceId(
            R.styleable.MapModuleSavedPlacesTheme_map_module_saved_places_theme,
            R.style.MapModuleSavedPlacesAttributes
        )
        // With force set to true, values in the chosen style override values the theme already
        // has.
        this.theme.applyStyle(theme, true)
        attrs.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        enableEdgeToEdge()
        binding.closeButton.setOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        // lifecycleScope cancels collection when the activity is destroyed. collectLatest drops
        // handling of an older list once a newer one arrives.
        lifecycleScope.launch {
            PlacesRepository().observePlaces(this@SavedPlacesActivity)
                .collectLatest { places ->
                    if (places.isEmpty()) {
                        // An empty list is never submitted, so the adapter keeps its previous
                        // items while the empty view covers them.
                        binding.switcher.showView(binding.emptyView)
                    } else {
                        binding.switcher.showView(binding.recyclerView)
                        adapter.submitList(places)
                    }
                }
        }
    }

    /**
     * Passes a bound function reference, so clicks reach this activity's handleClick.
     */
    private fun createAdapter() =
        SavedPlacesAdapter(this@SavedPlacesActivity::handleClick)

    private fun handleClick(state: ClickState) {
        val place = state.item
        when (state) {
            is ClickState.REMOVE -> {
                AlertDialog.Builder(
                    this@SavedPlacesActivity,
                    R.style.map_module_dialog_style
                ).apply {
                    setTitle(R.string.map_module_delete_saved_place_title)
                    setMessage(
                        getString(
                            R.string.map_module_delete_saved_place_message,
                            place.name
                        )
                    )
                    setNegativeButton(R.string.map_module_no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    setPositiveButton(R.string.map_module_yes) { dialog, _ ->
                        lifecycleScope.launch {
                            val removed = PlaceRemover().remove(
                                this@SavedPlacesActivity, place.id
                            )
                            Toast.makeText(
                                this@SavedPlacesActivity,
                                if (removed) {
                                    R.string.map_module_place_removed_successfully
                                } else {
                                    R.string.map_module_place_remove_failed
                                },
                                Toast.LENGTH_SHORT
                            ).show()
                            // The dialog closes only after remove returns and the toast is shown.
                            dialog.dismiss()
                        }
                    }
                    show()
                }
            }

            is ClickState.GO -> {
                // Navigation starts only inside the callback passed here. The enable key is null
                // when configKeys is null.
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    this@SavedPlacesActivity,
                    configKeys?.interstitialEnableKey,
                    analyticsTag = "saved_places_go"
                ) {
                    // The host application is expected to handle navigation to the place
                    val navigation = application as IStartNavigation
                    // The place's latitude and longitude become an osmdroid GeoPoint. configKeys
                    // is passed on even when null.
                    navigation.startNavigation(
                        this@SavedPlacesActivity,
                        configKeys,
                        GeoPoint(place.latitude, place.longitude)
                    )
                }
            }
        }
    }

    companion object
}
