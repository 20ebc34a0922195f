/*
 * SubscribeProvider used as the fallback when no provider class can be loaded. Every operation
 * returns at once without doing anything, so loadPlacement always reports success with null.
 */
package app.subscribe

import android.content.Context
import placement.PlacementSource
import purchase.PurchaseResult

class NoOpSubscribeProvider : SubscribeProvider() {
    override fun configureSdk(context: Context, subscribeAppId: String) {
    }

    override fun identifyUser(customerUserId: String?) {
    }

    override fun setUserAttributes(attrs: Any) {
    }

    override fun getPlacement(placementId: String): PlacementSource {
        return object : PlacementSource {
            override suspend fun load(placementId: String) = Unit
        }
    }

    override suspend fun activateSdk(context: Context, selnodexAppId: String) = Unit

    override fun fetchProducts(context: Context, callback: (PurchaseResult) -> Unit) = Unit
}
