/*
 * Base for full-screen ads on top of BaseAdItem. show plays a loaded ad through the subclass's
 * loadAndShow and runs completion steps once it has been shown. showWithFrequencyLimit reaches
 * show only after enough requests. awaitLoad waits for a load result tied to a lifecycle, with a
 * timeout. The companion's showInProgress flag is shared by every instance, so at most one show
 * runs at a time, and one static showCallback hears every completed show.
 */
package com.helper.ads.library.core.item

import adcontract.ShowableAd
import adresult.AdResult
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.AdEventLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class FullScreenItem(adUnitId: String) : BaseAdItem(adUnitId), ShowableAd {
    private var loadJob: Job? = null
    protected abstract fun bindAd(ad: Any?)
    protected abstract fun getTimeoutSeconds(): Long
    protected abstract fun loadAndShow(
        success: AdResult.Success,
        activity: Activity,
        placement: String?,
        onShow: () -> Unit
    )

    /**
     * Counts frequency-limited requests; set back to 0 when a show starts or resetShowCount is
     * called.
     */
    protected var showCount = 0
    fun resetShowCount() {
        showCount = 0
    }

    var onShowStart: (() -> Unit)? = null
    var onShowComplete: (() -> Unit)? = null
    var finishOnShow: Boolean = false
    override fun show(
        activity: Activity,
        placement: String?,
        runnable: Runnable?
    ) {
        val result = currentResult()
        // A second call while any show is running fails the compareAndSet and takes the else
        // branch, as does a missing or failed result.
        if (result is AdResult.Success && showInProgress.compareAndSet(false, true)) {
            showCount = 0
            onShowStart?.invoke()
            // The lambda runs after the ad is shown: it clears the shared flag first so later
            // shows can start, and runs the caller's runnable last.
            loadAndShow(result, activity, placement) {
                showInProgress.set(false)
                onShowComplete?.invoke()
                markShown()
                bindAd(result.ad())
                showCallback?.invoke(WeakReference(activity), adType())
                if (finishOnShow) {
                    dismissAd(WeakReference(activity))
                }
                runnable?.run()

            }
        } else {
            // No show happened, so prepareShow is called and the runnable runs at once.
            prepareShow(activity)
            runnable?.run()
        }
    }

    override fun showWithFrequencyLimit(
        activity: Activity,
        limit: Long,
        placement: String?,
        runnable: Runnable?
    ) {
        prepareShow(activity)
        // Example with limit 3: calls one and two find 3 > 1 and 3 > 2, run the runnable and
        // return; call three reaches show. If that show does not start, the count keeps growing
        // and every later call reaches show.
        showCount++
        if (adType() == AdType.INTERSTITIAL) {
            // Only interstitials are logged, including skipped requests.
            AdEventLogger(
                placement = placement,
                limit = limit,
                requestCount = showCount,
                adInfo = currentResult()?.adInfo()
            ).log()
        }
        if (limit > showCount) {
            runnable?.run()
            logMessage("Tried show ad but frequency limit is $limit but show request count $showCount")
            return
        }
        show(activity, placement, runnable)
    }

    override fun awaitLoad(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        timeoutSeconds: Long?,
        observe: Boolean,
        onCompleted: (Boolean) -> Unit
    ) {

        // Replaces any earlier wait with this one.
        loadJob?.cancel()
        // Shared by the timeout, result and pause paths so onCompleted runs at most once.
        val completed = AtomicBoolean(false)
        val observer = if (observe) AwaitLoadObserver(lifecycleOwner, completed, onCompleted)
        else null

        loadJob = lifecycleOwner.lifecycleScope.launch {
            val handleTimeout = async(Dispatchers.Main, CoroutineStart.DEFAULT) {
                // Seconds to milliseconds, e.g. 10 becomes 10000; the argument overrides
                // getTimeoutSeconds.
                val timeout = (timeoutSeconds ?: getTimeoutSeconds()) * 1000
                delay(timeout)
                if (completed.compareAndSet(false, true)) {
                    onCompleted(false)
                }
                logDebug("Handled timeout for $timeout milliseconds")
                // Cancelling loadJob closes the callbackFlow, whose awaitClose then runs
                // resetState.
                loadJob?.cancel()
            }
            // flowWithLifecycle collects only while RESUMED and restarts this block on each
            // resume, so prepareShow and the listener are set up again and resetState runs on each
            // stop.
            callbackFlow {
                prepareShow(activity)
                setLoadListener { trySend(it) }
                awaitClose {
                    resetState()
                }
            }
                .flowWithLifecycle(
                    lifecycleOwner.lifecycle,
                    Lifecycle.State.RESUMED
                )
                .collectLatest { result ->
                    if (result is AdResult.Success || result is AdResult.Failure) {
                        // Only Success or Failure end the wait; any other result keeps collection
                        // going.
                        handleTimeout.cancel()
                        if (completed.compareAndSet(false, true)) {
                            onCompleted(result is AdResult.Success)
                        }

                        loadJob?.cancel()

                    }
                }
        }

        observer?.let {
            lifecycleOwner.lifecycle.addObserver(observer)
        }
    }

    // After a pause, reports a failed load once the owner is resumed again.
    private inner class AwaitLoadObserver(
        private val lifecycleOwner: LifecycleOwner,
        private val completed: AtomicBoolean,
        private val onCompleted: (Boolean) -> Unit,
    ) : DefaultLifecycleObserver {
        /**
         * Removing itself first means only the first pause is handled. The replacement job drops
         * the timeout and result paths, leaving a failure report once the owner resumes.
         */
        override fun onPause(owner: LifecycleOwner) {
            lifecycleOwner.lifecycle.removeObserver(this)
            if (completed.get()) return
            loadJob?.cancel()
            loadJob = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.lifecycleScope.launchWhenResumed {
                    if (completed.compareAndSet(false, true)) {
                        onCompleted(false)
                    }
                }
            }
        }
    }

    companion object {
        val showInProgress = AtomicBoolean(false)
        /**
         * Single static slot: each set replaces the previous callback, and null clears it.
         */
        private var showCallback: ((WeakReference<Activity>, AdType?) -> Unit)? = null

        fun setShowCallback(callback: ((WeakReference<Activity>, AdType?) -> Unit)?) {
            showCallback = callback
        }
    }
}
