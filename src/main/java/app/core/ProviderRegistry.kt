package app.core

import com.helper.ads.library.admost.utils.AdMostRemoteConfig

/**
 * The remote-value sources asked before Firebase Remote Config; each answers null for a key it
 * does not hold. The AdMost hoster config is the one source.
 */
object ProviderRegistry {
    fun getProviders(): List<AdMostRemoteConfig.Companion> = listOf(AdMostRemoteConfig)
}
