package app.core

/**
 * Whether the ad network has finished starting. Ads are only asked for once it has; the ad factory
 * marks it when its init callback arrives.
 */
object AdsSdkState {
    @Volatile
    private var initialized = false

    fun markInitialized() {
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun isReady(): Boolean = initialized
}
