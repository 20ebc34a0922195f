/*
 * Keeps one process-wide map from permission to its last known result and mirrors it into a
 * StateFlow. Collectors registered through `launchRequest` receive those results while their owner
 * is resumed. Instance extension methods check or request permissions from an activity or
 * fragment, record Granted or Denied(permanent) through `resetResult` or `updateResult`, call the
 * caller's callback and log analytics events. Runtime permissions are requested by first handing a
 * result handler to `requestHandler` and then launching `request`. Unavailable non-runtime
 * permissions are marked permanently denied. After a denial, a shared lifecycle observer is added
 * to the activity; on each resume it rechecks pending permissions and removes itself once none
 * remain.
 */
package com.helper.ads.library.core.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.core.isFragmentAttached
import com.helper.ads.library.core.utils.isActivityAlive
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permission.EmptyDataBinding as RuntimePermission
import permission.PermissionHandler as Permission
import permission.PermissionObserver as PermissionCollector
import permission.PermissionResult as PermissionState
import permission.requestWith
import permission.shouldShowRationale

class PermissionHelper(
    private val request: ActivityResultLauncher<String>,
    private val requestHandler: ((Boolean) -> Unit) -> Unit
) {

    companion object {
        /**
         * Shared by every helper instance and owner. A null value counts as pending for
         * `hasPendingRequests` and the resume observer.
         */
        private val permissionStates = mutableMapOf<Permission, PermissionState?>()
        /**
         * Writers assign a fresh `toMap()` snapshot. StateFlow emits only values unequal to its
         * current one, so an unchanged state would not reach collectors.
         */
        private val permissionStatesFlow =
            MutableStateFlow<Map<Permission, PermissionState?>>(permissionStates.toMap())

        // Replays the stored permission states to the collector while the owner is resumed.
        fun launchRequest(
            lifecycleOwner: LifecycleOwner,
            builder: PermissionCollector.Builder.() -> Unit
        ): PermissionCollector.Listener {
            val collector = PermissionCollector.Builder().apply(builder).build()
            // `repeatOnLifecycle` restarts collection on every resume. `collectLatest` replays the
            // whole map on each emission, so a collector can receive the same result many times.
            val job = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    permissionStatesFlow.collectLatest { states ->
                        states.forEach { entry ->
                            applyEntry(collector, entry)
                        }
                    }
                }
            }
            return PermissionRequestHandle(job, collector)
        }

        private fun applyEntry(
            collector: PermissionCollector,
            entry: Map.Entry<Permission, PermissionState?>
        ) {
            // Null (pending) states are skipped, and only entries the collector matches are
            // delivered.
            val value = entry.value ?: return
            if (!collector.matches(entry.key)) return
            collector.onResult(entry.key, value)
        }

        private fun updateResult(permission: Permission, isPermanent: Boolean) {
            // The lookup is by name rather than key equality, so another instance with the same
            // name updates the existing entry and keeps its original key.
            val entry = permissionStates.entries.firstOrNull { it.key.name == permission.name }
            val state = entry?.value
            // This is a no-op when the state is already Denied with the same permanence.
            // Denied(false) followed by `updateResult(p, true)` still rewrites the entry as
            // Denied(true) and emits.
            if (state is PermissionState.Denied && state.permanent == isPermanent) return
            val key = entry?.key ?: permission
            permissionStates[key] = PermissionState.Denied(isPermanent)
            permissionStatesFlow.value = permissionStates.toMap()
        }

        private fun resetResult(permission: Permission) {
            val entry = permissionStates.entries.firstOrNull { it.key.name == permission.name }
            val state = entry?.value
            // Writes and emits only when the entry is not already Granted.
            if (state != PermissionState.Granted.INSTANCE) {
                val key = entry?.key ?: permission
                permissionStates[key] = PermissionState.Granted.INSTANCE
                permissionStatesFlow.value = permissionStates.toMap()
            }
        }

        /**
         * One observer object is shared across all activities. Lifecycle ignores adding an
         * observer it already holds, so repeated `addObserverIfNeeded` calls do not stack.
         */
        private val permissionObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }

            override fun onResume(owner: LifecycleOwner) {
                // Only ComponentActivity owners can be rechecked, so any other owner is detached
                // immediately.
                val act = owner as? ComponentActivity ?: run {
                    owner.lifecycle.removeObserver(this)
                    return
                }
                val pending = permissionStates.filter { (_, value) ->
                    value == null || value is PermissionState.Denied
                }
                if (pending.isEmpty()) {
                    act.lifecycle.removeObserver(this)
                    return
                }
                // Each pending permission that is now available is marked Granted and logged with
                // `fromSystemDialog` false. The reason is 3 for RuntimePermission and 4 otherwise.
                val resolved = pending.keys.filter { it.isAvailable(act) }
                resolved.forEach { perm ->
                    resetResult(perm)
                    val reason = when (perm) {
                        is RuntimePermission -> 3
                        else -> 4
                    }
                    notifyGranted(perm, false, reason)
                }
            }
        }

        /**
         * Logs a detailed event named from `item.key` and then a parameterless `_PERM_REQ` event.
         * `requestPermission` passes reason 2 for the rationale short-circuit, 1, 3 or 4 after the
         * system dialog, and 5 for unavailable non-runtime permissions.
         */
        fun notifyDenied(
            item: Permission,
            permanently: Boolean,
            ignoreRational: Boolean,
            reason: Int
        ) {
            Firebase.analytics.logEvent(
                "${item.key}_PERM_DENIED",
                bundleOf(
                    "permission" to item.name,
                    "isRuntime" to (item is RuntimePermission),
                    "ignoreRational" to ignoreRational,
                    "isPermanently" to permanently,
                    "reason" to reason,
                )
            )
            Firebase.analytics.logEvent(
                "${item.key}_PERM_REQ",
                null
            )
        }

        fun notifyGranted(
            item: Permission,
            fromSystemDialog: Boolean,
            reason: Int
        ) {
            Firebase.analytics.logEvent(
                "${item.key}_PERM_GRANTED",
                bundleOf(
                    "permission" to item.name,
                    "isRuntime" to (item is RuntimePermission),
                    "fromSystemDialog" to fromSystemDialog,
                    "reason" to reason
                )
            )
            Firebase.analytics.logEvent(
                "${item.key}_PERM_REQ",
                null
            )
        }

        /**
         * True while any entry is null or Denied.
         */
        fun hasPendingRequests() =
            permissionStates.filterValues { it == null || it is PermissionState.Denied }
                .isNotEmpty()

        private fun addObserverIfNeeded(owner: LifecycleOwner) {
            // Observers are not attached to a destroyed lifecycle or when nothing is pending.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
            if (!hasPendingRequests()) return
            owner.lifecycle.addObserver(permissionObserver)
        }
    }

    fun Fragment.checkPermissionForFragment(
        permission: Permission,
        callback: ((PermissionState) -> Unit)?
    ) {
        val c = context
        // Without a context or attachment the method returns without invoking the callback.
        if (c == null || !isFragmentAttached(this)) return
        if (permission.isAvailable(c)) {
            resetResult(permission)
            callback?.invoke(PermissionState.Granted.INSTANCE)
        } else {
            // A runtime permission counts as permanent only when no rationale would be shown.
            // Non-runtime permissions are always permanent.
            val permanent = when (permission) {
                is RuntimePermission -> !permission.shouldShowRationaleInFragment(this)
                else -> true
            }
            updateResult(permission, permanent)
            callback?.invoke(PermissionState.Denied(permanent))
        }
    }

    fun ComponentActivity.checkPermission(
        permission: Permission,
        callback: ((PermissionState) -> Unit)?
    ) {
        if (permission.isAvailable(this)) {
            resetResult(permission)
            callback?.invoke(PermissionState.Granted.INSTANCE)
        } else {
            val permanent = when (permission) {
                is RuntimePermission -> !permission.shouldShowRationale(this)
                else -> true
            }
            updateResult(permission, permanent)
            callback?.invoke(PermissionState.Denied(permanent))
        }
    }

    /**
     * Runs the block with this helper as receiver, so its member extension functions can be called
     * inside it.
     */
    infix fun withPermissions(block: PermissionHelper.() -> Unit) {
        this.block()
    }

    fun Fragment.requestPermissionForFragment(
        permission: Permission,
        ignoreRational: Boolean,
        callback: ((PermissionState) -> Unit)?
    ) {
        val fragmentActivity = activity
        // When the activity is missing or not alive, nothing is requested and the callback is
        // never called.
        if (fragmentActivity.isActivityAlive() && fragmentActivity != null) {
            fragmentActivity.requestPermission(permission, ignoreRational, callback)
        }
    }

    fun ComponentActivity.requestPermission(
        permission: Permission,
        ignoreRational: Boolean,
        callback: ((PermissionState) -> Unit)?
    ) {
        val granted = permission.isAvailable(this)
        if (granted) {
            resetResult(permission)
            callback?.invoke(PermissionState.Granted.INSTANCE)
            return
        } else if (!ignoreRational
            && permission is RuntimePermission
            && permission.shouldShowRationale(this)
        ) {
            // In this branch a rationale is due and is not being ignored. The permission is
            // recorded as a non-permanent denial with reason 2, and no system dialog is launched.
            updateResult(permission, false)
            callback?.invoke(PermissionState.Denied(false))
            notifyDenied(
                permission,
                false,
                false,
                2
            )
            addObserverIfNeeded(this)
            return
        } else if (permission is RuntimePermission) {
            // Captured before the dialog so it can be compared with the rationale state
            // afterwards.
            val shouldShow = permission.shouldShowRationale(this)
            // The handler is registered before `requestWith(request)` so that the launcher result
            // can reach this callback.
            requestHandler.invoke({ result ->
                if (result) {
                    resetResult(permission)
                    callback?.invoke(PermissionState.Granted.INSTANCE)
                    notifyGranted(permission, true, if(shouldShow) 2 else 1)
                }
                else {
                    // The rationale state after the dialog selects the logged reason. False before
                    // and true after gives 1, false both times gives 4, and true before gives 3
                    // with permanence `!shouldShow2`.
                    val shouldShow2 = permission.shouldShowRationale(this)
                    val permanent = !shouldShow2
                    updateResult(permission, permanent)
                    callback?.invoke(PermissionState.Denied(permanent))
                    addObserverIfNeeded(this)
                    if(!shouldShow && shouldShow2) {
                        notifyDenied(
                            permission,
                            false,
                            ignoreRational,
                            1
                        )
                    } else if(!shouldShow) {
                        notifyDenied(
                            permission,
                            false,
                            ignoreRational,
                            4
                        )
                    } else {
                        notifyDenied(
                            permission,
                            permanent,
                            ignoreRational,
                            3
                        )
                    }
                }
            })
            permission.requestWith(request)
        } else {
            // A non-runtime permission that is unavailable is recorded as permanently denied with
            // reason 5, and no dialog is launched.
            updateResult(permission, true)
            callback?.invoke(PermissionState.Denied(true))
            notifyDenied(
                permission,
                true,
                ignoreRational,
                5
            )
            addObserverIfNeeded(this)
        }
    }

    /**
     * Returned by `launchRequest`, holding the collection job together with its collector.
     */
    class PermissionRequestHandle(
        private val job: Job,
        private val listener: PermissionCollector
    ) : PermissionCollector.Listener {

    }
}
