/*
 * Keeps one process-wide map from permission handlers to their latest result, publishes snapshots
 * of it through a state flow, and logs grants and denials to Firebase Analytics. A request either
 * answers at once from the current state or stores a callback through requestHandler and launches
 * the system dialog, then writes the outcome with putResult or clearPending. Denied entries attach
 * a shared lifecycle observer that re-checks them each time the activity resumes. Listeners from
 * createListener collect the flow while their owner is resumed and pass matching results to a
 * PermissionObserver.
 */
package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.isActivityAlive
import app.core.isFragmentAttached
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permission.PermissionResult.Denied
import permission.PermissionResult.Granted

/**
 * requestHandler must receive the callback before request is launched, because the result handler
 * set up in createForActivity or createForFragment calls only the callback stored at that moment.
 */
public class PermissionManager internal constructor(
    private val request: ActivityResultLauncher<String>,
    private val requestHandler: ((Boolean) -> Unit) -> Unit,
) {
    /**
     * All state lives in this companion, so every PermissionManager instance shares one registry
     * and one lifecycle observer.
     */
    companion object PermissionRegistry {
        /**
         * Entries are found by name, not by handler identity, so a second handler with the same
         * name updates the entry stored first. Returns early when the entry is already Denied with
         * the same permanence, so the flow emits only on a real change; for example Denied(false)
         * followed by a permanent denial is overwritten with Denied(true).
         */
        private fun putResult(permission: PermissionHandler, permanent: Boolean) {
            val existing = states.entries.firstOrNull { it.key.name == permission.name }
            val alreadyDenied = existing?.value as? Denied
            if (alreadyDenied?.permanent == permanent) return
            val stored = existing?.key ?: permission

            states[stored] = Denied(permanent)
            stateFlow.value = states.toMap()
        }

        /**
         * Marks the permission Granted, matching by name like putResult and skipping the write and
         * emission when it is already Granted.
         */
        private fun clearPending(permission: PermissionHandler) {
            val existing = states.entries.firstOrNull { it.key.name == permission.name }
            if (existing?.value == Granted.INSTANCE) return
            val stored = existing?.key ?: permission

            states[stored] = Granted.INSTANCE
            stateFlow.value = states.toMap()
        }

        /**
         * Attaches the shared observer only to an owner that is not destroyed and only while some
         * entry is still pending.
         */
        private fun registerObserver(owner: LifecycleOwner) {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
            if (hasPendingRequests()) {
                owner.lifecycle.addObserver(lifecycleObserver)
            }
        }

        // Pending means no result yet or denied.
        private fun hasPendingRequests(): Boolean =
            states.filterValues { it == null || it is Denied }.isNotEmpty()

        // Re-checks pending permissions whenever the observed activity resumes.
        private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
            // An owner that is not a ComponentActivity cannot be checked, so the observer detaches
            // from it.
            override fun onResume(owner: LifecycleOwner) {
                val activity = owner as? ComponentActivity ?: run {
                    owner.lifecycle.removeObserver(this)
                    return
                }

                val pending = states.filterValues { it == null || it is Denied }

                // Detaching happens on the first resume that finds nothing pending, not at the
                // moment the last permission is granted.
                if (pending.isEmpty()) {
                    owner.lifecycle.removeObserver(this)
                    return
                }

                // Each pending permission that is now available is marked Granted, which emits a
                // new snapshot to listeners, and is logged as granted outside the system dialog
                // with reason 3 for EmptyDataBinding handlers and 4 for others.
                pending.keys
                    .filter { it.isAvailable(activity) }
                    .forEach { permission ->
                        clearPending(permission)
                        logGranted(
                            item               = permission,
                            fromSystemDialog   = false,
                            reason             = if (permission is EmptyDataBinding) 3 else 4,
                        )
                    }
            }


            override fun onCreate(owner: LifecycleOwner) = Unit
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }

            override fun onStart(owner: LifecycleOwner) = Unit
            override fun onStop(owner: LifecycleOwner) = Unit
            override fun onPause(owner: LifecycleOwner) = Unit
        }

        /**
         * Collection runs only while the owner is resumed and restarts on each resume; because a
         * state flow replays its current value, every resume redelivers all non-null results that
         * pass observer.matches, including ones already delivered. collectLatest abandons a
         * snapshot's loop when a newer snapshot arrives.
         */
        fun createListener(
            lifecycleOwner: LifecycleOwner,
            builder: PermissionObserver.Builder.() -> Unit,
        ): PermissionObserver.Listener {
            val observer = PermissionObserver.Builder().apply(builder).build()

            val job = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    stateFlow.collectLatest { map ->
                        map.forEach { (permission, result) ->
                            if (result != null && observer.matches(permission)) {
                                observer.onResult(permission, result)
                            }
                        }
                    }
                }
            }
            // The returned listener holds the collecting job, which ends when the owner's
            // lifecycle scope is cancelled.
            return ScopedListener(job, observer)
        }

        /**
         * Sends two events whose names start with item.key: a detailed denial event and a request
         * event with no parameters. isRuntime is true only for EmptyDataBinding handlers.
         */
        fun logDenied(
            item: PermissionHandler,
            isPermanently: Boolean,
            ignoreRational: Boolean,
            reason: Int,
        ) {
            Firebase.analytics.logEvent(
                "${item.key}_PERM_DENIED",
                bundleOf(
                    "permission"      to item.name,
                    "isRuntime"       to (item is EmptyDataBinding),
                    "ignoreRational"  to ignoreRational,
                    "isPermanently"   to isPermanently,
                    "reason"          to reason
                )
            )

            Firebase.analytics.logEvent(
                "${item.key}_PERM_REQ",
                null,
            )
        }

        fun logGranted(
            item: PermissionHandler,
            fromSystemDialog: Boolean,
            reason: Int,
        ) {
            Firebase.analytics.logEvent(
                "${item.key}_PERM_GRANTED",
                bundleOf(
                    "permission"       to item.name,
                    "isRuntime"        to (item is EmptyDataBinding),
                    "fromSystemDialog" to fromSystemDialog,
                    "reason"           to reason
                )
            )

            Firebase.analytics.logEvent(
                "${item.key}_PERM_REQ",
                null,
            )
        }

        /**
         * Keys are handler objects while lookups go by name; in the shown code values are only
         * replaced, never removed.
         */
        private val states: MutableMap<PermissionHandler, PermissionResult?> = mutableMapOf()

        /**
         * Must stay declared after states, since companion properties initialize in textual order
         * and this one reads states. Each write emits a fresh copy made with toMap, so later
         * changes to states never alter a snapshot already handed to collectors.
         */
        private val stateFlow = MutableStateFlow(states.toMap())
    }

    class ScopedListener(
        private val job: Job,
        private val listener: PermissionObserver,
    ) : PermissionObserver.Listener

    private fun ComponentActivity.launchForActivity(
        permission: PermissionHandler,
        onResult: ((PermissionResult) -> Unit)?,
    ) {
        if (permission.isAvailable(this)) {
            clearPending(permission)
            onResult?.invoke(Granted.INSTANCE)
            return
        }
        val permanent =
            if (permission is EmptyDataBinding) {
                !permission.shouldShowRationale(this)
            } else true
        putResult(permission, permanent)
        onResult?.invoke(Denied(permanent))
    }

    private fun Fragment.launchForFragment(
        permission: PermissionHandler,
        onResult: ((PermissionResult) -> Unit)?,
    ) {
        val ctx = context ?: return
        if (!isFragmentAttached(fragment = this)) return

        if (permission.isAvailable(ctx)) {
            clearPending(permission)
            onResult?.invoke(Granted.INSTANCE)
            return
        }
        val permanent =
            if (permission is EmptyDataBinding) {
                !permission.shouldShowRationale(this)
            } else true
        putResult(permission, permanent)
        onResult?.invoke(Denied(permanent))
    }

    // Runs [block] with this manager as receiver.
    public fun runWith(block: PermissionManager.() -> Unit) {
        block()
    }

    /**
     * Checks in order: an available permission answers Granted with no dialog; an EmptyDataBinding
     * handler that should show a rationale answers Denied(false) without launching unless
     * ignoreRational is true; other EmptyDataBinding handlers launch the system dialog; any other
     * handler answers Denied(true) at once.
     */
    internal fun ComponentActivity.requestFromActivity(
        permission: PermissionHandler,
        ignoreRational: Boolean,
        onResult: ((PermissionResult) -> Unit)?,

        ) {
        if (permission.isAvailable(this)) {
            PermissionRegistry.clearPending(permission)
            onResult?.invoke(Granted.INSTANCE)
            return
        }

        if (!ignoreRational && permission is EmptyDataBinding &&
            permission.shouldShowRationale(this)
        ) {
            putResult(permission, permanent = false)
            onResult?.invoke(Denied(false))
            logDenied(
                item               = permission,
                isPermanently      = false,          // rationale = still askable
                ignoreRational     = false,
                reason             = 2,
            )
            // Registering here lets the resume check grant the entry if the permission becomes
            // available later.
            registerObserver(this)
            return
        }

        if (permission is EmptyDataBinding) {
            // Read before launching, because the dialog outcome can change what
            // shouldShowRationale returns and the logged reason depends on both values.
            val rationaleBefore = permission.shouldShowRationale(this)
            // The callback must be stored before requestWith launches, since the launcher's result
            // handler invokes only the callback stored at that moment.
            requestHandler { granted: Boolean ->
                if (granted) {
                    clearPending(permission)
                    onResult?.invoke(Granted.INSTANCE)
                    logGranted(
                        item             = permission,
                        fromSystemDialog = true,
                        reason           = if (rationaleBefore) 2 else 1,
                    )
                } else {
                    val rationaleAfter = permission.shouldShowRationale(this@requestFromActivity)
                    // A denial with no rationale afterwards counts as permanent: rationaleBefore
                    // true and rationaleAfter false stores Denied(true) and logs reason 3 with
                    // isPermanently true.
                    val permanent = !rationaleAfter
                    putResult(permission, permanent)
                    onResult?.invoke(Denied(permanent))
                    registerObserver(this@requestFromActivity)
                    // Reason 1 is logged when rationaleBefore was false and rationaleAfter is
                    // true, reason 4 when both are false, and reason 3 when rationaleBefore was
                    // true.
                    if (!rationaleBefore && rationaleAfter) {
                        logDenied(permission, false, ignoreRational, 1)
                    } else if (!rationaleBefore) {
                        logDenied(permission, false, ignoreRational, 4)
                    } else {
                        logDenied(permission, permanent, ignoreRational, 3)
                    }
                }
            }
            permission.requestWith(request)

        } else {
            // Non-runtime permission
            putResult(permission, permanent = true)
            // Handlers that are not EmptyDataBinding are never launched; they are stored as
            // permanently denied and left for the resume check to grant.
            onResult?.invoke(Denied(true))
            logDenied(
                item               = permission,
                isPermanently      = true,
                ignoreRational     = ignoreRational,
                reason             = 5,
            )
            registerObserver(this)
        }


    }

    /**
     * Extension on Fragment to handle the permission checks
     */
    internal fun Fragment.requestFromFragment(
        permission: PermissionHandler,
        ignoreRational: Boolean,
        onResult: ((PermissionResult) -> Unit)?,
    ) {
        // Runs the request on the host activity only when it exists and isActivityAlive accepts
        // it; otherwise nothing is stored, logged or reported to onResult.
        activity?.takeIf { isActivityAlive(it) }?.requestFromActivity(permission, ignoreRational, onResult)
    }


}
