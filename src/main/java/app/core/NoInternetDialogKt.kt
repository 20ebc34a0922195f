/*
 * Shows a no-internet dialog through the application's CpmListener and delivers the dialog's retry
 * choice back through the fragment result API. Each request registers one listener, which removes
 * itself after the first result.
 */
package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.showNoInternetDialog(
    block: (Boolean) -> Unit,
) {
    // Clearing any stored result first keeps a stale answer from reaching the new listener as soon
    // as it registers.
    supportFragmentManager.clearFragmentResult("NO_INTERNET_DIALOG_REQUEST")
    // The listener is bound to this activity's lifecycle. If the application is not a CpmListener,
    // no dialog appears and block is never called.
    supportFragmentManager.setFragmentResultListener(
        "NO_INTERNET_DIALOG_REQUEST", this, { key, bundle ->
            onNoInternetDialogResult(block, key, bundle)
        }
    )
    (application as? CpmListener)?.showNoInternet(this)
}

fun Fragment.showNoInternetDialogForFragment(
    block: (Boolean) -> Unit,
) {
    // block is skipped entirely unless isAlive passes and the host is an AppCompatActivity.
    activity.let {
        if (it.isAlive()) {
            if (it is AppCompatActivity) {
                it.showNoInternetDialog(block)
            }
        }
    }
}

private fun AppCompatActivity.onNoInternetDialogResult(
    block: (Boolean) -> Unit,
    key: String,
    bundle: Bundle
) {
    when (key) {
        "NO_INTERNET_DIALOG_REQUEST" -> {
            // A result without the retry flag counts as no retry.
            block(bundle.getBoolean("NO_INTERNET_DIALOG_RETRY", false))
            supportFragmentManager.clearFragmentResultListener("NO_INTERNET_DIALOG_REQUEST")
        }
    }
}
