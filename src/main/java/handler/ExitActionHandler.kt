package handler

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What confirming the exit prompt does: the screen that asked for the prompt is closed with its
 * whole task, which leaves the app.
 */
class ExitActionHandler private constructor() {
    private var activityRef: WeakReference<Activity>? = null

    fun bind(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun onExitConfirmed() {
        activityRef?.get()?.finishAffinity()
        activityRef = null
    }

    companion object {
        private val shared by lazy { ExitActionHandler() }

        fun getInstance(): ExitActionHandler = shared
    }
}
