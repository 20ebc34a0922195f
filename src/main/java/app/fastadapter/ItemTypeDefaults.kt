/*
 * Provides a shared identity mapper that returns each item unchanged, exposed as a static Java
 * field.
 */
package app.fastadapter

import com.mikepenz.fastadapter.IItem

interface ItemTypeDefaults {
    companion object {
        @JvmField
        val identityMapper: (IItem<*>) -> IItem<*> = { it }
    }
}
