/*
 * Decides when to show a rate dialog from a click counter and two remote config values. The
 * companion holds the dialog, host activity, config key names and counters, shared by all
 * instances. click checks the stored RATE flag, then the start point and frequency, and either
 * shows the dialog or reports 0.
 */
package com.helper.ads.library.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ads.AdsLogger
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.RateCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.RemoteConfig

/**
 * Base class of the rate dialog. [Companion.init] must be called before [click] is used.
 */
open class DialogBaseFragment : DialogFragment() {

    companion object {
        fun init(
            dialogRate: DialogFragment, activity: FragmentActivity,
            clickCheckPointName: String,
            frequencyName: String,
        ) {
            fragmentActivity = activity
            this.dialogRate = dialogRate
            clickCheckPoint = clickCheckPointName
            frequency = frequencyName
        }

        fun toggleDialog(activity: FragmentActivity, dialogRate: DialogFragment) {
            if (dialogRate.isAdded) dialogRate.dismissAllowingStateLoss()
            else {
                val transaction =
                    activity.supportFragmentManager.beginTransaction()
                transaction.add(dialogRate, "rate_dialog")
                transaction.commitAllowingStateLoss()
            }
        }

        private lateinit var frequency: String
        private lateinit var clickCheckPoint: String

        lateinit var dialogRate: DialogFragment

        lateinit var fragmentActivity: FragmentActivity

        /**
         * Counts clicks per key in memory only, so the counts restart when the process does.
         */
        val clickCounterMap = hashMapOf<String, Int>()


    }

    /**
     * Acts as a toggle: a dialog that is already added is dismissed rather than shown twice.
     */
    private fun showDialog() {
        if (dialogRate.isAdded) {
            dialogRate.dismissAllowingStateLoss()
            return
        }
        val transaction = fragmentActivity?.supportFragmentManager?.beginTransaction()
        transaction?.add(dialogRate, "rate_dialog")
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the risk of losing it on restore.
        transaction?.commitAllowingStateLoss()
    }


    fun click(rateCallback: RateCallback?) {
        // A stored RATE flag short-circuits everything and reports numStars, which defaults to 5.
        val isRated = CoreSharedPreferences.pref?.getBoolean("RATE", false) == true
        if (isRated) {
            rateCallback?.onResult(numStars)
            AdsLogger.logDebug("RATE", "Rate operation is done. More than 4 star already given")
            return
        }

        val startPoint = if (clickCheckPoint.isNotEmpty())
            RemoteConfig.getLong(clickCheckPoint)
        else 0L

        val frequencyValue = if (frequency.isNotEmpty())
            RemoteConfig.getLong(frequency)
        else 0L


        // The counter is keyed by the frequency key name and incremented before use, so the first
        // click yields 1.
        var clicked = getValue(frequency) ?: 1

        // With start point 3 and frequency 2, clicks 1 and 2 report 0 and click 3 shows the
        // dialog; after that click 4 shows it, 5 does not, and 6 does.
        if (startPoint > clicked) {
            rateCallback?.onResult(0)
            AdsLogger.logDebug("RATE", "Rate Dialog not display, because click start point is :$startPoint")
            return
        }

        if (startPoint.toInt() == clicked) {
            showDialog()
            return
        }

        // A frequency of 0, including when its key name is empty, shows the dialog on every click
        // past the start point.
        if (frequencyValue == 0L) showDialog()
        else if (clicked.toLong() % frequencyValue == 0L) showDialog()
        else {
            rateCallback?.onResult(0)
            AdsLogger.logDebug(
                "RATE",
                "Rate Dialog  not display, because config frequency is : $frequency value:  $frequencyValue clicked is $clicked"
            )
        }

    }


    private fun getValue(key: String): Int? {
        val count = clickCounterMap[key] ?: 0
        clickCounterMap[key] = count.plus(1)
        return clickCounterMap[key]
    }


    /**
     * Start play store
     */
    fun startPlayStore(context: Context) {
        try {
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.packageName)
            )
            // Pinning the Play Store package makes the market URI fail with
            // ActivityNotFoundException when the store is missing, which triggers the web
            // fallback.
            goToMarket.setPackage("com.android.vending")
            // NEW_TASK is needed because the activity is started from the application context.
            goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.applicationContext.startActivity(goToMarket)
        } catch (error: ActivityNotFoundException) {
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            )
            goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.applicationContext.startActivity(goToMarket)
        }
    }


    var numStars: Int = 5

    var state: Int = 0

    /**
     * Firebase analytics
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics


}
