/*
 * A settings screen lets the user navigate back or to units, share the app, open a rating dialog,
 * view licenses, reopen privacy consent, and turn notifications on or off. The binding is created
 * in onCreateView, and the later click handlers and the ad SDK's privacy callback read it with !!,
 * so they rely on onCreateView having run first. Each row's click logs a named analytics event
 * before it acts. The notification switch starts from the stored preference, and a user tap sends
 * its new state to the notification controller.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import admost.sdk.base.AdMost
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.AppSettingsBinding
import consent.ConsentManager
import app.core.isContextAvailable
import app.core.showLicenses
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.isActivityAlive
import com.telbelio.helper.library.rate.TelbeLioRateDialog
import app.notification.NotificationController
import app.notification.NotificationPrefs
import res.R

class AppSettingsFragment : Fragment() {

    /**
     * Set in onCreateView and read with !! everywhere else.
     */
    var binding: AppSettingsBinding? = null
    var rootLayout: LinearLayout? = null


    /**
     * Sends a plain-text share intent holding the localized share message and the store link,
     * through a chooser with no title.
     */
    fun shareApp() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.putExtra(
            Intent.EXTRA_TEXT,
            "${getString(R.string.str_share_app)} https://play.google.com/store/apps/details?id=com.zalvorix.trip.speedometer"
        )
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AppSettingsBinding.inflate(inflater, container, false)

        // Checks the debuggable bit in the application flags; a nonzero result means a debug
        // build.
        val isDebug = (requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        AdMost.getInstance().setPrivacyConsentListener(
            activity
        ) { status ->
            // La opción de consentimiento solo se muestra en debug o si hay un estado de privacidad real
            binding!!.llConsent.isVisible = isDebug || status != null && status != "None"
        }

        // Keeps the root view of the included progress-bar layout.
        rootLayout = binding!!.llProgressBar.root
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding!!.llUnits.setOnClickListener {
            findNavController().navigate(R.id.navigation_settings)
        }
        binding!!.llShare.setOnClickListener {
            Firebase.analytics.logEvent("settings_share", null)
            shareApp()
        }
        binding!!.llRate.setOnClickListener {
            Firebase.analytics.logEvent("settings_rate", null)
            // The dialog's completion callback is empty, so nothing runs after it closes.
            TelbeLioRateDialog.show(
                this
            ) {
            }
        }
        binding!!.llLicense.setOnClickListener {

            Firebase.analytics.logEvent("settings_license", null)
            showLicense()
        }
        binding!!.llConsent.setOnClickListener {
            Firebase.analytics.logEvent("settings_consent", null)
            ConsentManager.gatherConsent(requireActivity(), force = true) {
            }
        }
        val switchNotification = binding!!.switchNotification
        // With a click listener, only user taps call updateNotifications, because setting
        // isChecked in code does not fire click listeners.
        switchNotification.setOnClickListener {
            Firebase.analytics.logEvent("settings_notify", null)
            // The context is null once the fragment is detached, so the update is skipped in that
            // case.
            context?.let {
                if (isContextAvailable(it)) {
                    NotificationController.updateNotifications(
                        it,
                        switchNotification.isChecked
                    )
                }
            }
        }
        // The switch is set only when a stored value exists; otherwise it keeps its layout
        // default.
        NotificationPrefs.isNotificationEnabled(requireContext())?.let {
            switchNotification.isChecked = it
        }
    }

    /**
     * Shows licenses only while an activity is attached and isActivityAlive reports it usable.
     */
    fun showLicense() {
        activity?.let { activity ->
            if (activity.isActivityAlive()) {
                activity.showLicenses()
            }
        }
    }
}
