/*
 * Loads and shows one ad on top of the state kept by BaseAd. loadAd turns the state listener into
 * a flow that is collected only while the owner is resumed, and races it against a timeout so the
 * caller is told once whether the ad became ready. showAd presents only a Ready state. A flag
 * shared by every presenter lets only one ad be on screen at a time. onShowResult runs on
 * dismissal: it clears that flag, fires the callbacks, counts the show and may show again.
 * showAdWithFrequencyCap counts requests before it hands over to showAd.
 */
package app.ads2

import adapi.AdLoader
import app.ads3.AdState
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import events.ShowEvent
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdPresenter(adUnitId: String) : BaseAd(adUnitId), AdLoader {
    /**
     * Holds the running load coroutine; each new loadAd cancels the previous one, and the timeout,
     * terminal-state and onStop paths all end the load through this field.
     */
    private var loadJob: Job? = null
    /**
     * When true, onShowResult calls showLoadedAd after every dismissal.
     */
    private var showAfterLoad = false
    private var onFinished: (() -> Unit)? = null
    private var onPresent: (() -> Unit)? = null
    /**
     * Show requests since the last ad was presented or since resetRequestCount;
     * showAdWithFrequencyCap compares it with the cap.
     */
    private var requestCount = 0

    companion object {
        /**
         * Static, so one listener is told about dismissals from every presenter, with a weak
         * reference so it does not keep the activity alive.
         */
        var globalShowListener: ((WeakReference<Activity>, InjectorTarget) -> Unit)? = null
        /**
         * Lives in the companion, so it is shared by all instances: while any ad is on screen,
         * showAd on every presenter takes the dismiss path.
         */
        private val isShowing = AtomicBoolean(false)

        fun AdPresenter.onShowResult(state: AdState.Ready<*>, activity: Activity, onCompleted: Runnable?) {
            // Cleared before the callbacks, so a showAd started from onFinished or onCompleted is
            // not refused.
            isShowing.set(false)
            onFinished?.invoke()
            resetState()
            onAdResult(state.ad)
            globalShowListener?.invoke(WeakReference(activity), format)
            CoreSharedPreferences.incrementFullscreenItemShowCount()

            if (showAfterLoad) {
                showLoadedAd(WeakReference(activity))
            }

            onCompleted?.run()
        }
    }

    fun resetRequestCount() {
        requestCount = 0
    }

    abstract val timeoutSeconds: Long

    fun setShowAfterLoad(value: Boolean) {
        showAfterLoad = value
    }

    abstract fun onAdResult(result: Any?)

    abstract fun presentAd(adState: AdState.Ready<*>, activity: Activity, placement: String?, onDismiss: () -> Unit)

    fun setOnFinished(listener: (() -> Unit)?) {
        onFinished = listener
    }

    fun setOnPresent(listener: (() -> Unit)?) {
        onPresent = listener
    }

    /**
     * Loads the ad and reports once whether it became ready; a failure, the timeout
     * or, when [lifecycleAware] is set, the observed lifecycle event report false.
     */
    override fun loadAd(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, lifecycleAware: Boolean, onCompleted: (Boolean) -> Unit) {
        // Only one collector and one timeout per presenter; cancelling the old job also closes its
        // callbackFlow, which runs closeAd.
        loadJob?.cancel()
        // The timeout, a terminal state and onStop each compareAndSet this flag, so whichever
        // comes first reports and the others stay silent.
        val completed = AtomicBoolean(false)
        loadJob = lifecycleOwner.lifecycleScope.launch {
            val timeoutJob = async {
                val timeoutValue = timeout ?: timeoutSeconds
                // With a null timeout and timeoutSeconds of 15, this gives 15000 ms.
                val millis = timeoutValue * 1000
                delay(millis)

                if (completed.compareAndSet(false, true)) {
                    onCompleted(false)
                }

                logInfo("Handled timeout for $millis milliseconds")
                loadJob?.cancel()
            }
            // Listener states are pushed into the channel, and awaitClose keeps the flow open
            // until the job is cancelled.
            val result = callbackFlow<AdState> {
                prepareActivity(activity)
                setStateListener { trySend(it) }
                awaitClose {
                    closeAd()
                }
            }.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            result.collectLatest {
                val isReady = it is AdState.Ready<*>
                // Any other state is ignored, so only Ready or Failed ends the load.
                if (isReady || it is AdState.Failed<*>) {
                    timeoutJob.cancel()

                    if (completed.compareAndSet(false, true)) {
                        onCompleted(isReady)
                    }

                    loadJob?.cancel()
                }
            }
        }

        if (lifecycleAware) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    lifecycleOwner.lifecycle.removeObserver(this)
                    // The observer is removed first, so it acts on the first stop only.
                    if (completed.get()) return

                    loadJob?.cancel()
                    // The report of false waits until the owner is started again, so it arrives
                    // when the screen comes back.
                    loadJob = lifecycleOwner.lifecycleScope.launch {
                        lifecycleOwner.lifecycleScope.launchWhenStarted {
                            if (completed.compareAndSet(false, true)) {
                                onCompleted(false)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun showAd(activity: Activity, placement: String?, onDismiss: Runnable?) {
        // The same snapshot is checked, presented and passed to onShowResult.
        val currentState = currentState

        // Short-circuit: if the state is not Ready, the flag is never taken.
        if (currentState is AdState.Ready<*> && isShowing.compareAndSet(false, true)) {
            requestCount = 0
            onPresent?.invoke()
            presentAd(currentState, activity, placement) {
                onShowResult(currentState, activity, onDismiss)
            }
        } else {
            prepareActivity(activity)
            onDismiss?.run()
        }
    }

    /**
     * Shows the ad only once the number of show requests has reached [frequencyCap].
     */
    override fun showAdWithFrequencyCap(activity: Activity, frequencyCap: Long, placement: String?, onDismiss: Runnable?) {
        prepareActivity(activity)
        // Counted before the check: with a cap of 3, requests 1 and 2 dismiss and request 3 calls
        // showAd; if that ad is not ready, the count stays at 3, so later requests keep trying.
        requestCount++

        if (format == InjectorTarget.INTERSTITIAL) {
            ShowEvent(placement, frequencyCap, requestCount, currentState?.label).send()
        }

        if (frequencyCap > requestCount) {
            onDismiss?.run()
            logDebug("Tried show ad but frequency limit is $frequencyCap but show request count $requestCount")
        } else {
            showAd(activity, placement, onDismiss)
        }
    }
}
