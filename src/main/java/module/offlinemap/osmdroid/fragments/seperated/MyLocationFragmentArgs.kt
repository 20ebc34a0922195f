/*
 * Carries one optional ConfigKeys value under the key "config_keys" between a Bundle or
 * SavedStateHandle and a typed navigation argument object. toBundle and toSavedStateHandle write
 * the value, and the companion's fromBundle and fromSavedStateHandle read it back, so both sides
 * must use the same key string. Which put call is chosen depends on whether the ConfigKeys class
 * implements Parcelable or Serializable, not on the value held.
 */
package module.offlinemap.osmdroid.fragments.seperated

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.helper.ads.library.core.utils.ConfigKeys
import java.io.Serializable

data class MyLocationFragmentArgs(
    val configKeys: ConfigKeys? = null
): NavArgs {
    /**
     * Parcelable is tested first, so a class implementing both is stored as Parcelable. If it
     * implements neither, nothing is written, and fromBundle then returns null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            // A null configKeys still writes the key, with a null value, so fromBundle finds the
            // key and returns null too.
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
        fun fromBundle(bundle: Bundle): MyLocationFragmentArgs {
            // Sets the class loader before any read, so that a parcelled ConfigKeys can be
            // resolved when the bundle is unpacked.
            bundle.setClassLoader(MyLocationFragmentArgs::class.java.getClassLoader())
            val __configKeys : ConfigKeys?
            if (bundle.containsKey("config_keys")) {
                // The check is made on the class, not on the value. An enum passes because Java
                // enums are Serializable. The exception is reached only when the key is present.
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
            return MyLocationFragmentArgs(__configKeys)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MyLocationFragmentArgs {
            val __configKeys : ConfigKeys?
            if (savedStateHandle.contains("config_keys")) {
                if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java) ||
                            Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
                    __configKeys = savedStateHandle.get<ConfigKeys?>("config_keys")
                } else {
                    throw UnsupportedOperationException(ConfigKeys::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __configKeys = null
            }
            return MyLocationFragmentArgs(__configKeys)
        }
    }
}
