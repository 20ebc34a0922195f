package module.offlinemap.osmdroid.fragments.seperated

import com.helper.ads.library.core.utils.ConfigKeys

/**
 * A map host (NewOfflineMapActivity) that hands its ad configuration keys to its screens.
 */
interface ConfigKeysProvider {
    val keys: ConfigKeys?
}
