package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun Fragment.createFragmentListener(
    block: PermissionObserver.Builder.() -> Unit,
): PermissionObserver.Listener {
    // viewLifecycleOwner throws when the fragment has no view, so call this between onCreateView
    // and onDestroyView.
    return PermissionManager.createListener(viewLifecycleOwner, block)
}

/**
 * registerForActivityResult must be called before the activity is started, so create the manager
 * during initialization.
 */
fun ComponentActivity.createForActivity(): PermissionManager {
    // There is one callback slot. A second request before the first result replaces the first
    // callback, and only the latest one receives the result.
    var callback: ((Boolean) -> Unit)? = null

    val launcher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            // Cleared before calling, so a request made from the callback keeps its own callback.
            callback.also { callback = null }?.invoke(granted)
        }

    return PermissionManager(
        request = launcher,
        requestHandler = { cb -> callback = cb } // Store callback for later
    )
}

/**
 * The same registration timing applies. Register before the fragment is created.
 */
fun Fragment.createForFragment(): PermissionManager {
    var callback: ((Boolean) -> Unit)? = null

    val launcher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            // Cleared before calling, so a request made from the callback keeps its own callback.
            callback.also { callback = null }?.invoke(granted)
        }

    return PermissionManager(
        request = launcher,
        requestHandler = { cb ->
            callback = cb // Store callback for later

        }
    )
}
