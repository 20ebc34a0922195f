package purchase

/**
 * The answer to a subscription request: whether the user holds an active subscription.
 */
data class PurchaseResult(val isActive: Boolean)
