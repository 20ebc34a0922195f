/*
 * Lists notifications and turns a tapped item into a screen launch. Every resume rebuilds the list
 * from NotificationItemsProvider, sorts unread items first and adds a back handler. A tap marks
 * the item read in NotificationReadStore, then dispatches on its moduleKey. Some keys start a
 * separate module activity with ConfigKeys; others navigate within this navigation graph. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zalvorix.trip.speedometer.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentNotificationsBinding
import app.core.navigateWhenResumed
import com.helper.ads.library.core.utils.isActivityAlive
import app.notifications.NotificationAdapter
import app.notifications.NotificationItem
import app.notifications.NotificationItemsProvider
import app.notifications.NotificationReadStore
import com.ads.library.ralnerio.ui.main.RalneRioActivity
import com.example.calculatearea.CalculateAreaMainActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.library.hupd.ui.HeadUpDisplayActivity
import com.module.locationfinder.MainLocationActivity
import com.zalvorix.trip.speedometer.RadarMainActivity
import lib.module.navigationmodule.NavigationMainActivity

class NotificationsFragment : Fragment() {
  private var _binding: FragmentNotificationsBinding? = null

  /**
   * Every module launch gets a fresh ConfigKeys carrying the module native and interstitial remote
   * keys, with the first and last slots left null.
   */
  private fun buildConfigKeys() = ConfigKeys(
    null,
    "module_native_enable",
    "module_inters_enable",
    null
  )

  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  private val binding: FragmentNotificationsBinding get() = _binding!!

  private fun onNotificationItemClick(item: NotificationItem) {
    val ctx = requireContext()
    // The item is marked read before the action runs, so the list rebuilt on the next resume
    // already shows it as read.
    NotificationReadStore.markAsRead(ctx, item.id)
    handleNotificationAction(item.moduleKey)
  }

  /**
   * Pops one entry off this fragment's navigation back stack.
   */
  private fun navigateBack(view: View) {
    NavHostFragment.findNavController(this).popBackStack()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Rebuilding on each resume picks up read states changed while another screen was open.
    populateList()
    // Back pops the navigation stack; the callback is tied to viewLifecycleOwner, so it is removed
    // when the view is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        NavHostFragment.findNavController(this@NotificationsFragment).popBackStack()
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupBackButton()
  }

  private fun populateList() {
    val currentActivity = requireContext()
    // sortedWith is stable, so items keep the provider's order within the unread group and within
    // the read group.
    val notifications =
      NotificationItemsProvider.buildNotifications(currentActivity).sortedWith(NotificationsOrderComparator())

    // A new adapter is built on every call, holding the sorted snapshot.
    val adapter = NotificationAdapter(notifications) { item ->
      onNotificationItemClick(item)
    }

    binding.notificationsList.layoutManager = LinearLayoutManager(requireContext())
    binding.notificationsList.adapter = adapter
  }

  private fun setupBackButton() {
    binding.backButton.setOnClickListener {
      navigateBack(it)
    }
  }

  private fun handleNotificationAction(moduleKey: String) {
    // Keys not matched here do nothing, though the item has already been marked read.
    when (moduleKey) {
        "hud" -> {
            val currActivity = activity
            // Launches only when the host activity is alive and is a RadarMainActivity; otherwise
            // the tap has no further effect.
            if (currActivity.isActivityAlive() && currActivity is RadarMainActivity) {
                HeadUpDisplayActivity.start(
                    currActivity,
                    buildConfigKeys()
                )
            }
        }
        "location_finder" -> {
            val currActivity = activity
            if (currActivity.isActivityAlive() && currActivity is RadarMainActivity) {
                // Unlike the other modules, this one receives its ConfigKeys inside a Bundle under
                // "configKeys".
                MainLocationActivity.start(
                    currActivity, bundleOf("configKeys" to buildConfigKeys())
                )
            }
        }
        "area_calculate" -> {
            val currActivity = activity
            if (currActivity.isActivityAlive() && currActivity is RadarMainActivity) {
                CalculateAreaMainActivity.start(
                    currActivity,
                    buildConfigKeys()
                )
            }
        }
        "navigation" -> {
            val currActivity = activity
            if (currActivity.isActivityAlive() && currActivity is RadarMainActivity) {
                NavigationMainActivity.start(
                    currActivity,
                    buildConfigKeys()
                )
            }
        }
        "offline_maps" -> navigateWhenResumed(NotificationNavActions.toOfflineMaps())
        "satellite" -> navigateWhenResumed(NotificationNavActions.toSatelliteMap())
        "live_world_cam" -> {
            val currActivity = activity
            if (currActivity.isActivityAlive() && currActivity is RadarMainActivity) {
                RalneRioActivity.start(
                    currActivity,
                    buildConfigKeys()
                )
            }
        }
    }
  }
}
