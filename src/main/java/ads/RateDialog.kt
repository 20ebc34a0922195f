/*
 * Decides on each call of click whether to show a rating dialog, using a per-name click counter
 * and two remote-config numbers, and can open the app's store page. configure must run first,
 * because click and showDialog read the companion's lateinit fields and an unset one throws
 * UninitializedPropertyAccessException. The companion holds the dialog, host activity, key names
 * and counters, so all instances share them for the life of the process. Showing works as a
 * toggle: a dialog already added is dismissed instead of being added again.
 */
package ads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.core.RateCallback
import app.core.RemoteConfigHelper

import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.CoreSharedPreferences

open class RateDialog : DialogFragment() {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var state: Int = 0
    var numStars: Int = 5


    companion object {
        lateinit var dialogRate: DialogFragment
        private lateinit var frequency: String
        private lateinit var clickCheckPoint: String
        /**
         * Counts clicks per key; click passes the frequency key name, so every click made under
         * that name adds to one count.
         */
        val clickCounterMap = HashMap<String, Int>()
        lateinit var fragmentActivity: FragmentActivity

       fun configure(
            dialogRate: DialogFragment,
            activity: FragmentActivity,
            clickCheckPointName: String,
            frequencyName: String
        ) {
            fragmentActivity = activity
            this.dialogRate = dialogRate
            clickCheckPoint = clickCheckPointName
            frequency = frequencyName
        }


        /**
         * Same add-or-dismiss toggle as showDialog, but on the given activity and dialog rather
         * than the configured ones.
         */
        fun showDialogFragment(activity: FragmentActivity,dialogRate: DialogFragment){
            if (dialogRate.isAdded) {
                // If it is already added, dismiss it
                dialogRate.dismissAllowingStateLoss()
            } else {
                // If it is not added yet, add it and commit the transaction
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(dialogRate, "rate_dialog")
                transaction.commit()
            }
        }


    }


    fun click(rateCallback: RateCallback?) {
        // A stored true under RATE skips counting entirely and reports numStars, which is 5 unless
        // changed.
        if (CoreSharedPreferences.getPref()?.getBoolean("RATE", false) == true) {

            rateCallback?.onResult(numStars)

            AdsLogger.logDebug(
                "RATE",
                "Rate operation is done. More than 4 star already given"
            )
        } else {

            // An empty key name gives 0, so with no start point every click passes the first
            // check.
            val clickStartPos =
                if (clickCheckPoint.isNotEmpty()) RemoteConfigHelper.getLong(clickCheckPoint) else 0L
            val configFreqVal =
                if (frequency.isNotEmpty()) RemoteConfigHelper.getLong(frequency) else 0L
            val clickedTime = incrementClickCount(frequency) ?: 1

            // Example with start point 3 and frequency 2: clicks 1 and 2 report 0, click 3 shows
            // the dialog, click 4 shows it since 4 % 2 is 0, and click 5 reports 0. When the
            // dialog is shown, the callback is not called here.
            if (clickStartPos > clickedTime) {
                rateCallback?.onResult(0)
                AdsLogger.logDebug(
                    "RATE",
                    "Rate Dialog not display, because click start point is :$clickStartPos"
                )
            } else
                if (clickStartPos.toInt() == clickedTime) {
                    showDialog()
                } else {
                    // A frequency of 0 means show on every click past the start point, and it also
                    // avoids a modulo by zero.
                    if (configFreqVal != 0L) {
                        if (clickedTime % configFreqVal == 0L) {
                            showDialog()
                        } else {
                            rateCallback?.onResult(0)
                            AdsLogger.logDebug(
                                "RATE",
                                "Rate Dialog  not display, because config frequency is : $frequency value:  $configFreqVal clicked is $clickedTime"
                            )
                        }
                    } else {
                        showDialog()
                    }
                }
        }
    }

    fun incrementClickCount(adUnitId: String): Int? {
        // The first call for a key stores 1, so the returned count is never below 1.
        clickCounterMap[adUnitId] = (clickCounterMap[adUnitId] ?: 0) + 1
        return clickCounterMap[adUnitId]
    }

    fun showDialog() {
        if (dialogRate.isAdded) {
            // If it is already added, dismiss it
            dialogRate.dismissAllowingStateLoss()
        } else {
            // If it is not added yet, add it and commit the transaction
            val transaction = fragmentActivity.supportFragmentManager?.beginTransaction()
            transaction?.add(dialogRate, "rate_dialog")
            transaction?.commit()
        }
    }


    fun startPlayStore(context: Context) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.packageName)
            )
            // Limiting the intent to the Play Store package makes it throw
            // ActivityNotFoundException when that app is missing, which sends control to the web
            // URL below.
            intent.setPackage("com.android.vending")
            // Needed because the activity is started from the application context, which has no
            // task of its own.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            context.applicationContext.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // Play Store app is missing, open the store page in a browser
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.applicationContext.startActivity(intent)
        }
    }
}
