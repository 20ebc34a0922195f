/*
 * Describes a result callback with an optional permission filter, set up in two steps:
 * forPermission and onResult set values on a Builder, then build copies them into an observer, so
 * later Builder calls do not change observers already built. Filters compare permissions by name.
 */
package permission

interface PermissionObserver {
    fun onResult(permission: PermissionHandler, result: PermissionResult)
    fun matches(permission: PermissionHandler): Boolean

    interface Listener

    /** Builder for **one** listener. */
    class Builder {

        private var block: ((PermissionHandler, PermissionResult) -> Unit)? = null
        private var permission: PermissionHandler? = null

        fun build(): PermissionObserver = object : PermissionObserver {
            private val permission = this@Builder.permission
            private val block = this@Builder.block
            private var enabled = true

            override fun matches(permission: PermissionHandler): Boolean {
                if (!enabled) return false
                return this.permission == null ||
                        permission.name == this.permission.name
            }

            override fun onResult(permission: PermissionHandler, result: PermissionResult) {
                // matches is checked again here, so a caller that skips it still reaches block
                // only for a matching permission; a missing block does nothing.
                if (matches(permission)) block?.invoke(permission, result)
            }
        }

        // A null permission matches every permission.
        fun forPermission(permission: PermissionHandler?) {
            this.permission = permission
        }

        fun onResult(block: (PermissionHandler, PermissionResult) -> Unit) {
            this.block = block
        }
    }
}
