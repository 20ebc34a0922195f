/*
 * Wraps one optional ConfigKeys value stored under "config_keys" as a typed navigation argument.
 * Values go out through toBundle or toSavedStateHandle and come back through the companion's
 * fromBundle or fromSavedStateHandle. Both directions pick Parcelable or Serializable handling
 * from the ConfigKeys class itself, so every instance of this type is stored the same way.
 */
package module.offlinemap.osmdroid.fragments.seperated

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.helper.ads.library.core.utils.ConfigKeys
import java.io.Serializable

data class OfflineMapsFragmentArgs(
    val configKeys: ConfigKeys? = null
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // With Parcelable tested first, a class implementing both interfaces is put as Parcelable.
        // A class implementing neither leaves the bundle empty, and reading it back gives null.
        if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result.putParcelable("config_keys", this.configKeys as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result.putSerializable("config_keys", this.configKeys as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result["config_keys"] = this.configKeys as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result["config_keys"] = this.configKeys as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfflineMapsFragmentArgs {
            // The loader of this class is set before get runs, so a parcelled ConfigKeys can be
            // rebuilt from the bundle.
            bundle.setClassLoader(OfflineMapsFragmentArgs::class.java.getClassLoader())
            val __configKeys : ConfigKeys?
            if (bundle.containsKey("config_keys")) {
                // An absent key yields the default null and never throws. A present key throws
                // only if ConfigKeys is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java) ||
                            Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
                    __configKeys = bundle.get("config_keys") as ConfigKeys?
                } else {
                    throw UnsupportedOperationException(ConfigKeys::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __configKeys = null
            }
            return OfflineMapsFragmentArgs(__configKeys)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OfflineMapsFragmentArgs {
            val __configKeys : ConfigKeys?
            if (savedStateHandle.contains("config_keys")) {
                if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java) ||
                            Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
                    // The typed get is an unchecked cast, so a value of another type stored under
                    // this key is not caught here.
                    __configKeys = savedStateHandle.get<ConfigKeys?>("config_keys")
                } else {
                    throw UnsupportedOperationException(ConfigKeys::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __configKeys = null
            }
            return OfflineMapsFragmentArgs(__configKeys)
        }
    }
}
