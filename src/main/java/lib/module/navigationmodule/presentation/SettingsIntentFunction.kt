/*
 * Adapts a PermissionHandler into a (Context) -> Intent? function by handing the call to
 * createSettingsIntent and returning its possibly null result unchanged.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.content.Intent
import permission.PermissionHandler

private class SettingsIntentFunction(
    private val handler: PermissionHandler
) : Function1<Context, Intent?> {
    override fun invoke(context: Context): Intent? {
        return handler.createSettingsIntent(context)
    }
}
