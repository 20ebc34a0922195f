package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the onboarding interstitial is loaded and ready, for whoever waits on it.
 */
class OnBoardingState private constructor() {
    private val ready = MutableStateFlow(false)

    val interstitialReady: StateFlow<Boolean> = ready.asStateFlow()

    fun update(isReady: Boolean) {
        ready.value = isReady
    }

    companion object {
        val instance: OnBoardingState by lazy { OnBoardingState() }
    }
}
