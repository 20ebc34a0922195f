package adkeys

import com.helper.ads.library.core.item.AdKey

/**
 * An ad unit named by its remote config key.
 */
class ConfigAdKey(override val key: String) : AdKey
