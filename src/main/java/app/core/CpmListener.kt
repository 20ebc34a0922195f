package app.core

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.helper.ads.library.core.utils.NoInternetDialog

/**
 * Implemented by the Application: it gets each ad impression's revenue, the notification look,
 * the current activity, and shows the no-internet prompt.
 */
interface CpmListener {
    fun logRevenue(cpm: Double)

    fun getNotificationConfig(): NotificationConfig

    fun onCurrentActivityChanged(currentActivity: AppCompatActivity)

    /**
     * Shows the no-internet dialog; its OK reports whether the network is back as the
     * "NO_INTERNET_DIALOG_REQUEST" fragment result that showNoInternetDialog listens for.
     */
    fun showNoInternet(activity: AppCompatActivity) {
        NoInternetDialog().apply {
            tempActivity = activity
            isInternet = { online ->
                activity.supportFragmentManager.setFragmentResult(
                    "NO_INTERNET_DIALOG_REQUEST",
                    bundleOf("NO_INTERNET_DIALOG_RETRY" to online)
                )
            }
        }.show(activity.supportFragmentManager, "NO_INTERNET_DIALOG")
    }

    fun onNetworkUnavailable(activity: Activity) {
        (activity as? AppCompatActivity)?.let { showNoInternet(it) }
    }
}
