/*
 * Base for item sources that expose their items as an untyped list.
 */
package app.data

import app.core.model.ItemSource

internal abstract class AbstractItemList : ItemSource {
    abstract override val items: List<Any>
}
