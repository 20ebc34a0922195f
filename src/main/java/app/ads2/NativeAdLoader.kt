/*
 * Turns the callback-based native ad load of BaseAdManager into one suspending call that ends in
 * AdState.Ready or AdState.Failed. loadNativeAdCoroutine starts the network if the activity is
 * still alive and notes the start time. It then suspends until one of two callbacks resumes the
 * continuation. Each callback first updates shared manager state (the outcome record, or the retry
 * and timing fields) and only then resumes.
 */
package app.ads2

import android.app.Activity
import app.ads3.AdState
import ads.error.AdLoadException
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NativeAdLoader(
    private val adManager: BaseAdManager
) {

    suspend fun loadNativeAdCoroutine(weakReference: WeakReference<Activity>): AdState {
        // Network start-up is skipped if the activity has already been collected, but the load is
        // still requested.
        weakReference.get()?.let { adManager.adNetwork.tryNetworkInit(it) }
        val now = Date().time
        return suspendCancellableCoroutine { continuation ->
            adManager.loadNativeAd(
                weakReference,
                NativeAdLoadCallback(continuation),
                NativeAdErrorCallback(continuation, now)
            )
        }
    }


    private inner class NativeAdErrorCallback(
        private val continuation: CancellableContinuation<AdState>,
        private val time: Long
    ) : (Int, String?) -> Unit {
        override fun invoke(code: Int, message: String?) {
            adManager.recordOutcome(BaseAdManager.NativeAdOutcome.ERROR, time)
            val cause = AdLoadException(
                adManager.getAdKey(),
                adManager.adType.label,
                code,
                message
            )
            // The continuation may already be done through cancellation or an earlier callback;
            // resuming it a second time would throw, so the result is dropped.
            if (continuation.isCompleted.not()) {
                continuation.resume(AdState.Failed(cause))
            }
        }
    }

    private inner class NativeAdLoadCallback(
        private val continuation: CancellableContinuation<AdState>
    ) : (Any) -> Unit {
        override fun invoke(ad: Any) =
            onSuccess(ad)

        private fun onSuccess(ad: Any) {
            // A success resets the retry count and sets the start time to -1, the opposite of the
            // error path, which records an outcome with the time instead.
            adManager.retries = 0
            adManager.loadStartTime = -1
            if (continuation.isCompleted.not()) {
                continuation.resume(AdState.Ready(ad))
            }
        }
    }
}
