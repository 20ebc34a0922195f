package app.core

import android.content.Context
import android.os.Build

/**
 * From Android 10 on, shared storage is scoped and writing to it needs no runtime permission.
 */
fun usesScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * Authority of the app's FileProvider (declared in the manifest with this name).
 */
fun Context.getFileProviderAuthority(): String = "$packageName.fileprovider"
