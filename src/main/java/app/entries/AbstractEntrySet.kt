/*
 * Entry set base that sends contains and remove to star-projected hooks, so subclasses check
 * entries without casting to K and V.
 */
package app.entries

abstract class AbstractEntrySet<K, V> : AbstractMutableSet<Map.Entry<K, V>>() {
    abstract fun doContainsEntry(element: Map.Entry<*, *>): Boolean
    abstract fun doRemoveEntry(element: Map.Entry<*, *>): Boolean

    final override operator fun contains(element: Map.Entry<K, V>): Boolean {
        return doContainsEntry(element)
    }

    final override fun remove(element: Map.Entry<K, V>): Boolean {
        return doRemoveEntry(element)
    }
}
