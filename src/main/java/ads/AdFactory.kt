package ads

import android.app.Activity
import android.content.Context
import ads.error.AdInitException
import app.core.AdsSdkState
import kotlinx.coroutines.CompletableDeferred

/**
 * One ad network: its SDK start, consent and debugger. tryNetworkInit starts the network once;
 * awaitAdNetwork suspends until the start has answered, and a successful start opens ads to
 * the app (AdsSdkState).
 */
abstract class AdFactory {
    sealed interface InitResult {
        object Success : InitResult
        data class Failure(val error: AdInitException) : InitResult
    }

    private val networkResult = CompletableDeferred<InitResult>()
    private var networkStarted = false

    abstract fun canRequestAds(consent: Boolean)

    abstract fun initAdMost(activity: Activity, result: (InitResult) -> Unit)

    abstract fun initNetwork(activity: Activity, result: (InitResult) -> Unit)

    abstract fun showDebuggerPanel(context: Context)

    abstract fun requireConsent(activity: Activity, require: (Boolean) -> Unit)

    abstract fun showConsentDialog(activity: Activity, consent: Boolean, onCompleted: (Boolean) -> Unit)

    fun tryNetworkInit(activity: Activity) {
        if (networkStarted) return
        networkStarted = true
        initNetwork(activity) { result ->
            if (result is InitResult.Success) AdsSdkState.markInitialized()
            networkResult.complete(result)
        }
    }

    suspend fun awaitAdNetwork(): InitResult = networkResult.await()
}
