/*
 * Wraps one SubscribeProvider behind Remote Config switches and hands out one shared instance,
 * choosing the provider by reflection. configure, initialize and setupSubscribe all return early
 * when subscribe_enable is false, and only configure still calls its callback then. initialize
 * configures the SDK once per manager before requesting a subscription. setupSubscribe configures
 * the SDK and then activates it asynchronously with the cached device ID.
 */
package app.subscribe

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.core.DeviceIdentifier
import app.core.RemoteConfigHelper
import kotlinx.coroutines.launch
import purchase.PurchaseResult

class SubscribeManager(private val provider: SubscribeProvider) {
    /**
     * Set only by setupSubscribe. setupSubscribe does not check it itself, so calling it directly
     * configures the SDK again.
     */
    private var initialized: Boolean = false
    private var subscribeEnabled = false
    fun configure(subscribePlacement: String?, onCompleted: (Throwable?) -> Unit = {}) {
        // With no placement key, the caller is told the work finished with no error.
        if (subscribePlacement == null) {
            onCompleted(null)
            return
        }
        val isSubscribeEnable = RemoteConfigHelper.getBoolean("subscribe_enable")
        if (!isSubscribeEnable) {
            onCompleted(null)
            return
        }
        // subscribePlacement is a Remote Config key, and its string value is the placement ID
        // passed to the provider.
        val placement = RemoteConfigHelper.getString(subscribePlacement)

        if (placement.isNotBlank()) {
            provider.loadPlacement(placement, onCompleted)
        } else {
            onCompleted(null)
        }
    }

    /**
     * Khởi tạo subscribe.
     */
    fun initialize(context: Context, onCompleted: ((PurchaseResult) -> Unit)? = null) {
        val isSubscribeEnable = RemoteConfigHelper.getBoolean("subscribe_enable")
        if (!isSubscribeEnable) return

        if (!initialized) setupSubscribe(context)
        CoreSharedPreferences.tryInit(context)
        provider.requestSubscription(
            context = context,
            callback = { onCompleted?.invoke(it) }
        )
    }

    /**
     * Chỉ khởi tạo SDK subscribe.
     */
    fun setupSubscribe(context: Context) {
        val isSubscribeEnable = RemoteConfigHelper.getBoolean("subscribe_enable")
        if (!isSubscribeEnable) return
        val subscribeApiKey = RemoteConfigHelper.getString("subscribe_api_key")
        provider.configureSdk(context, subscribeApiKey)
        initialized = true

        // Runs after configureSdk returns, on the process lifecycle scope, so setupSubscribe
        // returns before activation finishes.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val deviceId = DeviceIdentifier.loadCachedId(context)
            activate(context, deviceId)
        }
    }

    fun identify(customerUserId: String?) {
        provider.identifyUser(customerUserId)
    }

    fun setAttributes(attrs: Any) {
        provider.setUserAttributes(attrs)
    }

    fun setSubscribed(subscribed: Boolean) {
        subscribeEnabled = subscribed
    }

    suspend fun activate(context: Context, selnodexAppId: String) {
        provider.activateSdk(context, selnodexAppId)
    }


    companion object {
        private var instance: SubscribeManager? = null
        /**
         * Synchronized on the companion object, so concurrent first calls build only one instance.
         */
        @Synchronized
        fun createSubscribeManager(): SubscribeManager {
            var subscribeManager = instance
            if (subscribeManager == null) {
                // Any exception while loading or constructing the class yields null, and so does
                // an object that is not a SubscribeProvider.
                val subsProvider = try {
                    javaClass.classLoader
                        ?.loadClass("com.library.subscribeadaptyv3.SelnodexSubscribe")
                        ?.getConstructor()
                        ?.newInstance() as? SubscribeProvider
                } catch (_: Exception) {
                    null
                }
                val subsProviderv3 = try {
                    javaClass.classLoader
                        ?.loadClass("com.library.ads.subsadaptypromo.SelnodexSubscribe")
                        ?.getConstructor()
                        ?.newInstance() as? SubscribeProvider
                } catch (_: Exception) {
                    null
                }
                // Priority order: the first class, then the second, then the no-op provider.
                subscribeManager = try {
                    if (subsProvider != null) SubscribeManager(subsProvider)
                    else if (subsProviderv3 != null) SubscribeManager(subsProviderv3)
                    else SubscribeManager(NoOpSubscribeProvider())
                } catch (error: Exception) {
                    SubscribeManager(NoOpSubscribeProvider())
                }
                instance = subscribeManager
            }
            return subscribeManager
        }
    }
}
