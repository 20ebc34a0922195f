/*
 * Checks and requests a PermissionType for a fragment through one shared object. Each request
 * registers a fresh launcher on the activity's result registry and unregisters it when the answer
 * comes back. A group counts as granted once any one of its permissions is held, so coarse
 * location alone satisfies Location. Results reach the caller's onResult callback; when the group
 * is already granted, the callback runs at once, before request returns.
 */
package permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permission.PermissionResult

/**
 * Checks and requests a PermissionType for a fragment. A request registers its launcher on the
 * activity's result registry, so it may be made at any point of the fragment's life.
 */
interface PermissionRequester {

    fun check(fragment: Fragment, permission: PermissionType, onResult: (PermissionResult) -> Unit)

    fun request(
        fragment: Fragment,
        permission: PermissionType,
        showRationale: Boolean,
        onResult: (PermissionResult) -> Unit
    )

    companion object {
        // Ignores the fragment and always returns the same shared RegistryRequester.
        fun from(fragment: Fragment): PermissionRequester = RegistryRequester
    }

    private object RegistryRequester : PermissionRequester {
        /**
         * Makes each registry key unique, so two pending requests never replace each other's
         * callback. The counter is shared by all fragments.
         */
        private var requestCount = 0

        private fun isGranted(fragment: Fragment, permission: PermissionType): Boolean =
            permission.permissions.any {
                ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }

        override fun check(fragment: Fragment, permission: PermissionType, onResult: (PermissionResult) -> Unit) {
            onResult(
                if (isGranted(fragment, permission)) PermissionResult.Granted.INSTANCE
                else PermissionResult.Denied(false)
            )
        }

        /**
         * Denied is permanent when the system would no longer show the dialog. The system dialog
         * is shown whatever showRationale says.
         */
        override fun request(
            fragment: Fragment,
            permission: PermissionType,
            showRationale: Boolean,
            onResult: (PermissionResult) -> Unit
        ) {
            if (isGranted(fragment, permission)) {
                onResult(PermissionResult.Granted.INSTANCE)
                return
            }
            val activity = fragment.requireActivity()
            // The launcher is declared before register so that the result callback can unregister
            // its own launcher.
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "radar_permission_${requestCount++}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                // One granted permission is enough; fine location denied alongside coarse location
                // granted still yields Granted.
                if (results.values.any { it }) {
                    onResult(PermissionResult.Granted.INSTANCE)
                } else {
                    // The denial counts as permanent when no permission in the group would show a
                    // rationale any more.
                    val permanent = permission.permissions.none {
                        activity.shouldShowRequestPermissionRationale(it)
                    }
                    onResult(PermissionResult.Denied(permanent))
                }
            }
            // This launcher is registered without a lifecycle owner, so only the unregister call
            // in the callback removes it.
            launcher.launch(permission.permissions)
        }
    }
}
