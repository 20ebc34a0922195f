/*
 * Context extensions that check permissions through ContextCompat. Storage counts as granted
 * whenever usesScopedStorage() returns true; otherwise WRITE_EXTERNAL_STORAGE must be granted.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.hasFineLocationPermission(): Boolean =
    hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

fun Context.hasStoragePermission(): Boolean =
    if (usesScopedStorage()) true else hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
