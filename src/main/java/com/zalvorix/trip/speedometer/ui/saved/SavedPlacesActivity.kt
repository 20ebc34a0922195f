/*
 * Shows the user's saved places in a list, switches to an empty layout when there are none, and
 * lets each row either start navigation to the place or delete it. Other screens open it through
 * the companion start, which puts ConfigKeys into the intent under the shared extra key. The lazy
 * configKeys reads them back and hands them to the interstitial ad helper and the navigation
 * screen. In onCreate, a coroutine collects the PlacesObserver flow and feeds each emitted list to
 * the adapter. The remove handler never touches the adapter, so the list on screen changes only
 * when that flow emits again.
 */
package com.zalvorix.trip.speedometer.ui.saved

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.core.showView
import app.res.StringRes
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.module.librarybaseui.ui.BaseActivity
import app.binding.SavedPlacesBinding
import kotlinx.coroutines.launch
import util.LifecycleHelper
import lib.module.navigationmodule.NavigationMainActivity
import org.osmdroid.util.GeoPoint
import places.PlacesObserver
import places.PlacesRemover

class SavedPlacesActivity : BaseActivity<SavedPlacesBinding>(
    SavedPlacesBinding::inflate
) {
    /**
     * Null when the activity was started without extras or without a ConfigKeys under this key, so
     * every use below treats it as optional.
     */
    private val configKeys: ConfigKeys? by lazy {
        val key = ConfigKeys.CREATOR.extraKey()
        intent.extras?.let {
            BundleCompat.getParcelable(it, key, ConfigKeys::class.java)
        }
    }

    private val adapter by lazy {
        SavedPlacesAdapter { state ->
            val item = state.place
            when (state) {
                is SavedPlacesAdapter.Companion.ClickState.GO -> {
                    // Navigation is started from the lambda given to the ad helper rather than
                    // called directly, so it runs only when the helper invokes it.
                    LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                        this,
                        configKeys?.interstitialEnableKey,
                        "saved_places_go"
                    ) {
                        NavigationMainActivity.launch(
                            this,
                            configKeys, GeoPoint(item.latitude, item.longitude), true
                        )
                    }
                }

                is SavedPlacesAdapter.Companion.ClickState.REMOVE -> {
                    // Deletion needs confirmation first; the place name is appended straight after
                    // the localized message, with no separator added here.
                    AlertDialog.Builder(this)
                        .setTitle(StringRes.default_notify_title)
                        .setMessage(
                            getString(StringRes.delete_saved_place_message) + item.name
                        )
                        .setNegativeButton(StringRes.no) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(StringRes.yes) { dialog, _ ->
                            lifecycleScope.launch {
                                // Runs in lifecycleScope, so it is cancelled if the activity is
                                // destroyed; the toast and dismiss run only after removePlace
                                // returns.
                                PlacesRemover()
                                    .removePlace(
                                        this@SavedPlacesActivity,
                                        item.id
                                    )
                                Toast.makeText(
                                    this@SavedPlacesActivity,
                                    StringRes.place_removed_successfully,
                                    Toast.LENGTH_SHORT
                                ).show()
                                dialog.dismiss()
                            }
                        }
                        .show()
                }
            }
        }
    }

    companion object {
        /**
         * Intent extras are the only channel for the keys, so launching this screen another way
         * leaves configKeys null.
         */
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            activity.startActivity(
                Intent(activity, SavedPlacesActivity::class.java).also {
                    it.putExtra(
                        ConfigKeys.CREATOR.extraKey(), configKeys
                    )
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before the click listeners and adapter are set up.
        LifecycleHelper.install(this)
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.recycler.adapter = adapter
        // The collection stays active while the lifecycle scope lives, and each emission replaces
        // the whole list.
        lifecycleScope.launch {
            PlacesObserver().observe(this@SavedPlacesActivity).collect {
                // An empty list shows the empty layout but is not submitted, so the adapter keeps
                // its previous rows hidden behind it.
                if (it.isEmpty()) {
                    binding.switcher.showView(
                        binding.layoutEmpty
                    )
                } else {
                    binding.switcher.showView(
                        binding.recycler
                    )
                    adapter.submitList(it)
                }
            }
        }
    }
}
