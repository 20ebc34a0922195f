package app.ads2

import android.app.Activity
import android.util.Log
import app.ads3.AdState
import java.lang.ref.WeakReference

/**
 * One ad unit of one format. The network subclass loads in requestAd and reports each step
 * through updateState; listeners get the current state at once and every change after it.
 */
abstract class BaseAd(val adUnitId: String) {
    abstract val format: InjectorTarget

    var currentState: AdState? = null
        private set

    private var stateListener: ((AdState) -> Unit)? = null

    /**
     * Starts a network request for the activity.
     */
    protected abstract fun requestAd(activity: Activity)

    protected fun updateState(state: AdState) {
        currentState = state
        stateListener?.invoke(state)
    }

    /**
     * Requests an ad unless one is loading or ready.
     */
    fun prepareActivity(activity: Activity) {
        val state = currentState
        if (state == null || state is AdState.Failed<*>) {
            updateState(AdState.Loading)
            requestAd(activity)
        }
    }

    fun setStateListener(listener: (AdState) -> Unit) {
        stateListener = listener
        currentState?.let(listener)
    }

    fun closeAd() {
        stateListener = null
    }

    fun resetState() {
        currentState = null
    }

    /**
     * After a shown ad is dismissed, loads the next one for the same screen.
     */
    fun showLoadedAd(activity: WeakReference<Activity>) {
        activity.get()?.let { prepareActivity(it) }
    }

    fun logInfo(msg: String) {
        Log.i("ADS_${format.label}", "$adUnitId: $msg")
    }

    fun logDebug(msg: String) {
        Log.d("ADS_${format.label}", "$adUnitId: $msg")
    }
}
