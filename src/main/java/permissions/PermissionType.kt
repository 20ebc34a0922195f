package permissions

import android.Manifest
import kotlin.reflect.KClass

/**
 * A runtime permission group the radar screens ask for.
 */
sealed class PermissionType(val permissions: Array<String>) {

    object Location : PermissionType(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )

    companion object {
        fun of(type: KClass<out PermissionType>): PermissionType? = if (type == Location::class) Location else null
    }
}
