/*
 * Holds a single nullable ConfigKeys argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "config_keys". The writers choose putParcelable or
 * putSerializable from the ConfigKeys class. The companion readers accept either form and return
 * an instance whose value is null when the key is missing.
 */
package module.offlinemap.osmdroid.fragments.seperated

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.helper.ads.library.core.utils.ConfigKeys
import java.io.Serializable

data class TravelGuideFragmentArgs(
    val configKeys: ConfigKeys? = null
): NavArgs {
    /**
     * Example: with a Parcelable ConfigKeys and configKeys = null, the result holds "config_keys"
     * mapped to null, and fromBundle on it returns an args object with null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result.putParcelable("config_keys", this.configKeys as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result.putSerializable("config_keys", this.configKeys as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The same class test as toBundle applies here, so a class implementing neither interface
        // leaves the handle without the key.
        if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result["config_keys"] = this.configKeys as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
            result["config_keys"] = this.configKeys as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TravelGuideFragmentArgs {
            // Uses this class's loader so that unparcelling can find ConfigKeys when the bundle is
            // read.
            bundle.setClassLoader(TravelGuideFragmentArgs::class.java.getClassLoader())
            val __configKeys : ConfigKeys?
            if (bundle.containsKey("config_keys")) {
                if (Parcelable::class.java.isAssignableFrom(ConfigKeys::class.java) ||
                            Serializable::class.java.isAssignableFrom(ConfigKeys::class.java)) {
                    __configKeys = bundle.get("config_keys") as ConfigKeys?
                } else {
                    throw UnsupportedOperationException(ConfigKeys::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key falls back to null, which matches the constructor default, so an
                // empty bundle is valid input.
                __configKeys = null
            }
            return TravelGuideFragmentArgs(__configKeys)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TravelGuideFragmentArgs {
            val __configKeys : ConfigKeys?
            if (savedStateHandle.contains("config_keys")) {
                // The class test cannot change at run time, so for a Parcelable or Serializable
                // ConfigKeys this branch never throws.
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
            return TravelGuideFragmentArgs(__configKeys)
        }
    }
}
