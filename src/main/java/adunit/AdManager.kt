package adunit

import app.ads2.BaseAdManager
import app.ads2.DefaultAdUnitResolver

/**
 * The ad manager for the AppLovin MAX network: key names the remote config entry holding the
 * ad unit id.
 */
class AdManager(key: String) : BaseAdManager(key, DefaultAdUnitResolver) {
    override fun isValidForNetwork(key: String): Boolean = key.isNotBlank()
}
