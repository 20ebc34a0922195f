package common

import com.helper.ads.library.core.utils.ConfigKeys

/**
 * A host (activity) that hands its module's ad configuration keys to its screens.
 */
interface ConfigKeysProvider {
    fun configKeys(): ConfigKeys?
}
