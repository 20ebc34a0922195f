package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page on the Play Store: the store app when it is installed, otherwise the
 * store's web page.
 */
object StoreLauncher {
    fun createIntent(context: Context): Intent {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .setPackage("com.android.vending")
        return if (market.resolveActivity(context.packageManager) != null) market
        else Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
    }

    fun getStoreIntent(context: Context): Intent = createIntent(context)

    fun openStore(context: Context) {
        try {
            context.startActivity(createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No store app and no browser: nothing can open the page.
        }
    }
}
