/*
 * Provides Context and Fragment helpers: a network check that uses one of two connectivity
 * strategies, an app-sharing chooser with a store link, and a guard that runs work only with an
 * available context.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import app.core.isContextAvailable
import app.core.runIfNotBaseline
import app.core.runOnBaseline
import kotlin.jvm.internal.Ref
import com.zalvorix.trip.speedometer.R

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The flag starts false and is set only inside the checks below, so it stays false if no check
    // assigns it.
    val isNetworkConnected = Ref.BooleanRef()

    runOnBaseline {
        connectivityManager.checkWifiOrCellular(isNetworkConnected)
    }
    runIfNotBaseline {
        connectivityManager.checkActiveNetwork(isNetworkConnected)
    }
    return isNetworkConnected.element
}

private fun ConnectivityManager.checkWifiOrCellular(isNetworkConnected: Ref.BooleanRef) {
    // Returning early leaves the flag untouched. Only wifi or cellular transports count, so an
    // ethernet-only network reports false.
    val nw = activeNetwork ?: return
    val actNw = getNetworkCapabilities(nw) ?: return
    isNetworkConnected.element =
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

@Suppress("DEPRECATION")
fun ConnectivityManager.checkActiveNetwork(isNetworkConnected: Ref.BooleanRef) {
    val networkInfo = activeNetworkInfo

    if (networkInfo != null) isNetworkConnected.element = networkInfo.isConnected
}

fun Context.shareApp(shareMessage: Int?) {
    // A null id falls back to the library's default share text. The chosen text also serves as the
    // chooser title.
    val message = shareMessage?.let(::getString) ?: getString(R.string.library_base_share)
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        "$message\nhttps://play.google.com/store/apps/details?id=$packageName"
    )
    shareIntent.type = "text/plain"
    startActivity(Intent.createChooser(shareIntent, message))
}

/**
 * This returns null without calling action when the fragment has no context or when
 * isContextAvailable rejects that context.
 */
fun <T> Fragment.runIfConnected(action: (Context) -> T): T? =
    context?.takeIf(::isContextAvailable)?.run(action)
