/*
 * Base for subscription SDK adapters. Subclasses supply the SDK operations, and loadPlacement runs
 * a placement load on a background coroutine. It reports through one callback: null on success, or
 * the thrown error on failure.
 */
package app.subscribe

import android.content.Context
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import placement.PlacementSource
import purchase.PurchaseResult

abstract class SubscribeProvider {
    protected val productIds =mutableMapOf<Any, Any>()
    protected val productDetails =mutableMapOf<Any, Any>()
    protected val callbacks = mutableMapOf<Any, Any>()

    abstract fun configureSdk(context: Context, subscribeAppId: String)

    abstract fun identifyUser(customerUserId: String?)

    abstract fun setUserAttributes(attrs: Any)

    abstract fun getPlacement(placementId: String): PlacementSource

    fun loadPlacement(placementId: String, onCompleted: (Throwable?) -> Unit) {
        val exceptionHandler = PlacementErrorHandler(onCompleted)
        // Each call makes a new scope on Dispatchers.Default, so onCompleted runs off the main
        // thread.
        CoroutineScope(Dispatchers.Default).launch(exceptionHandler) {
            val placement = getPlacement(placementId)
            placement.load(placementId)
            // Reached only if getPlacement and load return normally. A throw goes to
            // PlacementErrorHandler instead.
            onCompleted(null)
        }
    }

    abstract suspend fun activateSdk(context: Context, selnodexAppId: String)

    abstract fun fetchProducts(context: Context, callback: (PurchaseResult) -> Unit)

    protected var onProductDetails: (ProductDetails) -> Unit = {}

    fun requestSubscription(context: Context, callback: (PurchaseResult) -> Unit) {
        fetchProducts(context) { TODO() }
    }

    /**
     * As a context element under the CoroutineExceptionHandler key, launch hands it any uncaught
     * exception from the coroutine.
     */
    private class PlacementErrorHandler(
        private val onCompleted: (Throwable?) -> Unit
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            onCompleted(throwable)
        }
    }
}
