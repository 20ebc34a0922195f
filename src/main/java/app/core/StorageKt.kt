package app.core

import android.content.Context
import android.os.Build

/**
 * Authority of the app's FileProvider (declared in the manifest with this name).
 */
fun Context.getFileProviderAuthority(): String = "$packageName.fileprovider"
